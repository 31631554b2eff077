/*
 * Restarts the application from the crash screen, using the restart activity class carried in the
 * crash activity's intent.
 */
package com.sellatec.max.app.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

class CrashRestartClickListener implements View.OnClickListener {
    final CustomCrashFragment crashFragment;

    CrashRestartClickListener(CustomCrashFragment f) {
        crashFragment = f;
    }

    @Override
    public void onClick(View view) {
        // The restart activity class is read from the intent that launched the crash screen, and
        // the new intent targets that class for the restart.
        Class<? extends Activity> restartActivity = CustomActivityOnCrash.getRestartActivityClassFromIntent(crashFragment.getActivity().getIntent());
        Intent intent = new Intent(crashFragment.getActivity(), restartActivity);
        CustomActivityOnCrash.restartApplicationWithIntent(crashFragment.getActivity(), intent);
    }
}
