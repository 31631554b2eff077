/*
 * Lists travels for one of two query types chosen by the "userId" argument. A missing or empty id
 * gives TRAVEL_LIST, with the banner header and a create button; any other id gives
 * TRAVEL_LIST_ONE, with a back button and no header. The presenter drives the view through the
 * show methods: showLink, showCategory and onActivityResult write into params, and getParams
 * returns that same live map, so the next query carries the city, tag, date and order. A long
 * press on one's own travel opens an edit/delete dialog that calls back into editTravel or
 * deleteTravel through selectedActivity.
 */
package com.sellatec.max.app.view.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellatec.max.app.R;
import com.sellatec.max.app.account.Account;
import com.sellatec.max.app.account.AccountManager;
import com.sellatec.max.app.entity.Activity;
import com.sellatec.max.app.entity.Banner;
import com.sellatec.max.app.entity.Goods;
import com.sellatec.max.app.entity.LokerGoods;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.util.ItemSelectListener;
import com.sellatec.max.app.view.activity.MainActivity;
import com.sellatec.max.app.view.adapter.ViewFinder;
import com.sellatec.max.app.view.adapter.ViewPagerAdapter;
import com.sellatec.max.app.view.ui.ActivityMainView;
import com.sellatec.max.app.view.ui.TravelQueryType;
import com.sellatec.max.app.view.widget.HeaderLayout.LeftOrRight;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

/**
 * 活动列表: the travel tab (banners, start city, filter, create) or, with a user id, that user's
 * travels.
 */
public class TravelListFragment extends JoinTravelListFragment implements
		ActivityMainView, View.OnClickListener {

	/**
	 * The list's own query; the presenter writes start and limit into it for each page.
	 */
	private Map<String, Object> params = new HashMap<String, Object>();
	/**
	 * bannerPager and cityText exist only after getHeaderView has inflated the TRAVEL_LIST header,
	 * so showBanners and showLink belong to that query type.
	 */
	private AutoScrollViewPager bannerPager;
	/**
	 * Cleared at the start of each showBanners call, so an earlier set of banners does not stay
	 * behind.
	 */
	private List<View> bannerViews = new ArrayList<View>();
	private TextView cityText;
	/**
	 * The last edit/delete dialog; editTravel and deleteTravel dismiss it, so they are reached
	 * only after onItemLongClicked has created it.
	 */
	private AlertDialog actionDialog;
	/**
	 * One listener shared by the success tip and the failure tip in the header.
	 */
	private ItemSelectListener actionListener = new TravelListActionListener(this);
	/**
	 * The travel just published, opened once its success tip is shown.
	 */
	String pendingActivityId;
	/**
	 * The own travel long-pressed for edit or delete.
	 */
	private Activity selectedActivity;

	public static TravelListFragment newInstance(String userId) {
		TravelListFragment fragment = new TravelListFragment();
		Bundle bundle = new Bundle();
		bundle.putString("userId", userId);
		fragment.setArguments(bundle);
		return fragment;
	}

	final void editTravel() {
		actionDialog.dismiss();
		// Passes the held travel with true, where the create button passes null and false.
		getNavigator().openTravelCreate(selectedActivity, true);
	}

	/**
	 * The row goes at once; the backend delete follows.
	 */
	final void deleteTravel() {
		actionDialog.dismiss();
		// remove(Object) finds the row through equals on the same Activity the long press handed
		// over, and the adapter then redraws.
		adapter.getItems().remove(selectedActivity);
		adapter.notifyDataSetChanged();
		getPresenter().deleteActivity(selectedActivity.getId());
	}

	@Override
	public String getKeyword() {
		// Null when the fragment has no arguments; getQueryType treats that the same as an empty
		// id.
		return getArguments() == null ? null : getArguments().getString("userId");
	}

	@Override
	public TravelQueryType getQueryType() {
		// newInstance(null) or newInstance("") gives TRAVEL_LIST; newInstance("abc") gives
		// TRAVEL_LIST_ONE.
		return TextUtils.isEmpty(getKeyword()) ? TravelQueryType.TRAVEL_LIST : TravelQueryType.TRAVEL_LIST_ONE;
	}

	@Override
	public Map<String, Object> getParams() {
		return params;
	}

	/**
	 * Only the travel tab has the banner, start city and filter header.
	 */
	@Override
	protected View getHeaderView() {
		// Other query types return here, leaving bannerPager and cityText unset.
		if (getQueryType() != TravelQueryType.TRAVEL_LIST) {
			return null;
		}
		View headerView = LayoutInflater.from(context).inflate(R.layout.list_travel_header, null);
		bannerPager = ViewFinder.findView(headerView, R.id.viewpager);
		cityText = ViewFinder.findView(headerView, R.id.tv_city);
		cityText.setOnClickListener(this);
		ViewFinder.findView(headerView, R.id.tv_travel_filter).setOnClickListener(this);
		return headerView;
	}

	@Override
	protected void initHeader() {
		actionBarHelper.setTitle(R.string.main_tab_travel);
		if (getQueryType() == TravelQueryType.TRAVEL_LIST) {
			// The create button's listener is this fragment, so its click reaches the last
			// branches of onClick.
			actionBarHelper.setImageButton(R.mipmap.ic_travel_add, this, LeftOrRight.RIGHT);
		} else {
			actionBarHelper.showBackButton();
		}
	}

	/**
	 * The header's create button, the start city and the filter.
	 */
	@Override
	public void onClick(View v) {
		// City and filter are matched by id; any other view is the create button. The publishing
		// check comes before the login check, so a travel that is still being published blocks a
		// second one even for a signed-out user.
		if (v.getId() == R.id.tv_city) {
			getNavigator().pickCity(this);
		} else if (v.getId() == R.id.tv_travel_filter) {
			getNavigator().pickTravelFilter(this);
		} else if (getPresenter().getCreateState() == 5) {
			// 5: a travel is still being published
			DialogUtils.showToast(context, R.string.travel_on_creating);
		} else if (AccountManager.getCurrentAccount() == null) {
			getNavigator().openLogin(false, false);
		} else {
			getNavigator().openTravelCreate(null, false);
		}
	}

	/**
	 * The filter's choice goes into the query; the confirm has cleared the cached list, so the
	 * next attach loads the first page with it.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the result with request code 4 and RESULT_OK is taken; any other result leaves
		// params as they were. "order" falls back to 0 when missing, and "tag" overwrites whatever
		// showCategory last set.
		if (requestCode == 4 && resultCode == android.app.Activity.RESULT_OK) {
			params.put("startAt", ImageUtils.formatDashDate((Date) data.getSerializableExtra("startAt")));
			params.put("tag", data.getStringExtra("tag"));
			params.put("order", data.getIntExtra("order", 0));
		}
	}

	/**
	 * The publisher may edit or delete a travel of their own.
	 */
	@Override
	protected void onItemLongClicked(Activity item) {
		Account account = AccountManager.getCurrentAccount();
		// Nothing happens for a signed-out user, for a travel without a publisher, or for another
		// user's travel.
		if (account != null && item.getPublisher() != null && account.getId().equals(item.getPublisher().getId())) {
			selectedActivity = item;
			View view = LayoutInflater.from(context).inflate(R.layout.dialog_travel_list_action, null);
			view.findViewById(R.id.tv_edit).setOnClickListener(new TravelListEditClickListener(this));
			view.findViewById(R.id.tv_delete).setOnClickListener(new TravelListDeleteClickListener(this));
			// A new dialog is built on each long press and replaces the field, so editTravel and
			// deleteTravel always dismiss the newest one.
			actionDialog = new AlertDialog.Builder(context).setView(view).create();
			actionDialog.show();
		}
	}

	/**
	 * 5 publishing, 6 published (message is the new travel's id), 7 failed.
	 */
	@Override
	public void showStatusMessage(int code, String message) {
		if (code == 5) {
			header.showCreating(code);
		} else if (code == 6) {
			// Stored before the tip is shown, so actionListener can open the new travel from it.
			pendingActivityId = message;
			header.showCreateSuccess(code, actionListener);
		} else {
			// Every code other than 5 and 6 lands here, not only 7.
			header.showCreateFailed(code, actionListener);
		}
	}

	/**
	 * Both casts require the host activity to be MainActivity.
	 */
	@Override
	public void showGoods(Goods item) {
		((MainActivity) getActivity()).showGoodsDetail(item);
	}

	@Override
	public void showLokerGoods(LokerGoods item) {
		((MainActivity) getActivity()).showLokerGoods(item);
	}

	/**
	 * The start city: shown in the header and sent with the list and banner queries.
	 */
	@Override
	public void showLink(String message) {
		cityText.setText(message);
		// Stored under "startCity", so the next query is filtered by the city just shown.
		params.put("startCity", message);
	}

	@Override
	public void showBanners(List<Banner> items) {
		bannerViews.clear();
		for (Banner banner : items) {
			ImageView bannerView = new ImageView(context);
			bannerView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			ImageUtils.displayImage(banner.getItemPic(), bannerView);
			bannerView.setOnClickListener(new TravelBannerClickListener(this, banner));
			bannerViews.add(bannerView);
		}
		// A new ViewPagerAdapter is set on every call, over the list that was just refilled.
		bannerPager.setAdapter(new ViewPagerAdapter(bannerPager, bannerViews));
	}

	/**
	 * The category is the tag the list is filtered by.
	 */
	@Override
	public void showCategory(String category) {
		// Uses the same "tag" key as the filter result, so whichever arrives last is the one sent.
		params.put("tag", category);
	}
}
