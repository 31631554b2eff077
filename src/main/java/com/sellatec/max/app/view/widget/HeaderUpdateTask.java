/*
 * Runnable that calls hideTip on its HeaderLayout when run; its body matches HeaderRefreshTask.
 */
package com.sellatec.max.app.view.widget;

class HeaderUpdateTask implements Runnable {

    final HeaderLayout layout;

    HeaderUpdateTask(HeaderLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.hideTip();
    }
}
