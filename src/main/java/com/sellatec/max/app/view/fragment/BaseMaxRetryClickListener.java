package com.sellatec.max.app.view.fragment;

import android.view.View;

class BaseMaxRetryClickListener implements View.OnClickListener {
    final BaseMaxFragment baseFragment;

    BaseMaxRetryClickListener(BaseMaxFragment f) {
        baseFragment = f;
    }

    @Override
    public void onClick(View view) {
        // Reloads first, then detaches and reattaches the fragment through the navigator, so the
        // reattached fragment follows the reload.
        baseFragment.loader.reload();
        baseFragment.getNavigator().detach(baseFragment);
        baseFragment.getNavigator().attach(baseFragment);
    }
}
