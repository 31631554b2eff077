/*
 * Callback with one no-argument method, onTrigger, called to signal an action.
 */
package com.sellatec.max.app.view.widget;

public interface ActionCallback {

    public void onTrigger();
}
