package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.util.ActivityStack;
import com.sellatec.max.app.view.activity.BaseActivity;
import com.sellatec.max.app.view.widget.HeaderLayout;

import java.util.List;

/**
 * Sets up the header of the newest BaseActivity in ActivityStack, the one whose fragments are
 * being set up.
 */
public final class ActionBarHelper {

    private ActionBarHelper() {
    }

    private static HeaderLayout header() {
        List<BaseActivity> activities = ActivityStack.activities;
        return activities.get(activities.size() - 1).getHeaderLayout();
    }

    public static void setTitle(int titleRes) {
        header().setTitle(titleRes);
    }

    public static void setTitle(String title) {
        header().setTitle(title);
    }

    /**
     * The back button finishes the activity.
     */
    public static void showBackButton() {
        header().setBackButton(null);
    }

    public static void setTextButton(int titleRes, View.OnClickListener listener, HeaderLayout.LeftOrRight side) {
        header().addTextButtonRes(titleRes, listener, side);
    }

    public static void setImageButton(int imageRes, View.OnClickListener listener, HeaderLayout.LeftOrRight side) {
        header().addImageButton(imageRes, listener, side);
    }

    public static void clearRightButtons() {
        header().clearRightContainer();
    }
}
