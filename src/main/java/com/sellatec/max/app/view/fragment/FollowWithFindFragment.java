/*
 * Shows a combined list of known users and interest items in a DiscoverAdapter and keeps those
 * items in step when follow or like state changes. onFollowResult builds one flat list of mixed
 * objects, with a plain String marker ("know" or "like") ahead of each section. updateUser and
 * updatePraise then change matching User or Status entries in the adapter's current list in place
 * and redraw. initViews must run before any of these callbacks, because they all use the adapter
 * it creates.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.FindFollowResult;
import com.sellatec.max.app.entity.Status;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.view.adapter.DiscoverAdapter;
import com.sellatec.max.app.view.ui.DynamicQueryType;
import com.sellatec.max.app.view.ui.FindFollowListener;
import com.sellatec.max.app.view.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注与发现Fragment
 *
 */
public class FollowWithFindFragment extends BaseDynamicFragment implements FindFollowListener {

	private XListView listView;
	private DiscoverAdapter adapter;

	@Override
	public void onFollowResult(FindFollowResult followResult) {
		if(followResult != null) {
			// The adapter has to tell marker strings from entries by type; e.g. known=[A,B] and
			// interest=[S] give ["know", A, B, "like", S]. A null section is skipped with its
			// marker, while an empty one still adds its marker.
			List<Object> items = new ArrayList<Object>();
			if(followResult.getKnown() != null) {
				items.add("know");
				items.addAll(followResult.getKnown());
			}
			if(followResult.getInterest() != null) {
				items.add("like");
				items.addAll(followResult.getInterest());
			}
			// A null result leaves the previous items on screen.
			adapter.setItems(items);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void updateUser(User user) {
		if(user != null) {
			List<Object> items = adapter.getItems();
			if(items!=null && items.size()>0) {
				// Matching is by user id, so a User row and any Status published by that user both
				// get the new following flag. The objects are changed in place, and setItems hands
				// back the same list.
				for(Object obj : items) {
					if(obj instanceof  User) {
						if(((User) obj).getId().equals(user.getId())) {
							((User) obj).setIsFollowing(user.getIsFollowing());
						}
					} else if(obj instanceof Status) {
						if(((Status) obj).getPublisher().getId().equals(user.getId())) {
							((Status) obj).getPublisher().setIsFollowing(user.getIsFollowing());
						}
					}
				}
				adapter.setItems(items);
				adapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * 更新点赞状态
	 */
	@Override
	public void updatePraise(String statusId, Status status) {
		// Stops at the first Status with this id, so at most one entry changes; the list is
		// redrawn even when nothing matched.
		List<Object> items = adapter.getItems();
		for(Object obj : items) {
			if(obj instanceof Status && ((Status) obj).getId().equals(statusId)) {
				((Status) obj).setIsLike(status.getIsLike());
				((Status) obj).setLikeCount(status.getLikeCount());
				break;
			}
		}
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void initHeader() {
		actionBarHelper.setTitle(R.string.home_page_follow);
		actionBarHelper.showBackButton();
	}
	
	@Override
	public DynamicQueryType getQueryType() {
		return DynamicQueryType.FOLLOW_WITH_FIND;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initViews() {
		super.initViews();
		// getView() is only non-null after onCreateView has returned the follow_with_find_list
		// layout, which holds this list.
		listView = (XListView) getView().findViewById(R.id.list_find_follow);
		adapter = new DiscoverAdapter(getActivity(), this);
		listView.setAdapter(adapter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.follow_with_find_list, container, false);
	}
	
}
