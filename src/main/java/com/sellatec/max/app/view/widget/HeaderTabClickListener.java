/*
 * Click listener that passes a fixed index to an ItemSelectListener, so several views can share
 * one listener while each reports its own position.
 */
package com.sellatec.max.app.view.widget;

import android.view.View;

import com.sellatec.max.app.util.ItemSelectListener;

class HeaderTabClickListener implements android.view.View.OnClickListener {

    final HeaderLayout layout;
    final ItemSelectListener listener;
    final int index;

    HeaderTabClickListener(HeaderLayout layout, ItemSelectListener listener, int index) {
        this.layout = layout;
        this.listener = listener;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // The index is fixed at construction, so every click reports the same value, whichever
        // View is passed in.
        listener.select(index);
    }
}
