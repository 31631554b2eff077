/*
 * Tab content factory for MainActivity that returns a new blank View for every tab tag.
 */
package com.sellatec.max.app.view.activity;

import android.view.View;
import android.widget.TabHost;

class MainTabContentFactory implements TabHost.TabContentFactory {
    private final MainActivity activity;

    MainTabContentFactory(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public View createTabContent(String tag) {
        return new View(activity);
    }
}
