/*
 * Opens the login screen through the fragment's navigator for a signed-out viewer, with both flags
 * false.
 */
package com.sellatec.max.app.view.adapter;

import android.view.View;

class PraiseLoginClickListener implements View.OnClickListener {
    final PraiseAdapter adapter;

    PraiseLoginClickListener(PraiseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.getNavigator().openLogin(false, false);
    }
}
