/*
 * On the crash screen's exit button, uploads the crash log and then closes the application.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

class CrashExitClickListener implements View.OnClickListener {
    final CustomCrashFragment crashFragment;

    CrashExitClickListener(CustomCrashFragment f) {
        crashFragment = f;
    }

    @Override
    public void onClick(View view) {

        // The upload is requested first, while the crash activity is still alive, before
        // closeApplication runs.
        crashFragment.uploadCrashLog();
        CustomActivityOnCrash.closeApplication(crashFragment.getActivity());
    }
}
