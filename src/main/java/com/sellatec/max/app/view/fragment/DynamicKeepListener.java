/*
 * Dialog button whose handler has an empty body, so choosing it changes no post state.
 */
package com.sellatec.max.app.view.fragment;

import android.content.DialogInterface;

class DynamicKeepListener implements DialogInterface.OnClickListener {
    final DynamicCreateFragment dynamicFragment;

    DynamicKeepListener(DynamicCreateFragment f) {
        dynamicFragment = f;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // No code here
    }
}
