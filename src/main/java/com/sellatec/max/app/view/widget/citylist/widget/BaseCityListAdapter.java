/*
 * Sorts its items once, in the constructor. Every section is derived by calling sectionOf each
 * time it is needed, so getView, getSections and the two position lookups always agree.
 * getSections is rebuilt by a full scan on every call, and both lookups call it.
 */
package com.sellatec.max.app.view.widget.citylist.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.sellatec.max.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Rows grouped by the first letter of each item's index key, sorted by that letter and then by
 * display text, whatever order the items are given in. The first row of
 * each group shows that letter in its R.id.sectionTextView, except in search mode. The sections
 * also drive the list's fast-scroll index.
 */
public abstract class BaseCityListAdapter extends ArrayAdapter<CityItem> implements SectionIndexer {

	private final int resource;
	private boolean inSearchMode;

	public BaseCityListAdapter(Context context, int resource, List<CityItem> items) {
		super(context, resource, items);
		this.resource = resource;
		// Sorts the list it was given in place, so the caller's own list takes this order too.
		Collections.sort(items, new Comparator<CityItem>() {
			@Override
			public int compare(CityItem a, CityItem b) {
				int bySection = sectionOf(a).compareTo(sectionOf(b));
				// String.valueOf turns a null display text into the text "null" instead of
				// failing.
				return bySection != 0 ? bySection : String.valueOf(a.getDisplayInfo()).compareTo(String.valueOf(b.getDisplayInfo()));
			}
		});
	}

	/**
	 * Fills the row's own views; the section header is already set.
	 */
	public abstract void bindView(View rowView, CityItem item, int position);

	public void setSearchMode(boolean inSearchMode) {
		this.inSearchMode = inSearchMode;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		if (rowView == null) {
			rowView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
		}
		CityItem item = getItem(position);
		TextView sectionView = (TextView) rowView.findViewById(R.id.sectionTextView);
		String section = sectionOf(item);
		// A row heads its section when it is the first row or the row above has a different
		// letter; for example, rows A, A, B show headers at positions 0 and 2.
		if (!inSearchMode && (position == 0 || !section.equals(sectionOf(getItem(position - 1))))) {
			sectionView.setText(section);
			sectionView.setVisibility(View.VISIBLE);
		} else {
			// Hiding the header is needed on every other row, because a recycled row may still
			// show an old one.
			sectionView.setVisibility(View.GONE);
		}
		bindView(rowView, item, position);
		return rowView;
	}

	private static String sectionOf(CityItem item) {
		String key = item.getItemForIndex();
		// Example: "beijing" gives "B"; a null or empty key gives "#", which sorts before the
		// letters.
		return key == null || key.length() == 0 ? "#" : key.substring(0, 1).toUpperCase();
	}

	@Override
	public Object[] getSections() {
		List<String> sections = new ArrayList<String>();
		// Sections come out in first-appearance order, which matches the sorted order of the rows.
		for (int i = 0; i < getCount(); i++) {
			String section = sectionOf(getItem(i));
			if (!sections.contains(section)) {
				sections.add(section);
			}
		}
		return sections.toArray();
	}

	@Override
	public int getPositionForSection(int sectionIndex) {
		Object[] sections = getSections();
		// An index past the last section jumps to the last row.
		if (sectionIndex >= sections.length) {
			return getCount() - 1;
		}
		for (int i = 0; i < getCount(); i++) {
			if (sectionOf(getItem(i)).equals(sections[sectionIndex])) {
				return i;
			}
		}
		return 0;
	}

	@Override
	public int getSectionForPosition(int position) {
		if (getCount() == 0) {
			return 0;
		}
		Object[] sections = getSections();
		// A position past the end is treated as the last row.
		String section = sectionOf(getItem(Math.min(position, getCount() - 1)));
		for (int i = 0; i < sections.length; i++) {
			if (sections[i].equals(section)) {
				return i;
			}
		}
		return 0;
	}
}
