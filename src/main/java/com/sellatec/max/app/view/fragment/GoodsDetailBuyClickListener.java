/*
 * On a buy click, passes the fragment's goods to the navigator's integral-submit screen; goods is
 * read at click time, not when the listener is built.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.entity.Goods;

class GoodsDetailBuyClickListener implements View.OnClickListener {
	final GoodsDetailFragment fragment;

	GoodsDetailBuyClickListener(final GoodsDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.getNavigator().openIntegralSubmit(fragment.goods);
	}
}
