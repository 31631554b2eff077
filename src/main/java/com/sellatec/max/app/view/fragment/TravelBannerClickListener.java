/*
 * Routes a tapped travel-list banner to the screen its item name selects, using the list
 * fragment's navigator, its presenter or its host MainActivity. One listener is built per banner,
 * so onClick reads that banner's item name and value only when it is tapped. Names must match
 * exactly, and anything unmatched ends in a toast.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.entity.Banner;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.view.activity.MainActivity;

/**
 * Banner点击监听事件
 */
class TravelBannerClickListener implements View.OnClickListener {

	final TravelListFragment listFragment;
	final Banner banner;

	TravelBannerClickListener(TravelListFragment listFragment, Banner banner) {
		this.listFragment = listFragment;
		this.banner = banner;
	}

	@Override
	public void onClick(View v) {
		// The constant is compared against the name, so a null item name skips every branch and
		// reaches the toast. Detail targets pass getItemValue() as the id. Tab targets cast the
		// fragment's activity to MainActivity, so the fragment must be hosted there or the cast
		// throws.
		if ("ActivityDetail".equals(banner.getItemName())) {
			// 旅行计划详情页
			listFragment.getNavigator().openTravelDetail(banner.getItemValue());
		} else if ("StatusFollow".equals(banner.getItemName())) {
			// 动态关注页
			((MainActivity) listFragment.getActivity()).showDynamicTab("follow");
		} else if ("StatusHot".equals(banner.getItemName())) {
			// 动态热门页
			((MainActivity) listFragment.getActivity()).showDynamicTab("hot");
		} else if ("StatusTopicList".equals(banner.getItemName())) {
			// 话题列表页
			((MainActivity) listFragment.getActivity()).showDynamicTab("topic");
		} else if ("StatusTopicDetail".equals(banner.getItemName())) {
			// 话题详情页
			listFragment.getNavigator().openTopic(banner.getItemValue());
		}

		else if ("LokerPage".equals(banner.getItemName())) {
			// Loker首页
			((MainActivity) listFragment.getActivity()).showLokerTab();
		} else if ("LokerRunner".equals(banner.getItemName())) {
			// Runner页
			((MainActivity) listFragment.getActivity()).showLokerRecordsPage();
		} else if ("LokerEarnPoints".equals(banner.getItemName())) {
			// 赚取积分页
			((MainActivity) listFragment.getActivity()).showLokerWalletPage();
		} else if ("LokerPoints".equals(banner.getItemName())) {
			// 积分页
			((MainActivity) listFragment.getActivity()).showLokerIntegralPage();
		} else if ("LokerPointsDetail".equals(banner.getItemName())) {
			// 积分详情页
			listFragment.getPresenter().requestGoods(banner.getItemValue());
		} else if ("LokerLife".equals(banner.getItemName())) {
			// 生活页
			((MainActivity) listFragment.getActivity()).showLokerExchangePage();
		} else if ("LokerLifeDetail".equals(banner.getItemName())) {
			// 生活详情页
			listFragment.getPresenter().requestLokerGoods(banner.getItemValue());
		} else if ("URL".equals(banner.getItemName())) {
			// 外部链接
			listFragment.getNavigator().openWeb(banner);
		} else {
			// Reached for any item name not listed above: the user is asked to update the app
			// instead of being taken anywhere.
			DialogUtils.showToast(AppContext.getInstance(),"请下载更新到最新版本");
		}
	}
}
