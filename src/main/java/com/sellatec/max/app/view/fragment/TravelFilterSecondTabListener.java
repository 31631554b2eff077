/*
 * Picks the last-joined sort in the travel filter. It sets order to 1, highlights the join label
 * with the base color and colored border, and returns the hot and default labels to black with the
 * grey border.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.R;

class TravelFilterSecondTabListener implements View.OnClickListener {

	final TravelFilterFragment filterFragment;

	TravelFilterSecondTabListener(TravelFilterFragment filterFragment) {
		this.filterFragment = filterFragment;
	}

	@Override
	public void onClick(View v) {
		// 最后参与
		filterFragment.order = 1;
		// All three labels are restyled on every tap, so the earlier highlight is cleared no
		// matter which tab held it.
		filterFragment.sortJoinText.setTextColor(filterFragment.getResources()
				.getColor(R.color.base_color));
		filterFragment.sortJoinText
				.setBackgroundResource(R.drawable.base_color_border_half);
		filterFragment.sortHotText.setTextColor(filterFragment.getResources()
				.getColor(R.color.base_black));
		filterFragment.sortHotText
				.setBackgroundResource(R.drawable.base_border_d7_half);
		filterFragment.sortDefaultText.setTextColor(filterFragment
				.getResources().getColor(R.color.base_black));
		filterFragment.sortDefaultText
				.setBackgroundResource(R.drawable.base_border_d7_half);
	}
}
