package com.sellatec.max.app.view.fragment;

import android.view.View;

class BaseMaxRetryClickListener implements View.OnClickListener {
    final BaseMaxFragment baseFragment;

    BaseMaxRetryClickListener(BaseMaxFragment f) {
        baseFragment = f;
    }

    @Override
    public void onClick(View view) {
        // Shows progress again, then detaches and reattaches the fragment, so the reattached
        // fragment attaches to its presenter again and reloads.
        baseFragment.progressLayout.showProgress();
        baseFragment.getFragmentManager().beginTransaction().detach(baseFragment).commit();
        baseFragment.getFragmentManager().beginTransaction().attach(baseFragment).commit();
    }
}
