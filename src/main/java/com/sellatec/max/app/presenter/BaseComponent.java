/*
 * Base lifecycle for presenter components: the final init and destroy methods must alternate,
 * which the inited flag enforces, and they call the overridable onInit and onDestroy hooks. The
 * flag is set before onInit and cleared after onDestroy, so isInited reads true inside both hooks.
 */
package com.sellatec.max.app.presenter;

import com.sellatec.max.app.util.Preconditions;
import com.sellatec.max.app.view.PageNavigator;

public abstract class BaseComponent {
    private PageNavigator view;
    private boolean inited;

    public final void init() {
        Preconditions.checkState(!inited, "Already inited");
        inited = true;
        onInit();
    }

    protected void setView(PageNavigator controller) {
        this.view = controller;
    }

    public final void destroy() {
        Preconditions.checkState(inited, "Not inited");
        onDestroy();
        inited = false;
    }

    public final boolean isInited() {
        return inited;
    }

    protected void onInit() {
    }

    protected void onDestroy() {
    }

    protected final PageNavigator getView() {
        return this.view;
    }

}
