/*
 * Opens the image pager when a picture in a travel detail's grid is tapped, passing the tapped
 * position and the activity's full image list so the pager starts at that picture.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.sellatec.max.app.entity.Activity;

class TravelDetailActivityItemClickListener implements AdapterView.OnItemClickListener {

	final TravelDetailFragment detailFragment;
	final Activity activity;

	TravelDetailActivityItemClickListener(TravelDetailFragment detailFragment,
			Activity activity) {
		this.detailFragment = detailFragment;
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 打开大图浏览
		detailFragment.getNavigator()
				.openImagePager(position, activity.getImages());
	}

}
