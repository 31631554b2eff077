/*
 * Backs the tag picker grid. Each cell shows a tag's name and its colored icon when selected, or
 * its grey icon otherwise. Selection is a position-to-Boolean map. setTags resets it, then marks
 * the positions held in the fragment's selectedViews and re-adds those views to the fragment's tag
 * container. getSelectedTagNames turns the selection into the comma-separated string the confirm
 * listener returns.
 */
package com.sellatec.max.app.view.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.ActivityTag;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.view.adapter.ViewFinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 标签列表适配控制
 */
class TravelTagsAdapter extends BaseAdapter {

	final TravelTagsFragment tagsFragment;
	private Context context;
	private DisplayImageOptions displayOptions;
	private List<ActivityTag> tags = new ArrayList<ActivityTag>();
	/**
	 * Keys are list positions, so they hold only for the tags list they were set against; setTags
	 * writes one entry per index.
	 */
	private Map<Integer, Boolean> selectedStates = new HashMap<Integer, Boolean>();

	public TravelTagsAdapter(TravelTagsFragment tagsFragment, Context context) {
		super();
		this.tagsFragment = tagsFragment;
		this.context = context;
		displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true).build();
	}

	private String joinTagNames(List<ActivityTag> tags) {
		if (tags == null)
			return "";
		StringBuilder builder = new StringBuilder();
		for (ActivityTag tag : tags) {
			builder.append(tag.getName()).append(",");
		}
		// Drops the trailing comma: tags A and B build "A,B," and return "A,B". An empty list
		// returns an empty string.
		if (builder.length() > 0)
			builder.deleteCharAt(builder.length() - 1);
		return builder.toString();
	}

	public List<ActivityTag> getSelectedTags() {
		List<ActivityTag> results = new ArrayList<ActivityTag>();
		// The result follows the HashMap's key iteration order, which need not match list order.
		for (Integer key : selectedStates.keySet()) {
			if (selectedStates.get(key)) {
				results.add(tags.get(key));
			}
		}
		return results;
	}

	/**
	 * Redraws at once so the cell's icon switches between grey and colored.
	 */
	public void setItemSelected(int position, boolean isSelected) {
		selectedStates.put(position, isSelected);
		notifyDataSetChanged();
	}

	public void setTags(List<ActivityTag> tags) {
		if (tags != null) {
			this.tags = tags;
			selectedStates.clear();
			for (int i = 0; i < this.tags.size(); i++) {
				selectedStates.put(i, false);
				ImageUtils.loadImage(this.tags.get(i).getIcon());
			}

			// 附加已经选择的标签
			if (tagsFragment.selectedViews != null
					&& tagsFragment.selectedViews.size() > 0) {
				tagsFragment.tagsContainer.removeAllViews();
				// Each position already in selectedViews is marked selected and its view is
				// appended, rebuilding the container emptied just above.
				for (int pos : tagsFragment.selectedViews.keySet()) {
					selectedStates.put(pos, true);
					tagsFragment.tagsContainer
							.addView(tagsFragment.selectedViews.get(pos));
				}
			}
			notifyDataSetChanged();
		}
	}

	/**
	 * The stored Boolean is unboxed, so every position asked for needs an entry; setTags supplies
	 * one for each index.
	 */
	public boolean isItemSelected(int position) {
		return selectedStates.get(position);
	}

	public String getSelectedTagNames() {
		return joinTagNames(getSelectedTags());
	}

	@Override
	public int getCount() {
		return tags.size();
	}

	@Override
	public Object getItem(int position) {
		return tags.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The tag's sort value is used as the id, not its position.
		return tags.get(position).getSort();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.fragment_travel_tags_item, null);
		}
		ImageView imageViewTag = (ImageView) ViewFinder.findView(convertView,
				R.id.travel_tags_image_tag);
		TextView textViewTag = (TextView) ViewFinder.findView(convertView,
				R.id.travel_tags_text_tag);
		ActivityTag activityTag = tags.get(position);

		String tagIconUrl = isItemSelected(position) ? activityTag.getIcon()
				: activityTag.getIconGrey();
		ImageLoader.getInstance().displayImage(tagIconUrl,
				imageViewTag, displayOptions);
		textViewTag.setText(activityTag.getName());

		return convertView;
	}

}
