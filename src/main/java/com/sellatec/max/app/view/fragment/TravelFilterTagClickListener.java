/*
 * Turns a tap on a filter tag cell into the adapter action for its type. Expand (0) shows all
 * tags. A tag (1) or the "all" cell (3) is selected at its captured position. Collapse (2) returns
 * to the short list. Other types do nothing.
 */
package com.sellatec.max.app.view.fragment;

import android.view.View;

class TravelFilterTagClickListener implements View.OnClickListener {

	final TravelFilterTagAdapter adapter;
	final TravelFilterTagItem item;
	final int position;

	TravelFilterTagClickListener(TravelFilterTagAdapter adapter,
			TravelFilterTagItem item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		switch (item.type) {
		default:
			break;
		case 0:
			// 展开多余选项
			adapter.populateAllTags();
			break;
		case 1:
			// 选中
			adapter.selectPosition(position);
			break;
		case 2:
			// 收起
			adapter.populateLimitedTags();
			break;
		case 3:
			// 全部
			adapter.setSelectedPosition(position);
			break;
		}
	}
}
