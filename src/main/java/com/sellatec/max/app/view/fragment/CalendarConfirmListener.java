/*
 * Click handler that returns the date selected in the fragment's calendarView to the calling
 * activity as the returnDate extra with RESULT_OK, then finishes that activity.
 */
package com.sellatec.max.app.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class CalendarConfirmListener implements View.OnClickListener {

    final CalendarFragment fragment;

    CalendarConfirmListener(CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("returnDate", fragment.calendarView
                .getSelectedDate());
        // The result must be set before finish so the caller receives it.
        fragment.getActivity().setResult(Activity.RESULT_OK, intent);
        fragment.getActivity().finish();
    }
}
