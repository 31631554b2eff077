/*
 * Returns a chosen picture template to the calling activity. The Universal Image Loader disk-cache
 * file for the template's URL goes in the "cacheFile" extra with RESULT_OK, then the activity
 * finishes.
 */
package com.sellatec.max.app.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.max.app.entity.PicPlate;

import java.io.File;

class TravelPicTemplateClickListener implements View.OnClickListener {

	final TravelPicTemplateAdapter adapter;
	final PicPlate plate;

	TravelPicTemplateClickListener(TravelPicTemplateAdapter adapter,
			PicPlate plate) {
		this.adapter = adapter;
		this.plate = plate;
	}

	@Override
	public void onClick(View v) {
		Intent data = new Intent();
		File picFile = ImageLoader.getInstance().getDiskCache()
				.get(plate.getPic());
		data.putExtra("cacheFile", picFile);
		// The result must be set before finish for the caller to receive it.
		adapter.templateFragment.getActivity().setResult(Activity.RESULT_OK,
				data);
		adapter.templateFragment.getActivity().finish();
	}
}
