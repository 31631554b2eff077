/*
 * Hides the keyboard when a press lands outside the field that has focus, checking each
 * MotionEvent it receives.
 */
package com.sellatec.max.app.view.fragment;

import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.sellatec.max.app.util.SystemUtils;
import com.sellatec.max.app.view.activity.MotionEventListener;

/**
 * A touch that starts outside the focused text field of the fragment's page hides the soft keyboard.
 */
class FragmentTouchListener implements MotionEventListener {
    final BaseFragment fragment;

    FragmentTouchListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMotionEvent(MotionEvent event) {
        Activity activity = fragment.getActivity();
        // A detached fragment has no activity, which then counts as having no focused field.
        View focus = activity == null ? null : activity.getCurrentFocus();
        // Only the initial press counts, so moves and releases within a gesture never hide the
        // keyboard.
        if (event.getAction() != MotionEvent.ACTION_DOWN || !(focus instanceof EditText)) {
            return;
        }
        Rect bounds = new Rect();
        focus.getGlobalVisibleRect(bounds);
        // The raw event coordinates are tested against the field's visible rectangle; a press
        // inside it leaves the keyboard up.
        if (!bounds.contains((int) event.getRawX(), (int) event.getRawY())) {
            SystemUtils.hideKeyboard(focus);
        }
    }
}
