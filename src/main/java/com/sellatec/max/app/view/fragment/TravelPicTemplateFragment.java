/*
 * Shows the server's picture templates in a grid. initViews creates a TravelPicTemplateAdapter
 * around this fragment and sets it on the GridView. The presenter, asked through the
 * TRAVEL_PIC_TEMPLATE query type, delivers the list to showPicPlates, which replaces the adapter's
 * items and redraws.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.PicPlate;
import com.sellatec.max.app.view.ui.PicPlateView;
import com.sellatec.max.app.view.ui.TravelQueryType;

import java.util.List;

/**
 * 活动图片模板: the server's cover pictures; a tap returns the chosen one.
 */
public class TravelPicTemplateFragment extends BaseTravelFragment implements PicPlateView {

	/**
	 * Created in initViews; showPicPlates uses it, so the views must be set up before the
	 * presenter answers.
	 */
	private TravelPicTemplateAdapter templateAdapter;

	@Override
	public void showPicPlates(List<PicPlate> items) {
		templateAdapter.setItems(items);
		templateAdapter.notifyDataSetChanged();
	}

	@Override
	protected void initHeader() {
		actionBarHelper.setTitle(R.string.dialog_gallery_select_template);
		actionBarHelper.showBackButton();
	}

	@Override
	protected void initViews() {
		// The adapter receives this fragment, so a tap on a template can report back to it.
		templateAdapter = new TravelPicTemplateAdapter(this, context);
		((GridView) getView().findViewById(R.id.gridview)).setAdapter(templateAdapter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_travel_pic_template, container, false);
	}

	@Override
	public TravelQueryType getQueryType() {
		return TravelQueryType.TRAVEL_PIC_TEMPLATE;
	}
}
