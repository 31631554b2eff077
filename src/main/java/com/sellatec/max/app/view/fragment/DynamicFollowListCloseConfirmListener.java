/*
 * Positive button of the close-recommendations dialog: hides the fragment's banner, sets its
 * loaded flag and saves that flag under "key_is_close".
 */
package com.sellatec.max.app.view.fragment;

import android.content.DialogInterface;

import com.sellatec.max.app.util.PrefsUtils;

class DynamicFollowListCloseConfirmListener implements DialogInterface.OnClickListener {

    final DynamicFollowListCloseListener outer;

    DynamicFollowListCloseConfirmListener(DynamicFollowListCloseListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        outer.fragment.hideBanner();
        // The flag is set to true just before saving, so the stored value is always true.
        outer.fragment.loaded = true;
        PrefsUtils.putPref(outer.fragment.context, "key_is_close", outer.fragment.loaded);
    }
}
