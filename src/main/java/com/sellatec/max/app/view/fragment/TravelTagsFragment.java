/*
 * Lets the user pick activity tags from a grid: each tapped tag gets a small text view in
 * tagsContainer, stored in selectedViews under its grid position, while the adapter keeps the
 * matching selected flag. The tags chosen earlier come in through newInstance as one string and
 * are matched by name when the first list arrives. initViews must run before showList or
 * onItemClick, since both use tagsAdapter and tagsContainer. The finish button passes this
 * fragment to TravelTagsConfirmListener.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.ActivityTag;
import com.sellatec.max.app.view.ui.ActivityTagSelectView;
import com.sellatec.max.app.view.ui.TravelQueryType;
import com.sellatec.max.app.view.widget.HeaderLayout.LeftOrRight;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 标签选择: tap a tag to select or drop it; the selected tags show above the grid.
 */
public class TravelTagsFragment extends BaseTravelFragment implements ActivityTagSelectView,
		AdapterView.OnItemClickListener {

	/**
	 * The selected tags' views in tagsContainer, by grid position.
	 */
	Map<Integer, View> selectedViews = new HashMap<Integer, View>();
	LinearLayout tagsContainer;
	TravelTagsAdapter tagsAdapter;

	/**
	 * tags: the tags chosen so far, comma separated.
	 */
	public static TravelTagsFragment newInstance(String tags) {
		TravelTagsFragment fragment = new TravelTagsFragment();
		Bundle bundle = new Bundle();
		bundle.putString("tags", tags);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * The cast means the layout's root must be a TextView; with no parent given, its layout
	 * attributes are dropped until it is added to a container.
	 */
	private View createSelectedView(String name) {
		TextView textView = (TextView) LayoutInflater.from(context).inflate(
				R.layout.fragment_travel_tags_selected_item, null);
		textView.setText(name);
		return textView;
	}

	/**
	 * The first list marks the tags chosen so far; later lists keep the user's selection.
	 */
	@Override
	public void showList(List<ActivityTag> items) {
		String tags = getArguments().getString("tags");
		// The count is checked before setTags below fills the adapter, so only the first list
		// applies the saved tags and later lists leave selectedViews alone; a null or empty string
		// skips the matching.
		if (tagsAdapter.getCount() == 0 && !TextUtils.isEmpty(tags)) {
			// Names must match exactly, because the split does not trim: "a, b" gives " b", which
			// matches no tag named "b".
			List<String> names = Arrays.asList(tags.split(","));
			for (int i = 0; i < items.size(); i++) {
				if (names.contains(items.get(i).getName())) {
					// The key is the item's index in this list, the same index the grid passes to
					// onItemClick as position.
					selectedViews.put(i, createSelectedView(items.get(i).getName()));
				}
			}
		}
		tagsAdapter.setTags(items);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		boolean selected = !tagsAdapter.isItemSelected(position);
		if (selected) {
			View tagView = createSelectedView(((ActivityTag) tagsAdapter.getItem(position)).getName());
			selectedViews.put(position, tagView);
			tagsContainer.addView(tagView);
		} else {
			tagsContainer.removeView(selectedViews.remove(position));
		}
		// The adapter is updated last, after selectedViews and the container, so the next tap on
		// this position reads the new state.
		tagsAdapter.setItemSelected(position, selected);
	}

	@Override
	protected void initHeader() {
		actionBarHelper.setTitle(R.string.travel_tags_hint);
		actionBarHelper.showBackButton();
		actionBarHelper.setTextButton(R.string.travel_filter_finish, new TravelTagsConfirmListener(this), LeftOrRight.RIGHT);
	}

	@Override
	protected void initViews() {
		tagsContainer = (LinearLayout) getView().findViewById(R.id.layout_tags_content);
		GridView tagsGrid = (GridView) getView().findViewById(R.id.gv_tags);
		tagsAdapter = new TravelTagsAdapter(this, context);
		tagsGrid.setAdapter(tagsAdapter);
		tagsGrid.setOnItemClickListener(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_travel_tags, container, false);
	}

	@Override
	public TravelQueryType getQueryType() {
		return TravelQueryType.TRAVEL_TAGS;
	}
}
