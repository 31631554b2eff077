/*
 * Sends a signed-out viewer to the login screen through the fragment's navigator, passing false
 * for both flags.
 */
package com.sellatec.max.app.view.adapter;

import android.view.View;

class PartnerLoginClickListener implements View.OnClickListener {
    final PartnerAdapter adapter;

    PartnerLoginClickListener(PartnerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.getNavigator().openLogin(false, false);
    }
}
