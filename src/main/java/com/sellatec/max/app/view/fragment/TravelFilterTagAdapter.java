/*
 * Feeds the filter's tag grid in two layouts. The short layout holds the "all" cell, the first six
 * tags and an expand cell. The full layout holds "all", every tag and a collapse cell. getView
 * gives each cell a TravelFilterTagClickListener, which calls back into the selection and populate
 * methods. Selection is kept both as selectedPosition and as each item's flag, and the two are
 * rewritten together before the grid redraws.
 */
package com.sellatec.max.app.view.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.ActivityTag;
import com.sellatec.max.app.util.LogUtils;
import com.sellatec.max.app.view.adapter.BaseListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签Grid适配器
 */
class TravelFilterTagAdapter extends BaseListAdapter<TravelFilterTagItem> {

	final TravelFilterFragment filterFragment;

	public TravelFilterTagAdapter(TravelFilterFragment filterFragment,
			Context context) {
		super(context);
		this.filterFragment = filterFragment;
	}

	// 选定位置
	void selectPosition(int position) {

		// Exactly one flag ends up true. For example, position 2 in a list of 8 selects item 2 and
		// clears items 0, 1 and 3 to 7.
		this.selectedPosition = position;
		for (int i = 0; i < items.size(); i++) {
			if (i == selectedPosition)
				items.get(i).selected = true;
			else
				items.get(i).selected = false;
		}

		this.notifyDataSetChanged();
	}

	@SuppressWarnings("deprecation")
	private int resolveColor(int colorRid) {
		return context.getResources().getColor(colorRid);
	}

	/* 选中的位置 */
	private Integer selectedPosition;

	/**
	 * Has the same effect as selectPosition. The click listener uses it for the "all" cell, whose
	 * null tag makes getSelectedTag return null.
	 */
	final void setSelectedPosition(int position) {
		this.selectedPosition = position;
		for (int i = 0; i < items.size(); i++) {
			if (i == selectedPosition)
				items.get(i).selected = true;
			else
				items.get(i).selected = false;
		}

		this.notifyDataSetChanged();
	}

	// 展开显示所有标签
	final void populateAllTags() {
		// Expanding drops any chosen tag and reselects the "all" cell, so an earlier pick is not
		// carried into the full list.
		selectedPosition = null;
		List<TravelFilterTagItem> allModelList = new ArrayList<TravelFilterTagItem>();

		TravelFilterTagItem allItem = new TravelFilterTagItem(filterFragment,
				null, 3);
		allItem.selected = true;
		allModelList.add(allItem);
		for (ActivityTag tag : filterFragment.tags) {
			allModelList.add(new TravelFilterTagItem(filterFragment, tag, 1));
		}
		// The full list now holds "all" (type 3) at index 0, the n tags at indexes 1 to n, and the
		// collapse cell (type 2) at index n+1.
		allModelList.add(new TravelFilterTagItem(filterFragment, null, 2));

		setItems(allModelList);

		notifyDataSetChanged();
	}

	// 显示部分标签
	final void populateLimitedTags() {
		// 未选中任何标签
		selectedPosition = null;
		for (int i = 0; i < items.size(); i++) {
			items.get(i).selected = false;
		}
		List<TravelFilterTagItem> randomModelList = new ArrayList<TravelFilterTagItem>();
		TravelFilterTagItem randomItem = new TravelFilterTagItem(filterFragment,
				null, 3);
		randomItem.selected = true;
		randomModelList.add(randomItem);
		// filterFragment.tags must hold at least six entries, since indexes 0 to 5 are read
		// directly. The result has "all" at 0, tags at 1 to 6 and the expand cell (type 0) at 7.
		for (int i = 0; i < 6; ++i) {
			randomModelList.add(new TravelFilterTagItem(filterFragment, filterFragment.tags
					.get(i), 1));
		}
		randomModelList.add(new TravelFilterTagItem(filterFragment, null,
				0));

		setItems(randomModelList);
		notifyDataSetChanged();
	}

	// 获取当前选中的标签
	public ActivityTag getSelectedTag() {
		// Null means no specific tag: either nothing was picked since the last populate, or the
		// "all" cell was picked, and its tag is null.
		return selectedPosition == null ? null : items.get(selectedPosition).tag;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final TravelFilterTagItem item = items.get(position);
		LogUtils.logError("position:" + position + " type:" + item.type);
		// A view is inflated on every call. Only the expand cell uses the "more" layout; every
		// other type shares the tag layout and is cast to TextView below.
		if (item.type != 0)
			convertView = inflater.inflate(R.layout.grid_travel_filter_tag,
					parent, false);
		else
			convertView = inflater.inflate(R.layout.grid_travel_filter_tag_more,
					parent, false);

		switch (item.type) {
		default:
			break;
		case 1:
			((TextView) convertView).setText(item.tag.getName());
			if (item.selected) {
				((TextView) convertView).setTextColor(resolveColor(R.color.base_color));
				((TextView) convertView)
						.setBackgroundResource(R.drawable.base_color_border_half);
			} else {
				((TextView) convertView).setTextColor(resolveColor(R.color.base_black));
				((TextView) convertView)
						.setBackgroundResource(R.drawable.base_border_d7_half);
			}
			break;
		case 2:
			((TextView) convertView).setText(R.string.travel_filter_tag_packup);
			((TextView) convertView)
					.setBackgroundResource(R.drawable.base_border_d8_half);;
			break;
		case 3:
			((TextView) convertView).setText(R.string.travel_filter_tag_all);
			if (item.selected) {
				((TextView) convertView).setTextColor(resolveColor(R.color.base_color));
				((TextView) convertView)
						.setBackgroundResource(R.drawable.base_color_border_half);
			} else {
				((TextView) convertView).setTextColor(resolveColor(R.color.base_black));
				((TextView) convertView)
						.setBackgroundResource(R.drawable.base_border_d7_half);
			}
			break;
		}
		convertView.setOnClickListener(new TravelFilterTagClickListener(this, item,
				position));

		return convertView;
	}
}
