/*
 * Single-method callback that dialog listeners run after the user confirms.
 */
package com.sellatec.max.app.util;

public interface ConfirmCallback {

    void onConfirm();
}
