/*
 * A thin wrapper that forwards each call to one HeaderLayout, so fragments can change the header
 * without holding the layout themselves. None of its methods adds behaviour of its own; everything
 * the header does happens in HeaderLayout.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.view.widget.HeaderLayout;

/**
 * Sets up the header of the fragment's host activity.
 */
public final class ActionBarHelper {

    private final HeaderLayout header;

    /**
     * Package-private, so only classes in this package can build one.
     */
    ActionBarHelper(HeaderLayout header) {
        this.header = header;
    }

    public void setTitle(int titleRes) {
        header.setTitle(titleRes);
    }

    public void setTitle(String title) {
        header.setTitle(title);
    }

    /**
     * The back button finishes the activity.
     */
    public void showBackButton() {
        header.setBackButton(null);
    }

    public void setTextButton(int titleRes, View.OnClickListener listener, HeaderLayout.LeftOrRight side) {
        header.addTextButtonRes(titleRes, listener, side);
    }

    public void setImageButton(int imageRes, View.OnClickListener listener, HeaderLayout.LeftOrRight side) {
        header.addImageButton(imageRes, listener, side);
    }

    public void clearRightButtons() {
        header.clearRightContainer();
    }
}
