/*
 * One cell of the filter tag grid: its tag (null for the "all", expand and collapse cells), its
 * fixed type, and a selected flag the adapter rewrites.
 */
package com.sellatec.max.app.view.fragment;

import com.sellatec.max.app.entity.ActivityTag;

/**
 * 标签项
 */
class TravelFilterTagItem {

	final TravelFilterFragment filterFragment;
	public final ActivityTag tag;
	// 类型：0：展开，1：有效标签，2：收起，3：全部
	public final int type;
	// 是否被选中
	public boolean selected;

	public TravelFilterTagItem(TravelFilterFragment filterFragment,ActivityTag tag, int type) {
		this.filterFragment = filterFragment;
		this.selected = false;
		this.tag = tag;
		this.type = type;
	}
}
