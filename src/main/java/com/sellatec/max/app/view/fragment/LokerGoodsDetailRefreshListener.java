/*
 * Click handler on the goods detail screen whose only action is to call the fragment's buy method.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

class LokerGoodsDetailRefreshListener implements View.OnClickListener {
    final LokerGoodsDetailFragment fragment;

    LokerGoodsDetailRefreshListener(LokerGoodsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.buy();
    }
}
