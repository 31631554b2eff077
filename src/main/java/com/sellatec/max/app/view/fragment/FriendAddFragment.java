/*
 * Builds the add-friend screen: a list whose header holds a search box and four channel entries,
 * and whose footer holds a change button. newInstance stores "isHideSearch" and "title", which
 * onCreateView reads before the views are set up. showStatuses fills the list with suggested
 * statuses after a "like" marker and shows the channels and footer. showUsers shows search
 * results, hides the channels and footer and turns on pull-to-load. getFilterParams supplies
 * paging parameters only while the first adapter item is a User. buildShareObject makes the invite
 * text from a server config value plus the account id.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.R;
import com.sellatec.max.app.account.Account;
import com.sellatec.max.app.account.AccountManager;
import com.sellatec.max.app.entity.ConfigInvite;
import com.sellatec.max.app.entity.Status;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.sns.ShareCallback;
import com.sellatec.max.app.sns.ShareObject;
import com.sellatec.max.app.sns.SnsFactory;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.view.adapter.BaseListAdapter;
import com.sellatec.max.app.view.adapter.FriendFindAdapter;
import com.sellatec.max.app.view.adapter.ViewFinder;
import com.sellatec.max.app.view.ui.UserQueryType;
import com.sellatec.max.app.view.ui.UserStatusView;
import com.sellatec.max.app.view.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 好友添加
 *
 */
public class FriendAddFragment extends BaseUserListFragment<User> implements UserStatusView {

	private EditText searchEdit;

	private LinearLayout headerView;

	/**
	 * Parallel to channelIcons: entry i of each describes the same channel, so both arrays need
	 * the same length, because the loop counts over channelNames.
	 */
	private int[] channelNames = new int[] {// 通道的名字
			R.string.friend_add_channel_near,
			R.string.friend_add_channel_contact,
			R.string.friend_add_channel_wx,
			R.string.friend_add_channel_qq
	};

	private int[] channelIcons = new int[] {// 通道的图标
			R.mipmap.ic_near,
			R.mipmap.ic_contact,
			R.mipmap.ic_weixin,
			R.mipmap.ic_qq
	};

	LinearLayout channelLayout;// 通道的布局

	LinearLayout footerView;

	TextView changeButton;// 换一换

	private LinearLayout searchLayout;

	private boolean hideSearch = false;

	private String title;

	FriendFindAdapter friendAdapter;
	String searchName;
	SnsFactory snsFactory;


	SnsFactory.SnsType snsType;

	/**
	 * When set, showStatuses scrolls to the results if there are any, or toasts that none were
	 * found; it is cleared only after non-empty results.
	 */
	boolean searchPending = false;


	/**
	 * A copy of the last non-empty status list, "like" marker included.
	 */
	List<Object> resultItems;
	LoadingDialog loadingDialog;

	public static FriendAddFragment newInstance(Boolean result,String title) {
		FriendAddFragment fragment = new FriendAddFragment();
		Bundle bundle = new Bundle();
		bundle.putBoolean("isHideSearch", result);
		bundle.putString("title", title);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected BaseListAdapter createAdapter() {
		// The dialog is shared with the adapter and dismissed here when results arrive.
		// changeClickListener is already set, since field initialisers run at construction.
		loadingDialog = new LoadingDialog(context);
		return new FriendFindAdapter(context, this,loadingDialog,changeClickListener);
	}

	@Override
	protected void initHeader() {
		actionBarHelper.setTitle(title);
		actionBarHelper.showBackButton();
	}

	@Override
	protected int getListViewId() {
		return R.id.friend_add_listview;
	}

	@Override
	protected void initViews() {
		super.initViews();
		snsFactory = new SnsFactory(getActivity());
		listView.setup();
		initSearchHeader();
		initFooter();
	}


	private void addChannelViews(LinearLayout layout) {
		for (int i = 0; i < channelNames.length; i++) {
			View view = LayoutInflater.from(context).inflate(R.layout.fragment_friend_add_channel, null);
			TextView textView = (TextView) view.findViewById(R.id.channel_tv_name);
			ImageView imageView = (ImageView) view.findViewById(R.id.channel_iv_icon);
			textView.setText(channelNames[i]);
			textView.setTextSize(17);
			imageView.setImageResource(channelIcons[i]);
			// Each channel view takes its name resource id as its view id, so the four views have
			// distinct ids.
			view.setId(channelNames[i]);
			view.setOnClickListener(channelClickListener);
			channelLayout.addView(view);
		}
		// The header is added to the list only after all channel views are in it.
		listView.addHeaderView(layout);
	}

	private void initSearchHeader() {
		headerView = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.fragment_find_friend_list_header, null);
		searchLayout = (LinearLayout) ViewFinder.findView(headerView, R.id.search_layout);
		channelLayout = (LinearLayout)ViewFinder.findView(headerView, R.id.friend_find_layout_channel);
		searchEdit = (EditText)ViewFinder.findView(headerView, R.id.user_text_sign);//搜索
		searchEdit.setHint(getString(R.string.find_friend_search_hint));
		// When search is hidden, no editor or text listeners are attached, so the keyboard cannot
		// start a search.
		if (hideSearch){
			searchLayout.setVisibility(View.GONE);
		}else {
			searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);//键盘用来执行搜索动作
			searchEdit.setOnEditorActionListener(new FriendAddEditorActionListener(this));
			searchEdit.addTextChangedListener(new FriendAddTextWatcher(this));
		}
		addChannelViews(headerView);
	}

	private void initFooter() {
		footerView = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.fragment_find_friend_list_foot, null);
		changeButton = (TextView)ViewFinder.findView(footerView, R.id.tv_change);
		changeButton.setOnClickListener(changeClickListener);
		listView.addFooterView(footerView);
	}

	/**
	 * 换一批
	 */
	private View.OnClickListener changeClickListener = new FriendAddDoneClickListener(this);

	/**
	 * 构建分享对象
	 */
	final ShareObject buildShareObject() {
		// The account and the "inviteConfigForAndroid" value must be present; e.g. config url "U"
		// and account id "42" give url "U42", and the description is the config content followed
		// by "U42".
		Account account = AccountManager.getCurrentAccount();
		ConfigInvite config = ConfigInvite.fromJson(AppContext.getInstance().getConfigParam("inviteConfigForAndroid"), ConfigInvite.class);
		String url = config.getUrl() + account.getId();
		ShareObject obj = new ShareObject();
		obj.setTitle(config.getTitle());
		obj.setDescription(config.getContent() + url);
		obj.setUrl(url);
		return obj;
	}

	private View.OnClickListener channelClickListener = new FriendAddClickListener(this);

	ShareCallback shareCallback = new FriendAddShareCallback(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Without "isHideSearch", hideSearch stays false and title stays null.
		if (getArguments()!=null && getArguments().get("isHideSearch")!=null){
			 hideSearch = getArguments().getBoolean("isHideSearch");
			 title = getArguments().getString("title");
		}
		return inflater.inflate(R.layout.fragment_friend_add, container, false);
	}

	@Override
	public UserQueryType getQueryType() {
		return UserQueryType.FRIEND_ADD_UI;
	}

	@Override
	public void showUsers(List<User> users) {
		if(loadingDialog!=null){
			loadingDialog.dismiss();
		}
		// users must be non-null; an empty result keeps the current list and only shows a toast.
		if (users.size() == 0){
			DialogUtils.showToast(context, R.string.friend_add_search_emtyp);
		}else {
			showData(users);
			channelLayout.setVisibility(View.GONE);
			footerView.setVisibility(View.GONE);
			listView.setPullLoadEnable(this);
		}
	}

	@Override
	public Map<String, String> getFilterParams() {
		Map<String, String> params = null;
		// friendAdapter is only assigned in showStatuses, so before that call this returns null.
		// After showStatuses the first item is the "like" marker, which also gives null. Only a
		// User in first place yields type=user with the current searchName.
		if (null != friendAdapter && null != friendAdapter.getItems() && friendAdapter.getItems().size() > 0) {
			params = new HashMap<String, String>();
			if (friendAdapter.getItems().get(0) instanceof User){
				params.put("type", "user");
				params.put("searchName", searchName);
			} else {
				params = null;
			}
		}
		return params;
	}

	@Override
	public void showStatuses(List<Status> statuses) {
		if (isProgressShowing()) {
			hideProgress();
		}
		if(loadingDialog!=null){
			loadingDialog.dismiss();
		}
		channelLayout.setVisibility(View.VISIBLE);
		footerView.setVisibility(View.VISIBLE);
		// The cast holds because createAdapter always builds a FriendFindAdapter.
		friendAdapter = (FriendFindAdapter) adapter;
		List<Object> items = new ArrayList<>();
		// The marker is always the first item, even when no statuses came back.
		items.add("like");
		if (null!=statuses && statuses.size()>0) {
			items.addAll(statuses);
			resultItems = new ArrayList<Object>();
			resultItems.addAll(items);
			friendAdapter.setItems(items);
			friendAdapter.notifyDataSetChanged();
			if(searchPending) {
				searchPending = false;
				// Clearing the flag first means later refreshes don't jump the list again.
				listView.setSelection(2);
			}
		} else {
			friendAdapter.setItems(items);
			friendAdapter.notifyDataSetChanged();
			if(searchPending) {
				DialogUtils.showToast(context, R.string.friend_no_friend_find);
			}
		}
		listView.stopRefresh();
		// The change button gets the same listener again after every load.
		changeButton.setOnClickListener(changeClickListener);
	}

}
