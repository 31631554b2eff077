/*
 * Walks a view tree once and gives every view that is not a text field a shared touch listener
 * that closes the soft keyboard.
 */
package com.sellatec.max.app.util;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

/**
 * setup makes a touch on any view of a screen, other than a text field, hide the soft keyboard.
 */
public class ViewUtils implements View.OnTouchListener {

    /**
     * One stateless listener serves every view.
     */
    private static final ViewUtils KEYBOARD_HIDER = new ViewUtils();

    public static void setup(View view) {
        if (!(view instanceof EditText)) {
            // This replaces any touch listener the view already had.
            view.setOnTouchListener(KEYBOARD_HIDER);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // The recursion covers the whole tree as it is now; views added later get no listener
            // unless setup runs again.
            for (int i = 0; i < group.getChildCount(); i++) {
                setup(group.getChildAt(i));
            }
        }
    }

    // The touch is not consumed, so the view still handles it.
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        SystemUtils.hideKeyboard(v);
        return false;
    }
}
