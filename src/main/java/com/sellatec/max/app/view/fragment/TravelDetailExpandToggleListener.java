/*
 * Toggles a travel detail's description between shown and hidden, and swaps the arrow to match:
 * down when collapsed, up when expanded.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellatec.max.app.R;

class TravelDetailExpandToggleListener implements View.OnClickListener {

	final TravelDetailFragment detailFragment;
	final TextView detailsView;
	final ImageView arrowView;

	TravelDetailExpandToggleListener(TravelDetailFragment detailFragment,
			TextView detailsView, ImageView arrowView) {
		this.detailFragment = detailFragment;
		this.detailsView = detailsView;
		this.arrowView = arrowView;
	}

	@Override
	public void onClick(View v) {
		// Only VISIBLE counts as expanded, so a view that starts INVISIBLE or GONE expands on the
		// first tap.
		if (detailsView.getVisibility() == View.VISIBLE) {
			detailsView.setVisibility(View.GONE);
			arrowView.setImageResource(R.mipmap.ic_arrow_down_gray);
		} else {
			detailsView.setVisibility(View.VISIBLE);
			arrowView.setImageResource(R.mipmap.ic_arrow_up_gray);
		}
	}

}
