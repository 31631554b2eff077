/*
 * Mirrors the notification switch into the key_is_notify boolean preference on every check change,
 * writing true when checked and false otherwise. Nothing else on the fragment is touched.
 */
package com.sellatec.max.app.view.fragment;

import android.widget.CompoundButton;

import com.sellatec.max.app.util.PrefsUtils;

class SetUpNotifySwitchListener implements CompoundButton.OnCheckedChangeListener {

    final SetUpFragment fragment;

    SetUpNotifySwitchListener(SetUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            PrefsUtils.putPref(fragment.context, "key_is_notify", true);
        } else {
            PrefsUtils.putPref(fragment.context, "key_is_notify", false);
        }
    }
}
