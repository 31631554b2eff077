/*
 * Dialog button handler with an empty body, for dialog choices that should change no state.
 */
package com.sellatec.max.app.view.fragment;

import android.content.DialogInterface;

class DynamicNoopListener implements DialogInterface.OnClickListener {
    final DynamicCreateFragment dynamicFragment;

    DynamicNoopListener(DynamicCreateFragment f) {
        dynamicFragment = f;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // No code here
    }
}
