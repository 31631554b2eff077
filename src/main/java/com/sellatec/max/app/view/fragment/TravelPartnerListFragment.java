/*
 * Shows the members of one travel, named by the "travelId" argument, with a join button whose text
 * and listener follow the presenter's membership message. The presenter loads members with
 * getParams and fills them in with showUsers. It answers the join button through setFollowState,
 * which redraws the rows, runs showMessage again with the new state and, after a join, opens a
 * dialog offering the group chat. The dialog and partnerId fields are package-visible so the
 * TravelPartner listeners can dismiss the dialog and reach the conversation. The share button
 * builds its link from a configured base and the travel id.
 */
package com.sellatec.max.app.view.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.sns.ShareObject;
import com.sellatec.max.app.view.adapter.BaseListAdapter;
import com.sellatec.max.app.view.adapter.PartnerAdapter;
import com.sellatec.max.app.view.adapter.ViewFinder;
import com.sellatec.max.app.view.ui.TravelQueryType;
import com.sellatec.max.app.view.ui.UserListView;
import com.sellatec.max.app.view.widget.HeaderLayout.LeftOrRight;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 结伴列表: the members of a travel, with joining and the travel's group chat.
 */
public class TravelPartnerListFragment extends BaseTravelListFragment<User> implements
		UserListView, View.OnClickListener {

	/**
	 * Its text, listener and visibility are all set by showMessage.
	 */
	private TextView joinView;
	/**
	 * The join-success dialog, built again after each join.
	 */
	AlertDialog dialog;
	/**
	 * The travel's group chat conversation.
	 */
	String partnerId;

	public static TravelPartnerListFragment newInstance(String travelId, String travelTitle,
			String conversationId, boolean isFinish) {
		TravelPartnerListFragment fragment = new TravelPartnerListFragment();
		Bundle bundle = new Bundle();
		bundle.putString("travelId", travelId);
		bundle.putString("travelTitle", travelTitle);
		bundle.putString("conversationId", conversationId);
		bundle.putBoolean("isFinish", isFinish);
		fragment.setArguments(bundle);
		return fragment;
	}

	final ShareObject buildShareObject() {
		ShareObject shareObject = new ShareObject();
		shareObject.setTitle(getArguments().getString("travelTitle"));
		// The configured base has the travel id appended with no separator added: a base ending in
		// "id=" and the id "42" give a link ending in "id=42".
		shareObject.setUrl(AppContext.getInstance().getConfigParam("shareForActivityURL")
				+ getArguments().getString("travelId"));
		return shareObject;
	}

	@Override
	public Map<String, Object> getParams() {
		// A new map on each call, holding only the travel id under "activityId".
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("activityId", getArguments().getString("travelId"));
		return map;
	}

	@Override
	public TravelQueryType getQueryType() {
		return TravelQueryType.PARTNER_LIST;
	}

	@Override
	protected int getListViewId() {
		return R.id.travel_list_listview;
	}

	@Override
	protected BaseListAdapter createAdapter() {
		return new PartnerAdapter(context, this);
	}

	@Override
	protected View getEmptyView() {
		// The empty layout gets a TravelPartnerRefreshListener that holds this fragment.
		View emptyView = getView().findViewById(R.id.layout_empty);
		emptyView.setOnClickListener(new TravelPartnerRefreshListener(this));
		return emptyView;
	}

	@Override
	protected void initHeader() {
		actionBarHelper.setTitle(getArguments().getString("travelTitle"));
		actionBarHelper.showBackButton();
		actionBarHelper.setImageButton(R.mipmap.ic_share, new TravelPartnerShareListener(this), LeftOrRight.RIGHT);
	}

	@Override
	protected void initViews() {
		super.initViews();
		// Read after super.initViews, from the "conversationId" argument.
		partnerId = getArguments().getString("conversationId");
		joinView = (TextView) getView().findViewById(R.id.tv_join);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_travel_partner_list, container, false);
	}

	/**
	 * The join button.
	 */
	@Override
	public void onClick(View v) {
		// The outcome comes back through setFollowState.
		getPresenter().toggleJoin(getArguments().getString("travelId"));
	}

	@Override
	public void showUsers(List<User> items) {
		showList(items);
	}

	/**
	 * The followed user is the row's own object, already marked as followed: the rows are redrawn.
	 */
	@Override
	public void showUser(User item) {
		adapter.notifyDataSetChanged();
	}

	/**
	 * "hasJoin": a member goes to the group chat; "notJoin": join, unless the travel is finished;
	 * "notLogin": nothing to offer.
	 */
	@Override
	public void showMessage(String message) {
		joinView.setVisibility(View.VISIBLE);
		// Example: "notJoin" with isFinish true shows the finished text and an empty-click
		// listener; any message other than the three named hides the button.
		if ("hasJoin".equals(message)) {
			joinView.setText(R.string.travel_to_talk);
			joinView.setOnClickListener(new TravelPartnerInviteListener(this));
		} else if ("notJoin".equals(message) && !getArguments().getBoolean("isFinish")) {
			joinView.setText(R.string.travel_detail_join);
			joinView.setOnClickListener(this);
		} else if ("notJoin".equals(message)) {
			joinView.setText(R.string.travel_detail_finish);
			joinView.setOnClickListener(new TravelPartnerEmptyClickListener(this));
		} else {
			joinView.setVisibility(View.GONE);
		}
	}

	/**
	 * The join was toggled: the cached members already changed, and a new member is offered the
	 * group chat.
	 */
	@Override
	public void setFollowState(boolean followed) {
		adapter.notifyDataSetChanged();
		// The boolean is mapped back to the presenter's messages so the button follows the same
		// rules; for example, leaving a finished travel shows the finished text.
		showMessage(followed ? "hasJoin" : "notJoin");
		if (followed) {
			View view = LayoutInflater.from(context).inflate(R.layout.join_success_dialog, null);
			((TextView) view.findViewById(R.id.tv_content)).setText(
					getString(R.string.travel_dialog_content, getArguments().getString("travelTitle")));
			TextView talkView = (TextView) view.findViewById(R.id.tv_to_talk);
			talkView.setText(R.string.travel_to_talk);
			talkView.setOnClickListener(new TravelPartnerDismissInviteListener(this));
			// Both dialog buttons get listeners that hold this fragment, and through it the dialog
			// field.
			view.findViewById(R.id.tv_stay_here).setOnClickListener(new TravelPartnerDismissListener(this));
			dialog = new AlertDialog.Builder(context).setView(view).create();
			dialog.show();
		}
	}
}
