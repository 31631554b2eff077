/*
 * Page-loading strategy for the manage list. Each loadPage call stores the given callback in the
 * fragment's dataCallback, replacing any earlier one, and puts the page bounds into a parameter
 * map.
 */
package com.sellatec.max.app.view.fragment;

import com.sellatec.max.app.entity.Activity;
import com.sellatec.max.app.view.widget.DataCallback;
import com.sellatec.max.app.view.widget.PageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 活动列表数据的加载策略
 */
class TravelManagePageLoader implements PageLoader<Activity> {

	final TravelManageFragment manageFragment;

	TravelManagePageLoader(TravelManageFragment manageFragment) {
		this.manageFragment = manageFragment;
	}

	@Override
	public void loadPage(int start, int limit, List<Activity> items,
			DataCallback<Activity> callback) {
		// 保存回调引用
		manageFragment.dataCallback = callback;
		// For example, start 20 and limit 10 give a map holding start=20 and limit=10.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("start", start);
		params.put("limit", limit);
	}

}
