package com.sellatec.max.app.view.fragment;

import android.view.View;

class MyIntegralRefreshListener implements View.OnClickListener {
    final MyIntegralListFragment fragment;

    MyIntegralRefreshListener(MyIntegralListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Reloads the list through the fragment's onRefresh().
        fragment.onRefresh();
    }
}
