/*
 * Shows picture templates as a grid of thumbnails. Each PicPlate's image URL is loaded into the
 * cell's photo, along with a listener that returns that template to the caller.
 */
package com.sellatec.max.app.view.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.PicPlate;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.view.adapter.BaseListAdapter;
import com.sellatec.max.app.view.adapter.ViewFinder;

class TravelPicTemplateAdapter extends BaseListAdapter<PicPlate> {

	final TravelPicTemplateFragment templateFragment;

	public TravelPicTemplateAdapter(TravelPicTemplateFragment templateFragment,
			Context context) {
		super(context);
		this.templateFragment = templateFragment;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Cells are recycled, so the image and listener are set on every call, not only when a
		// cell is inflated.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.grid_travel_create_photos,
					parent, false);
		}

		ImageView photo = (ImageView) ViewFinder.findView(convertView, R.id.iv_photo);

		PicPlate plate = items.get(position);
		ImageUtils.displayImage(plate.getPic(), photo);
		photo.setOnClickListener(new TravelPicTemplateClickListener(this, plate));
		return convertView;
	}
}
