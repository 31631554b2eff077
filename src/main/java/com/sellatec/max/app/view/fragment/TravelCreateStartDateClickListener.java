/*
 * Opens the date range picker with code 13 once a start date exists. The bound it passes is never
 * earlier than the start date.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.R;
import com.sellatec.max.app.util.DialogUtils;

import java.util.Date;

class TravelCreateStartDateClickListener implements View.OnClickListener {

    final TravelCreateFragment fragment;

    TravelCreateStartDateClickListener(TravelCreateFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        if (fragment.startDate == null) {
            DialogUtils.showToast(fragment.context, R.string.travel_choose_start_date_first);
            return;
        }

        // stopDate is used only when it is set and not before startDate. For example, start day 10
        // with stop day 15 gives day 15, and stop day 8 gives day 10.
        Date max = null;
        if (fragment.stopDate != null
            && !fragment.stopDate.before(fragment.startDate)) {
            max = fragment.stopDate;
        } else {
            max = fragment.startDate;
        }
        fragment.getNavigator().pickDateRange(fragment, 13, max, null);
    }
}
