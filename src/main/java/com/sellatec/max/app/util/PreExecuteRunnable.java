/*
 * Main-thread runnable that calls the owning task's onStart before the task's outcome is
 * delivered.
 */
package com.sellatec.max.app.util;

class PreExecuteRunnable implements Runnable {

    final NetworkTaskRunnable owner;

    PreExecuteRunnable(NetworkTaskRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.task.onStart();
    }
}
