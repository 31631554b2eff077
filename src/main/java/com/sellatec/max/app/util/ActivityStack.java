/*
 * Keeps a static list of registered activities so that finishAll can close every one that is not
 * already finishing. Activities add and remove themselves through register and unregister.
 */
package com.sellatec.max.app.util;

import com.sellatec.max.app.view.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {
    public static List<BaseActivity> activities = new ArrayList<BaseActivity>();

    public static void finishAll() {
        for (BaseActivity act : activities) {
            if (!act.isFinishing()) act.finish();
        }
    }

    public static void register(BaseActivity activity) {
        activities.add(activity);
    }

    public static void unregister(BaseActivity activity) {
        activities.remove(activity);
    }
}
