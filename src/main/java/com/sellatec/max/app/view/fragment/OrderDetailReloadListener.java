package com.sellatec.max.app.view.fragment;

import android.view.View;

/**
 * Back tap on the order detail screen: closes it.
 */
class OrderDetailReloadListener implements View.OnClickListener {
    final OrderDetailFragment fragment;

    OrderDetailReloadListener(OrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
