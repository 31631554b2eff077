/*
 * Picks the hot sort in the travel filter. It sets order to 2, highlights the hot label with the
 * base color and colored border, and resets the default and join labels to black with the grey
 * border.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.R;

class TravelFilterThirdTabListener implements View.OnClickListener {

	final TravelFilterFragment filterFragment;

	TravelFilterThirdTabListener(TravelFilterFragment filterFragment) {
		this.filterFragment = filterFragment;
	}

	@Override
	public void onClick(View v) {
		// 热门
		filterFragment.order = 2;
		// Restyling all three labels on each tap keeps only one highlighted, whatever the previous
		// choice was.
		filterFragment.sortHotText.setTextColor(filterFragment.getResources()
				.getColor(R.color.base_color));
		filterFragment.sortHotText
				.setBackgroundResource(R.drawable.base_color_border_half);
		filterFragment.sortDefaultText.setTextColor(filterFragment
				.getResources().getColor(R.color.base_black));
		filterFragment.sortDefaultText
				.setBackgroundResource(R.drawable.base_border_d7_half);
		filterFragment.sortJoinText.setTextColor(filterFragment.getResources()
				.getColor(R.color.base_black));
		filterFragment.sortJoinText
				.setBackgroundResource(R.drawable.base_border_d7_half);
	}
}
