/*
 * Shows a user's profile page, either the signed-in user's own page or another account's. The
 * account id comes in through newInstance's arguments, is read in onCreate and is handed out by
 * getParams. Results come back through showParams, which fills the profile fields, picks the
 * pronoun and avatar border colour, and calls refreshHeader to set the title bar and follow
 * controls; showUserDetail later updates only the follow button. isSelf, set in showParams,
 * decides what refreshHeader, the pronoun text and the drafts row show. Taps go to listener
 * objects built at construction, except the published and joined rows, which go to onClick.
 */
package com.sellatec.max.app.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.util.DialogUtils;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.view.adapter.ViewFinder;
import com.sellatec.max.app.view.ui.UserDetailView;
import com.sellatec.max.app.view.ui.UserParamsView;
import com.sellatec.max.app.view.ui.UserQueryType;
import com.sellatec.max.app.view.widget.HeaderLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页
 * 
 */
public class HomePageFragment extends BaseUserFragment implements View.OnClickListener, UserParamsView, UserDetailView {
	/**
	 * Profile last delivered through showParams; it stays null until then, and onClick ignores
	 * taps while it is null.
	 */
	User user;
	/**
	 * 判断是登录的账户
	 * 
	 */
	boolean isSelf = false;

	/** 别名layout */
	private RelativeLayout originNameLayout;
	/** 别名 */
	private TextView originNameValue;
	/** 发送加好友/发消息 */
	private LinearLayout sendAttentionLayout;
	/** 加好友 */
	LinearLayout attentionLayout;
	/** 粉丝列表 */
	private LinearLayout followerLayout;
	/** 关注列表 */
	private LinearLayout followeeLayout;
	/** 发消息 */
	private LinearLayout sendMessageLayout;
	/** 加好友 */
	private ImageView attentionIcon;
	/** 加好友 */
	private TextView attentionText;
	/** 粉丝 */
	private TextView followerCount;
	/** 关注 */
	private TextView followeeCount;
	/** 号码 */
	private TextView lokerId;
	/** 个人描述 */
	private TextView bio;
	/** 城市 */
	private TextView city;
	/** 头像 */
	private SimpleDraweeView avatar;
	/** 是否认证 */
	private ImageView verifyIcon;
	/** 认证原因*/
	private TextView verifyReason;
	/** 认证layout*/
	private RelativeLayout verifyLayout;
	/** 动态 */
	private RelativeLayout dynamicLayout;
	/** 动态说说 */
	private TextView dynamicText;
	/** 动态条数 */
	private TextView dynamicCount;
	/** 我/他发布的旅行 */
	private RelativeLayout createLayout;
	/** 我/他发布的旅行 */
	private TextView publishedText;
	/** 我/他发布的旅行条数 */
	private TextView pubDynamicCount;
	/** 我/他参与的旅行 */
	private RelativeLayout joinLayout;
	/** 我/他参与的旅行 */
	private TextView joinText;
	/** 我/他参与的旅行条数 */
	private TextView joinDynamicCount;
	/** 草稿 */
	private RelativeLayout draftsLayout;
	/** 草稿条数 */
	private TextView draftsCount;

	/** id */
	String accountId;
	/**
	 * Dismissed by refreshHeader, when non-null, before the more button is reinstalled on another
	 * user's page.
	 */
	PopupWindow popupWindow;

	@Override
	protected void initHeader() {
		// Generic title; refreshHeader replaces it once the profile loads, with either the
		// own-page title or the user's name.
		actionBarHelper.setTitle(R.string.home_page);
		actionBarHelper.showBackButton();
	}

	@Override
	protected void initViews() {
		// Every lookup goes through getView(), so this must run after onCreateView has returned
		// the inflated layout.
		sendAttentionLayout = (LinearLayout) ViewFinder.findView(getView(), R.id.layout_send_attention);
		attentionLayout = (LinearLayout) ViewFinder.findView(getView(), R.id.layout_attention);
		sendMessageLayout = (LinearLayout) ViewFinder.findView(getView(), R.id.layout_send_message);
		attentionIcon = (ImageView) ViewFinder.findView(getView(), R.id.iv_attention);
		attentionText = (TextView) ViewFinder.findView(getView(), R.id.iv_attention_text);
		followerCount = (TextView) ViewFinder.findView(getView(), R.id.tv_follower);
		followeeCount = (TextView) ViewFinder.findView(getView(), R.id.tv_followee);
		lokerId = (TextView) ViewFinder.findView(getView(), R.id.tv_loker_id);
		bio = (TextView) ViewFinder.findView(getView(), R.id.tv_bio);
		city = (TextView) ViewFinder.findView(getView(), R.id.tv_city);
		avatar = (SimpleDraweeView) ViewFinder.findView(getView(), R.id.img_user_avatar);

		verifyIcon = (ImageView) ViewFinder.findView(getView(), R.id.iv_v);

		followeeLayout = (LinearLayout) ViewFinder.findView(getView(), R.id.layout_followee);
		followerLayout = (LinearLayout) ViewFinder.findView(getView(), R.id.layout_follower);
		dynamicLayout = (RelativeLayout) ViewFinder.findView(getView(), R.id.layout_dynamic);
		dynamicText = (TextView) ViewFinder.findView(getView(), R.id.tv_dynamic);
		dynamicCount = (TextView) ViewFinder.findView(getView(), R.id.tv_dynamic_count);

		createLayout = (RelativeLayout) ViewFinder.findView(getView(), R.id.home_page_layout_create);
		publishedText = (TextView) ViewFinder.findView(getView(), R.id.tv_published);
		pubDynamicCount = (TextView) ViewFinder.findView(getView(), R.id.tv_pubDynamic_count);

		joinLayout = (RelativeLayout) ViewFinder.findView(getView(), R.id.home_page_layout_join);
		joinText = (TextView) ViewFinder.findView(getView(), R.id.tv_join);
		joinDynamicCount = (TextView) ViewFinder.findView(getView(), R.id.tv_joinDynamic_count);

		originNameLayout = (RelativeLayout) ViewFinder.findView(getView(), R.id.layout_origin_name);
		originNameValue = (TextView) ViewFinder.findView(getView(), R.id.tv_origin_value);

		verifyReason = (TextView) ViewFinder.findView(getView(), R.id.tv_verify_reason);
		verifyLayout = (RelativeLayout) ViewFinder.findView(getView(), R.id.layout_verify_v);

		draftsLayout = (RelativeLayout) ViewFinder.findView(getView(), R.id.layout_drafts);
		draftsCount = (TextView) ViewFinder.findView(getView(), R.id.tv_num);

		// The listener fields are built by field initializers in the constructor, so they already
		// exist when they are attached here.
		attentionLayout.setOnClickListener(attentionClickListener);
		sendMessageLayout.setOnClickListener(sendMessageClickListener);
		dynamicLayout.setOnClickListener(dynamicClickListener);

		// The published and joined-travel rows share this fragment's onClick, which switches on
		// the view id.
		createLayout.setOnClickListener(this);
		joinLayout.setOnClickListener(this);
		followeeLayout.setOnClickListener(followeeClickListener);
		followerLayout.setOnClickListener(followerClickListener);

		draftsLayout.setOnClickListener(draftsClickListener);
	}

	@Override
	public Map<String, Object> getParams() {
		// The only request parameter is the account id read from the arguments in onCreate; it is
		// null if newInstance was given null.
		Map<String, Object> params = new HashMap<>();
		params.put("accountId", accountId);
		return params;
	}

	@Override
	public void showParams(Map<String, Object> params) {
		// Closes any loading indicator first, even when the map carries no user.
		if(isProgressShowing()){
			hideProgress();
		}
		// A null user leaves every field as it was.
		user = (User) params.get("user");
		if (user != null) {
			// 判断是登录的账户
			if ((boolean) params.get("isMyHomePage")) {
				// The flag is unboxed from the map, so any map that carries a user must also carry
				// a Boolean under isMyHomePage, or this throws.
				isSelf = true;
			} else {
				isSelf = false;
			}
			// Runs after isSelf is updated, because refreshHeader branches on it.
			refreshHeader();
			ImageUtils.setDraweeUri(avatar, user.getAvatar());
			avatar.setOnClickListener(new HomePageAvatarClickListener(this));
			// 号码
			lokerId.setText(String.format(getString(R.string.home_loker_id), String.valueOf(user.getMyId())));
			// 个人描述
			if (user.getBio() != null && !user.getBio().equals("")) {
				// A null or empty bio or city leaves the previous text in place rather than
				// clearing it.
				bio.setText(user.getBio());
			}

			// 城市
			if (user.getCity() != null && !user.getCity().equals("")) {
				city.setText(user.getCity());
			}

			// Reuses the avatar's existing rounding settings and changes only the border; a gender
			// that is non-empty but matches neither resource string leaves the border as it was.
			final RoundingParams params1 = avatar.getHierarchy().getRoundingParams();
			// Border width comes from the x5 dimension, which getDimension returns in pixels.
			float dimension = context.getResources().getDimension(R.dimen.x5);
			// 性别
			if (user.getGender() != null && !user.getGender().equals("")) {
				if (user.getGender().equals(getResources().getString(R.string.home_gender_man))) {
					params1.setBorder(context.getResources().getColor(R.color.base_avatar_man), dimension);
				} else if (user.getGender().equals(getResources().getString(R.string.home_gender_women))) {
					params1.setBorder(context.getResources().getColor(R.color.base_avatar_women), dimension);
				}
			} else {
				// 性别未知
				params1.setBorder(context.getResources().getColor(R.color.base_avatar_unknown), dimension);

			}
			// The edited rounding settings are written back so that the border change takes
			// effect.
			avatar.getHierarchy().setRoundingParams(params1);

			// A verification flag of 1 shows both the badge and the reason row; any other value
			// hides both.
			if (user.getVerify() == 1) {
				verifyIcon.setVisibility(View.VISIBLE);
				verifyLayout.setVisibility(View.VISIBLE);
				if (user.getVerifyReason() != null) {
					verifyReason.setText(user.getVerifyReason());
				} else {
					verifyReason.setText("");
				}
			}else {
				verifyIcon.setVisibility(View.GONE);
				verifyLayout.setVisibility(View.GONE);
			}
			if (user.getVerifyReason() != null) {
				verifyReason.setText(user.getVerifyReason());
			} else {
				verifyReason.setText("");
			}

			// 关注
			followeeCount.setText(String.valueOf(user.getFolloweeCount()));
			// 粉丝
			followerCount.setText(String.valueOf(user.getFollowerCount()));
			// 我/他的动态
			dynamicCount.setText(String.valueOf(user.getTimelineCount()));
			// 我/他的发布旅行
			pubDynamicCount.setText(String.valueOf(user.getPublishCount()));
			// 我/他的参与旅行
			joinDynamicCount.setText(String.valueOf(user.getJoinCount()));

			// Each of these three strings is a format that takes the pronoun chosen below as its
			// argument.
			String messHis = getResources().getString(R.string.home_page_travel_create);
			String jionHis = getResources().getString(R.string.home_page_travel_join);
			String dy = getResources().getString(R.string.home_page_pub_dynamic);
			String he = "";
			// Pronoun choice: 我 (me) on one's own page, 她 (her) when gender equals the women
			// string, and 他 (him) otherwise, including when gender is unknown.
			if (isSelf) {
				he = "我";
			} else if (user.getGender() != null && user.getGender().equals(getResources().getString(R.string.home_gender_women))) {
				he = "她";
			} else {
				he = "他";
			}

			dynamicText.setText(String.format(dy, he));
			publishedText.setText(String.format(messHis, he));
			joinText.setText(String.format(jionHis, he));


			// The drafts row appears only on one's own page, and its counter is hidden when the
			// presenter reports zero: 3 drafts shows "3", while 0 hides the counter.
			if (isSelf) {
				draftsLayout.setVisibility(View.VISIBLE);
				if(getPresenter().getDraftCount()!=0){
					draftsCount.setText(String.valueOf(getPresenter().getDraftCount()));
					draftsCount.setVisibility(View.VISIBLE);
				}else {
					draftsCount.setVisibility(View.GONE);
				}
			} else {
				draftsLayout.setVisibility(View.GONE);
			}

		}
	}

	@Override
	public void showUserDetail(User user) {
		int textId;
		// Same rule as refreshHeader: isFollowing 1 means the user is already followed, so the
		// button offers unfollow; any other value offers follow.
		if (user.getIsFollowing() == 1) {
			textId = R.string.home_page_unfollow;
			attentionIcon.setImageResource(R.mipmap.ic_cancel_fellow);
		} else {
			textId = R.string.home_page_follow;
			attentionIcon.setImageResource(R.mipmap.ic_add_fellow);
		}
		// 如果是关注状态 显示已关注
		attentionText.setText(textId);
		// Reattaches the same follow listener that initViews set.
		attentionLayout.setOnClickListener(attentionClickListener);
	}

	@Override
	public UserQueryType getQueryType() {
		return UserQueryType.HOME_PAGE_UI;
	}

	/**
	 * Sets the title bar and follow controls from user and isSelf, so both must be set before it
	 * runs, as showParams does.
	 */
	private void refreshHeader() {
		if (isSelf) {
			// Own page: shown with its own title, the alias and follow/message rows are hidden,
			// and the right side is rebuilt with a single edit button.
			actionBarHelper.setTitle(R.string.home_title_self);
			// 自己没有加好友,发消息
			originNameLayout.setVisibility(View.GONE);
			sendAttentionLayout.setVisibility(View.GONE);
			// 编辑个人资料
			actionBarHelper.clearRightButtons();
			actionBarHelper.setTextButton(R.string.home_page_edit, new HomePageCommentClickListener(this), HeaderLayout.LeftOrRight.RIGHT);
		} else {

			// 姓名为空时显示原姓名，不显示别名
			boolean isNameNull = TextUtils.isEmpty(user.getName());
			// The title falls back to originName when name is empty. The alias row shows
			// originName only when name is non-empty and differs from it: name A and originName B
			// give title A with B in the alias row.
			if (isNameNull) {
				actionBarHelper.setTitle(user.getOriginName());
				originNameLayout.setVisibility(View.GONE);
			} else {
				actionBarHelper.setTitle(user.getName());
				if (user.getName().equals(user.getOriginName())) {
					originNameLayout.setVisibility(View.GONE);
				} else {
					originNameValue.setText(user.getOriginName());
					originNameLayout.setVisibility(View.VISIBLE);
				}
			}

			// 不是自己 显示加好友,发消息
			sendAttentionLayout.setVisibility(View.VISIBLE);

			int textId;
			// 如果是关注状态 显示已关注
			if (user.getIsFollowing() == 1) {
				textId = R.string.home_page_unfollow;
				attentionIcon.setImageResource(R.mipmap.ic_cancel_fellow);
			} else {
				textId = R.string.home_page_follow;
				attentionIcon.setImageResource(R.mipmap.ic_add_fellow);
			}
			attentionText.setText(textId);
			// Any open popup is closed before the more button is reinstalled with a fresh
			// listener.
			if (popupWindow != null) {
				popupWindow.dismiss();
			}
			// 显示更多
			actionBarHelper.setImageButton(R.mipmap.ic_more, new HomePagePopupClickListener(this), HeaderLayout.LeftOrRight.RIGHT);
		}
	}

	View.OnClickListener defaultClickListener = new HomePageMarkNameClickListener(this);
	/** 草稿点击 */
	private View.OnClickListener draftsClickListener = new HomePageMenuClickListener(this);
	/**
	 * Each listener gets this fragment so that it can act on its state and views.
	 */
	private View.OnClickListener followerClickListener = new HomePageFollowerClickListener(this);
	private View.OnClickListener followeeClickListener = new HomePageFolloweeClickListener(this);
	private View.OnClickListener attentionClickListener = new HomePageFriendClickListener(this);
	private View.OnClickListener sendMessageClickListener = new HomePageBlockClickListener(this);
	private View.OnClickListener dynamicClickListener = new HomePageDynamicClickListener(this);

	/**
	 * Stores the id under userId, the key that onCreate reads back into accountId.
	 */
	public static HomePageFragment newInstance(String userId) {
		final HomePageFragment f = new HomePageFragment();

		final Bundle args = new Bundle();
		args.putString("userId", userId);
		f.setArguments(args);

		return f;
	}

	@Override
	public void onClick(View v) {
		// Both rows open a list only when the matching count is positive and otherwise show a
		// toast; for example, a publishCount of 0 shows home_no_pub_travel.
		switch (v.getId()) {
			case R.id.home_page_layout_create:
				if (user != null) {
					if (user.getPublishCount() > 0) {
						getNavigator().openUserFragmentManage(accountId,"travelList",null);
					} else {
						DialogUtils.showToast(context, R.string.home_no_pub_travel);
					}
				}
				break;
			case R.id.home_page_layout_join:
				if (user != null) {
					if (user.getJoinCount() > 0) {
						// Unlike the published list, the joined list is opened with an explicit
						// title string.
						getNavigator().openUserFragmentManage(accountId, "joinTravelList", getResources().getString(R.string.join_travel_title));
					} else {
						DialogUtils.showToast(context, R.string.home_no_join_travel);
					}
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Read before super.onCreate runs; getArguments() must be non-null, so the fragment has to
		// be built through newInstance.
		accountId = getArguments().getString("userId");
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without attaching; initViews looks its views up in this layout through
		// getView().
		return inflater.inflate(R.layout.fragment_home_page, container, false);
	}
}
