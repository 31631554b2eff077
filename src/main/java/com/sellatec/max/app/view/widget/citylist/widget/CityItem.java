/*
 * Implemented by each row that BaseCityListAdapter sorts, groups and shows.
 */
package com.sellatec.max.app.view.widget.citylist.widget;

/**
 * A row of an indexed list: getItemForIndex gives the index key (its first letter heads the
 * row's section), getDisplayInfo the text shown.
 */
public interface CityItem {
	String getItemForIndex();

	String getDisplayInfo();
}
