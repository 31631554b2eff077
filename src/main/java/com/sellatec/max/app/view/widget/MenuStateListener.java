/*
 * Callbacks the menu fires when it opens and when it closes.
 */
package com.sellatec.max.app.view.widget;

public interface MenuStateListener {
    public void onOpen();

    public void onClose();
}
