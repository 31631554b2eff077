/*
 * Runnable that calls hideTip on the HeaderLayout it was built with, each time it runs.
 */
package com.sellatec.max.app.view.widget;

class HeaderRefreshTask implements Runnable {

    final HeaderLayout layout;

    HeaderRefreshTask(HeaderLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.hideTip();
    }
}
