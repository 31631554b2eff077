/*
 * Handles a tap on a date the calendar picker rejects. It shows a toast naming the allowed range,
 * formatted with DateUtil from the fragment's startDate and endDate as they stand at the moment of
 * the tap.
 */
package com.sellatec.max.app.view.fragment;

import java.util.Date;

import com.sellatec.max.app.util.DateUtil;
import com.sellatec.max.app.util.DialogUtils;
import com.squareup.timessquare.CalendarPickerView;

class CalendarDateListener implements CalendarPickerView.OnInvalidDateSelectedListener {

    final CalendarFragment fragment;

    CalendarDateListener(CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInvalidDateSelected(Date selectedDate) {
        String startDateStr = DateUtil.formatDate(fragment.startDate);
        String endtDateStr = DateUtil.formatDate(fragment.endDate);

        DialogUtils.showToast(fragment.getActivity(),
                "日期必须介于" + startDateStr + "和" + endtDateStr + "之间");
    }
}
