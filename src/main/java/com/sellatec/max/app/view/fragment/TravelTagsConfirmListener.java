/*
 * Finishes the tag picker with RESULT_OK and a "selectedTags" extra holding the adapter's
 * comma-separated names of the chosen tags, which is empty when none are chosen.
 */
package com.sellatec.max.app.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class TravelTagsConfirmListener implements View.OnClickListener {

	final TravelTagsFragment tagsFragment;

	TravelTagsConfirmListener(TravelTagsFragment tagsFragment) {
		this.tagsFragment = tagsFragment;
	}

	@Override
	public void onClick(View v) {
		// 选定后，关闭界面
		Intent data = new Intent();
		data.putExtra("selectedTags", tagsFragment.tagsAdapter.getSelectedTagNames());
		tagsFragment.getActivity().setResult(Activity.RESULT_OK, data);
		tagsFragment.getActivity().finish();
	}
}
