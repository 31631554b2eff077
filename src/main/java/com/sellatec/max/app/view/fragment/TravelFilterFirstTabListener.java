/*
 * Picks the default sort in the travel filter. It sets the fragment's order to 0, gives the
 * default label the base color and colored border, and returns the hot and join labels to black
 * with the grey border.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.R;

class TravelFilterFirstTabListener implements View.OnClickListener {

	final TravelFilterFragment filterFragment;

	TravelFilterFirstTabListener(TravelFilterFragment filterFragment) {
		this.filterFragment = filterFragment;
	}

	@Override
	public void onClick(View v) {
		// The three tab listeners share this field: 0 here, 1 for last joined, 2 for hot.
		filterFragment.order = 0;
		filterFragment.sortDefaultText.setTextColor(filterFragment
				.getResources().getColor(R.color.base_color));
		filterFragment.sortDefaultText
				.setBackgroundResource(R.drawable.base_color_border_half);
		filterFragment.sortHotText.setTextColor(filterFragment.getResources()
				.getColor(R.color.base_black));
		filterFragment.sortHotText
				.setBackgroundResource(R.drawable.base_border_d7_half);
		filterFragment.sortJoinText.setTextColor(filterFragment.getResources()
				.getColor(R.color.base_black));
		filterFragment.sortJoinText
				.setBackgroundResource(R.drawable.base_border_d7_half);
	}
}
