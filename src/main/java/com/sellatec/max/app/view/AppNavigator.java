/*
 * AppNavigator turns the app's screen requests into Android navigation calls. Most open* methods
 * build an Intent to a target activity, carry their inputs as extras and start it from the held
 * activity. Every show* method builds a fragment, with its inputs in a Bundle or a newInstance
 * factory, and passes it to showFragment, which puts it in R.id.container on the back stack.
 * Methods that take a Fragment start an activity for a result through that fragment, using a fixed
 * or caller-given request code, so the result reaches that fragment's onActivityResult. The only
 * state is the activity given at construction.
 */
package com.sellatec.max.app.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.avoscloud.leanchatlib.model.Running;
import com.avoscloud.leanchatlib.model.RunningPace;
import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.Activity;
import com.sellatec.max.app.entity.Banner;
import com.sellatec.max.app.entity.DraftsStatus;
import com.sellatec.max.app.entity.Goods;
import com.sellatec.max.app.entity.LokerGoods;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.sns.ShareActivity;
import com.sellatec.max.app.sns.ShareObject;
import com.sellatec.max.app.view.activity.AboutActivity;
import com.sellatec.max.app.view.activity.BaseActivity;
import com.sellatec.max.app.view.activity.BindPhoneManagerActivity;
import com.sellatec.max.app.view.activity.CalendarActivity;
import com.sellatec.max.app.view.activity.ChatEditActivity;
import com.sellatec.max.app.view.activity.ChatGroupActivity;
import com.sellatec.max.app.view.activity.ChatInviteActivity;
import com.sellatec.max.app.view.activity.ChatLeanActivity;
import com.sellatec.max.app.view.activity.CityListActivity;
import com.sellatec.max.app.view.activity.ContactListActivity;
import com.sellatec.max.app.view.activity.DisclaimerActivity;
import com.sellatec.max.app.view.activity.DraftsActivity;
import com.sellatec.max.app.view.activity.DynamicCreateActivity;
import com.sellatec.max.app.view.activity.DynamicDetailActivity;
import com.sellatec.max.app.view.activity.ExternalAccountActivity;
import com.sellatec.max.app.view.activity.FeedBackActivity;
import com.sellatec.max.app.view.activity.FindFollowActivity;
import com.sellatec.max.app.view.activity.FolloweeListActivity;
import com.sellatec.max.app.view.activity.FollowerListActivity;
import com.sellatec.max.app.view.activity.FriendAddActivity;
import com.sellatec.max.app.view.activity.HomeEditActivity;
import com.sellatec.max.app.view.activity.HomeInputActivity;
import com.sellatec.max.app.view.activity.HomePageActivity;
import com.sellatec.max.app.view.activity.ImagePagerActivity;
import com.sellatec.max.app.view.activity.IntegralManagerActivity;
import com.sellatec.max.app.view.activity.LoginActivity;
import com.sellatec.max.app.view.activity.LokerIdActivity;
import com.sellatec.max.app.view.activity.LokerMallActivity;
import com.sellatec.max.app.view.activity.LokerTeamActivity;
import com.sellatec.max.app.view.activity.MainActivity;
import com.sellatec.max.app.view.activity.NearListActivity;
import com.sellatec.max.app.view.activity.NotifyDetailActivity;
import com.sellatec.max.app.view.activity.PicTemplateActivity;
import com.sellatec.max.app.view.activity.RecommendActivity;
import com.sellatec.max.app.view.activity.RecorderLittleVideoActivity;
import com.sellatec.max.app.view.activity.RegisterActivity;
import com.sellatec.max.app.view.activity.RegisterSetNicknameActivity;
import com.sellatec.max.app.view.activity.ResetPasswordActivity;
import com.sellatec.max.app.view.activity.RunningActivity;
import com.sellatec.max.app.view.activity.RunningHistoryActivity;
import com.sellatec.max.app.view.activity.RunningInfoActivity;
import com.sellatec.max.app.view.activity.RunningPaceActivity;
import com.sellatec.max.app.view.activity.RunningSettingActivity;
import com.sellatec.max.app.view.activity.SetNewPasswordActivity;
import com.sellatec.max.app.view.activity.SetUpActivity;
import com.sellatec.max.app.view.activity.SystemListActivity;
import com.sellatec.max.app.view.activity.TopicManagerActivity;
import com.sellatec.max.app.view.activity.TravelCreateActivity;
import com.sellatec.max.app.view.activity.TravelDetailActivity;
import com.sellatec.max.app.view.activity.TravelFilterActivity;
import com.sellatec.max.app.view.activity.TravelPartnerActivity;
import com.sellatec.max.app.view.activity.TravelTagsActivity;
import com.sellatec.max.app.view.activity.UserDynamicManagerActivity;
import com.sellatec.max.app.view.activity.UserFragmentManageActivity;
import com.sellatec.max.app.view.activity.VideoPlayActivity;
import com.sellatec.max.app.view.activity.WebActivity;
import com.sellatec.max.app.view.fragment.AboutFragment;
import com.sellatec.max.app.view.fragment.BindPhoneForCodeFragment;
import com.sellatec.max.app.view.fragment.BindSetPassFragment;
import com.sellatec.max.app.view.fragment.CalendarFragment;
import com.sellatec.max.app.view.fragment.ChatDetailFragment;
import com.sellatec.max.app.view.fragment.ChatEditFragment;
import com.sellatec.max.app.view.fragment.ChatFragment;
import com.sellatec.max.app.view.fragment.ChatGroupFragment;
import com.sellatec.max.app.view.fragment.ChatInviteFragment;
import com.sellatec.max.app.view.fragment.ContactListFragment;
import com.sellatec.max.app.view.fragment.CustomCrashFragment;
import com.sellatec.max.app.view.fragment.DisclaimerFragment;
import com.sellatec.max.app.view.fragment.DraftsFragment;
import com.sellatec.max.app.view.fragment.DynamicCreateFragment;
import com.sellatec.max.app.view.fragment.DynamicDetailFragment;
import com.sellatec.max.app.view.fragment.DynamicTopicListFragment;
import com.sellatec.max.app.view.fragment.DynamicUserListFragment;
import com.sellatec.max.app.view.fragment.ExternalAccountFragment;
import com.sellatec.max.app.view.fragment.FeedBackFragment;
import com.sellatec.max.app.view.fragment.FollowWithFindFragment;
import com.sellatec.max.app.view.fragment.FolloweeListFragment;
import com.sellatec.max.app.view.fragment.FollowerListFragment;
import com.sellatec.max.app.view.fragment.FriendAddFragment;
import com.sellatec.max.app.view.fragment.GoodsDetailFragment;
import com.sellatec.max.app.view.fragment.HomeEditFragment;
import com.sellatec.max.app.view.fragment.HomeInputFragment;
import com.sellatec.max.app.view.fragment.HomePageFragment;
import com.sellatec.max.app.view.fragment.IntegralSubmitFragment;
import com.sellatec.max.app.view.fragment.JoinTravelListFragment;
import com.sellatec.max.app.view.fragment.LoginFragment;
import com.sellatec.max.app.view.fragment.LokerEarnIntegralFragment;
import com.sellatec.max.app.view.fragment.LokerGoodsDetailFragment;
import com.sellatec.max.app.view.fragment.LokerGoodsListFragment;
import com.sellatec.max.app.view.fragment.LokerIdFragment;
import com.sellatec.max.app.view.fragment.LokerIntegralFragment;
import com.sellatec.max.app.view.fragment.MemberListFragment;
import com.sellatec.max.app.view.fragment.MyIntegralListFragment;
import com.sellatec.max.app.view.fragment.NearListFragment;
import com.sellatec.max.app.view.fragment.NotifyDetailFragment;
import com.sellatec.max.app.view.fragment.OrderDetailFragment;
import com.sellatec.max.app.view.fragment.OrderListFragment;
import com.sellatec.max.app.view.fragment.OrderSubmitFragment;
import com.sellatec.max.app.view.fragment.RecommendFragment;
import com.sellatec.max.app.view.fragment.RecordVideoFragment;
import com.sellatec.max.app.view.fragment.RegisterCheckCodeFragment;
import com.sellatec.max.app.view.fragment.RegisterSetNicknameFragment;
import com.sellatec.max.app.view.fragment.ResetPasswordFragment;
import com.sellatec.max.app.view.fragment.RunningFragment;
import com.sellatec.max.app.view.fragment.RunningHistoryFragment;
import com.sellatec.max.app.view.fragment.RunningPaceFragment;
import com.sellatec.max.app.view.fragment.RunningSettingFragment;
import com.sellatec.max.app.view.fragment.SetNewPasswordFragment;
import com.sellatec.max.app.view.fragment.SetUpFragment;
import com.sellatec.max.app.view.fragment.ShareInviteCodeFragment;
import com.sellatec.max.app.view.fragment.SystemListFragment;
import com.sellatec.max.app.view.fragment.TeamListFragment;
import com.sellatec.max.app.view.fragment.TopicFragment;
import com.sellatec.max.app.view.fragment.TravelCreateFragment;
import com.sellatec.max.app.view.fragment.TravelDetailFragment;
import com.sellatec.max.app.view.fragment.TravelFilterFragment;
import com.sellatec.max.app.view.fragment.TravelListFragment;
import com.sellatec.max.app.view.fragment.TravelPartnerListFragment;
import com.sellatec.max.app.view.fragment.TravelPicTemplateFragment;
import com.sellatec.max.app.view.fragment.TravelPraiseListFragment;
import com.sellatec.max.app.view.fragment.TravelTagsFragment;
import com.sellatec.max.app.view.fragment.VideoPlayFragment;
import com.sellatec.max.app.view.fragment.WebFragment;
import com.sellatec.max.app.view.fragment.WelcomeFragment;
import com.wq.photo.MediaChoseActivity;

import java.io.File;
import java.util.Date;
import java.util.List;

public class AppNavigator implements PageNavigator {
	/**
	 * Host activity: it is the Context for intents, the launcher for open* calls, and the owner of
	 * the support FragmentManager that showFragment uses. Holding it here keeps the activity
	 * reachable for as long as the navigator is.
	 */
	private BaseActivity activity;

	/**
	 * A navigator is bound to one activity, so show* calls always land in that activity's
	 * container; a screen hosted in another activity needs its own navigator.
	 */
	public AppNavigator(BaseActivity activity) {
		this.activity = activity;
	}

	// Replaces the content of R.id.container, adds to back stack, uses the open transition (4097)
	private void showFragment(Fragment fragment) {
		// Only GoodsDetailFragment gets a tag, so other code can find it with
		// findFragmentByTag("GoodsDetailFragment") while it is in the container; every other
		// fragment is added without a tag. The tag string is the lookup key, so changing it here
		// breaks any lookup by that name.
		if (fragment instanceof GoodsDetailFragment) {
			activity.getSupportFragmentManager().beginTransaction()
					.replace(R.id.container, fragment, "GoodsDetailFragment")
					.addToBackStack((String) null).setTransition(4097).commitAllowingStateLoss();
		} else {
			// replace removes the fragment currently in R.id.container before adding the new one,
			// and addToBackStack lets Back restore the previous one. The commit is scheduled, not
			// run, so the fragment is not yet attached when this returns. commitAllowingStateLoss
			// does not throw IllegalStateException after the activity has saved its state, as
			// commit would; a transaction made then may be lost if the activity is recreated.
			activity.getSupportFragmentManager().beginTransaction()
					.replace(R.id.container, fragment).addToBackStack((String) null).setTransition(4097).commitAllowingStateLoss();
		}
	}

	@Override
	public void openFindFollow() {
		Intent intent = new Intent(activity, FindFollowActivity.class);
		activity.startActivity(intent);
	}

	@Override
	public void openTopic(String topicTitle) {
		// The "type" value "topic" goes with the title; a null topicTitle is put as a null extra
		// and the activity still starts.
		Intent intent = new Intent(activity, TopicManagerActivity.class);
		intent.putExtra("type", "topic");
		intent.putExtra("topicTitle", topicTitle);
		activity.startActivity(intent);
	}

	@Override
	public void showFollowWithFind() {
		showFragment(new FollowWithFindFragment());
	}

	@Override
	public void showTopic(String topicTitle) {
		showFragment(TopicFragment.newInstance(topicTitle));
	}

	@Override
	public void openRecommend() {
		Intent intent = new Intent(activity, RecommendActivity.class);
		activity.startActivity(intent);
	}

	@Override
	public void showRecommend() {
		showFragment(new RecommendFragment());
	}

	@Override
	public void openDisclaimer() {
		Intent intent = new Intent(activity, DisclaimerActivity.class);
		activity.startActivity(intent);
	}

	@Override
	public void showDisclaimer() {
		showFragment(new DisclaimerFragment());
	}

	@Override
	public void showWelcome() {
		showFragment(new WelcomeFragment());
	}

	@Override
	public void openDrafts() {
		Intent intent = new Intent(activity, DraftsActivity.class);
		activity.startActivity(intent);
	}

	@Override
	public void openMyIntegral() {
		// Six methods here start IntegralManagerActivity, told apart only by the "type" string:
		// myIntegral, lokerLife, earn_integral, share_friends, goodsDetail and
		// type_integral_submit. A new entry point needs a type value not already in that set.
		Intent intent = new Intent(activity, IntegralManagerActivity.class);
		intent.putExtra("type", "myIntegral");
		activity.startActivity(intent);
	}

	@Override
	public void showMyIntegralList() {
		showFragment(new MyIntegralListFragment());
	}

	@Override
	public void openLokerGoodsList() {
		Intent intent = new Intent(activity, LokerMallActivity.class);
		// Five methods start LokerMallActivity, each with its own fragmentType: 0 here, 1 in
		// openLokerGoodsDetail, 2 in openOrderSubmit, 4 in openOrderList and 5 in openOrderDetail.
		// This class never sends 3, and the values must stay distinct.
		intent.putExtra("fragmentType", 0);
		activity.startActivity(intent);
	}

	@Override
	public void showLokerGoodsList() {
		showFragment(new LokerGoodsListFragment());
	}

	@Override
	public void openOrderList() {
		Intent intent = new Intent(activity, LokerMallActivity.class);
		intent.putExtra("fragmentType", 4);
		activity.startActivity(intent);
	}

	@Override
	public void showOrderList() {
		showFragment(new OrderListFragment());
	}

	@Override
	public void openLokerIntegral() {
		// The type sent is "lokerLife". The matching fragment elsewhere in this class is
		// LokerIntegralFragment, so the string is the link, whatever the method is named.
		Intent intent = new Intent(activity, IntegralManagerActivity.class);
		intent.putExtra("type", "lokerLife");
		activity.startActivity(intent);
	}

	@Override
	public void showLokerIntegral() {
		showFragment(new LokerIntegralFragment());
	}

	@Override
	public void openEarnIntegral() {
		Intent intent = new Intent(activity, IntegralManagerActivity.class);
		intent.putExtra("type", "earn_integral");
		activity.startActivity(intent);
	}

	@Override
	public void showEarnIntegral() {
		showFragment(new LokerEarnIntegralFragment());
	}

	@Override
	public void openShareFriends() {
		Intent intent = new Intent(activity, IntegralManagerActivity.class);
		intent.putExtra("type", "share_friends");
		activity.startActivity(intent);
	}

	@Override
	public void showDrafts() {
		showFragment(new DraftsFragment());
	}

	@Override
	public void showShareInviteCode() {
		showFragment(new ShareInviteCodeFragment());
	}

	@Override
	public void openBindPhoneForCode() {
		// "bindForCode" here and "bindForPhone" in openBindPhone are the two type values sent to
		// BindPhoneManagerActivity; only the phone variant adds a number.
		Intent intent = new Intent(activity, BindPhoneManagerActivity.class);
		intent.putExtra("type", "bindForCode");
		activity.startActivity(intent);
	}

	@Override
	public void showBindPhoneForCode() {
		showFragment(new BindPhoneForCodeFragment());
	}

	@Override
	public void openRunning() {
		Intent intent = new Intent(activity, RunningActivity.class);
		activity.startActivity(intent);
	}

	@Override
	public void showRunning() {
		showFragment(new RunningFragment());
	}

	@Override
	public void openRunningHistory() {
		Intent intent = new Intent(activity, RunningHistoryActivity.class);
		activity.startActivity(intent);
	}

	@Override
	public void showCustomCrash() {
		showFragment(new CustomCrashFragment());
	}

	@Override
	public void openNotifyDetail(int type) {
		Intent intent = new Intent(activity, NotifyDetailActivity.class);
		// The type goes as an int extra under "type", unlike the string "type" extras sent to
		// other activities. showNotifyDetail passes the same value under the same key as a
		// fragment argument.
		intent.putExtra("type", type);
		activity.startActivity(intent);
	}

	@Override
	public void openImagePager(int position, List<String> images) {
		// Hands off to ImagePagerActivity.start with the start index and list; nothing here checks
		// that position lies inside the list.
		ImagePagerActivity.start(activity, position, images);
	}

	@Override
	public void recordLittleVideo(Fragment fragment) {
		// The recorder is started through the fragment with request code 12, so its result arrives
		// in that fragment's onActivityResult, not the activity's. The fragment must be attached,
		// since getActivity() supplies the Context.
		fragment.startActivityForResult(new Intent(fragment.getActivity(), RecorderLittleVideoActivity.class), 12);
	}

	@Override
	public void pickMedia(Fragment fragment, int maxCount) {
		Intent intent = new Intent(fragment.getActivity(), MediaChoseActivity.class);
		// Only a maxCount of exactly 1 selects chose_mode 0 and sends no count. Any other value,
		// including 0 or a negative number, selects chose_mode 1 with that value as
		// max_chose_count. For example, maxCount 9 sends chose_mode 1 and max_chose_count 9. The
		// result comes back under the fixed request code 5.
		if (maxCount == 1) {
			intent.putExtra("chose_mode", 0);
		} else {
			intent.putExtra("chose_mode", 1);
			intent.putExtra("max_chose_count", maxCount);
		}
		fragment.startActivityForResult(intent, 5);
	}

	@Override
	public void pickMediaWithRequestCode(Fragment fragment, int maxCount, int requestCode) {
		// Same extras as pickMedia; only the request code is the caller's, so two pickers in one
		// fragment can be told apart in onActivityResult.
		Intent intent = new Intent(fragment.getActivity(), MediaChoseActivity.class);
		if (maxCount == 1) {
			intent.putExtra("chose_mode", 0);
		} else {
			intent.putExtra("chose_mode", 1);
			intent.putExtra("max_chose_count", maxCount);
		}
		fragment.startActivityForResult(intent, requestCode);
	}

	@Override
	public void pickDateRange(Fragment fragment, int requestCode, Date startDate, Date endDate) {
		Intent intent = new Intent(fragment.getActivity(),
				CalendarActivity.class);
		// Both dates go as Serializable extras and may be null. The request code is sent both as
		// the "requestCode" extra and as the request code of the call, so the started activity can
		// read it as well.
		intent.putExtra("startDate", startDate);
		intent.putExtra("endDate", endDate);
		intent.putExtra("requestCode", requestCode);
		fragment.startActivityForResult(intent, requestCode);
	}

	@Override
	public void takePhoto(Fragment fragment, File photoFile) {
		// The action is MediaStore.ACTION_IMAGE_CAPTURE and "output" is MediaStore.EXTRA_OUTPUT,
		// so the camera app writes the full image to photoFile rather than returning a thumbnail.
		// The caller reads that file after a result arrives under request code 6, so photoFile
		// must be a path the camera app can write.
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		intent.putExtra("output", Uri.fromFile(photoFile));
		intent.putExtra("android.intent.extra.screenOrientation", 2);
		fragment.startActivityForResult(intent, 6);
	}

	@Override
	public void takePhotoWithRequestCode(Fragment fragment, File photoFile, int requestCode) {
		// Same camera request as takePhoto, but under the caller's request code instead of 6.
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		intent.putExtra("output", Uri.fromFile(photoFile));
		intent.putExtra("android.intent.extra.screenOrientation", 2);
		fragment.startActivityForResult(intent, requestCode);
	}

	@Override
	public void pickTravelTags(Fragment fragment, String currTags) {
		Intent intent = new Intent(fragment.getActivity(), TravelTagsActivity.class);
		// The current tags go in as "tags", so the picker can start from them; the result returns
		// under request code 2.
		intent.putExtra("tags", currTags);
		fragment.startActivityForResult(intent, 2);
	}

	@Override
	public void editChatInfo(Fragment fragment, String type, String title, String oldName) {
		// type, title and oldName travel as plain string extras and may be null; the result comes
		// back under request code 8.
		Intent intent = new Intent(fragment.getActivity(),
				ChatEditActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("type", type);
		intent.putExtra("oldName", oldName);
		fragment.startActivityForResult(intent, 8);
	}

	@Override
	public void pickChatInvitees(Fragment fragment, String from, int maxNum) {
		Intent intent = new Intent(fragment.getActivity(), ChatInviteActivity.class);
		// maxNum is sent as key_max_num, and the result comes back under request code 10.
		// pickChatInviteesWithoutLimit sends -1 through here. These keys match the ones
		// showChatInvite puts in the fragment's Bundle.
		intent.putExtra("key_from", from);
		intent.putExtra("key_max_num", maxNum);
		fragment.startActivityForResult(intent, 10);
	}

	@Override
	public void openTravelPartners(Fragment fragment, String travelId,
			String travelTitle, String conversationId, boolean isFinish) {
		// Although a fragment is passed in, the activity is started with startActivity on the held
		// activity, so no result reaches the fragment; the fragment only supplies the Context.
		Intent intent = new Intent(fragment.getActivity(),
				TravelPartnerActivity.class);
		intent.putExtra("travelId", travelId);
		intent.putExtra("travelTitle", travelTitle);
		intent.putExtra("conversationId", conversationId);
		intent.putExtra("isFinish", isFinish);
		activity.startActivity(intent);
	}

	@Override
	public void openRunningInfo(Running mRunning) {
		Intent intent = new Intent(activity, RunningInfoActivity.class);
		// Running is put whole as an extra, so it must stay Serializable or Parcelable for this
		// call to compile. The same "running" key carries a RunningPace in openRunningPace.
		intent.putExtra("running", mRunning);
		activity.startActivity(intent);
	}

	@Override
	public void openRunningPace(RunningPace mRunning) {
		Intent intent = new Intent(activity, RunningPaceActivity.class);
		intent.putExtra("running", mRunning);
		activity.startActivity(intent);
	}

	@Override
	public void showTravelCreate(Activity act, boolean isUpdate) {
		// act and isUpdate always reach the factory here, even when act is null, unlike
		// openTravelCreate, which drops both extras for a null act.
		showFragment(TravelCreateFragment.newInstance(act, isUpdate));
	}

	@Override
	public void openWeb(Banner banner) {
		Intent intent = new Intent(activity, WebActivity.class);
		// Banner is Serializable, as the putSerializable call in showWeb shows, so it travels in
		// the intent under "banner".
		intent.putExtra("banner", banner);
		activity.startActivity(intent);
	}

	@Override
	public void openDynamicCreate(DraftsStatus status, String topic) {
		Intent intent = new Intent(activity, DynamicCreateActivity.class);
		// Both extras may be null; they are the same pair that showDynamicCreate hands to
		// DynamicCreateFragment.newInstance.
		intent.putExtra("drafts_status", status);
		intent.putExtra("topic_title", topic);
		activity.startActivity(intent);
	}

	@Override
	public void openGoodsDetail(Goods goods) {
		Intent intent = new Intent(activity, IntegralManagerActivity.class);
		intent.putExtra("type", "goodsDetail");
		// The goods go under "goods" with type goodsDetail; openIntegralSubmit uses the same key
		// with a different type.
		intent.putExtra("goods", goods);
		activity.startActivity(intent);
	}

	@Override
	public void openLokerGoodsDetail(LokerGoods lokerGoods) {
		Intent intent = new Intent(activity, LokerMallActivity.class);
		intent.putExtra("fragmentType", 1);
		// The key here is "lokerGoods", while openOrderSubmit sends the same LokerGoods type under
		// "goods"; a change to either key must match its own fragmentType.
		intent.putExtra("lokerGoods", lokerGoods);
		activity.startActivity(intent);
	}

	@Override
	public void showChat(User follow) {
		Bundle bundle = new Bundle();
		// Arguments set with setArguments stay with the fragment and are restored if the system
		// recreates it, which constructor parameters would not be.
		bundle.putSerializable("user", follow);
		ChatFragment chatFragment = new ChatFragment();
		chatFragment.setArguments(bundle);
		showFragment(chatFragment);
	}

	@Override
	public void openShare(ShareObject shareObject) {
		Intent intent = new Intent(activity, ShareActivity.class);
		intent.putExtra("data", shareObject);
		activity.startActivity(intent);
	}

	@Override
	public void showFriendAdd(Boolean isHideSearch, String type) {
		showFragment(FriendAddFragment.newInstance(isHideSearch, type));
	}

	@Override
	public void openVideoPlay(String address) {
		Intent intent = new Intent(activity, VideoPlayActivity.class);
		// The address goes under "videoUrl"; showVideoPlay passes the same string to
		// VideoPlayFragment.newInstance instead.
		intent.putExtra("videoUrl", address);
		activity.startActivity(intent);
	}

	@Override
	public void showChatInvite(String from, int maxNum) {
		Bundle bundle = new Bundle();
		// Same keys and values that pickChatInvitees puts in its intent, here as fragment
		// arguments.
		bundle.putString("key_from", from);
		bundle.putInt("key_max_num", maxNum);
		ChatInviteFragment inviteFragment = new ChatInviteFragment();
		inviteFragment.setArguments(bundle);
		showFragment(inviteFragment);
	}

	@Override
	public void openRegisterSetNickname(String phone, String smsCode) {
		Intent intent = new Intent(activity, RegisterSetNicknameActivity.class);
		// The phone goes under "phoneNum" together with the SMS code.
		intent.putExtra("phoneNum", phone);
		intent.putExtra("smsCode", smsCode);
		activity.startActivity(intent);
	}

	@Override
	public void openUserFragmentManage(String userId, String type, String title) {
		Intent intent = new Intent(activity, UserFragmentManageActivity.class);
		intent.putExtra("userId", userId);
		intent.putExtra("type", type);
		intent.putExtra("title", title);
		activity.startActivity(intent);
	}

	@Override
	public void showHomeInput(String userId, String type, String title, String originalValue) {
		// Same four values that openHomeInput puts as extras under title, type, userId and
		// originalValue, passed here to the fragment factory.
		showFragment(HomeInputFragment.newInstance(userId, type, title, originalValue));
	}

	@Override
	public void showTravelPartnerList(String travelId, String travelTitle,
			String conversationId, boolean isFinish) {
		showFragment(TravelPartnerListFragment.newInstance(travelId, travelTitle,
				conversationId, isFinish));
	}

	@Override
	public void showFolloweeList(String userId, boolean hasHeader) {
		// Identical arguments to showFollowerList; only the fragment class differs.
		// openFolloweeList sends userId alone, with no hasHeader.
		Bundle bundle = new Bundle();
		bundle.putString("userId", userId);
		bundle.putBoolean("hasHeader", hasHeader);
		FolloweeListFragment followeeListFragment = new FolloweeListFragment();
		followeeListFragment.setArguments(bundle);
		showFragment(followeeListFragment);
	}

	@Override
	public void showCalendar(Date startDate, Date endDate) {
		showFragment(CalendarFragment.newInstance(startDate, endDate));
	}

	@Override
	public void showLogin(boolean isOnStart, boolean isHomePage) {
		showFragment(LoginFragment.newInstance(isOnStart, isHomePage));
	}

	@Override
	public void showDynamicTopicList() {
		showFragment(new DynamicTopicListFragment());
	}

	@Override
	public void showRunningHistory() {
		showFragment(new RunningHistoryFragment());
	}

	@Override
	public void openRunningSetting() {
		Intent intent = new Intent(activity, RunningSettingActivity.class);
		activity.startActivity(intent);
	}

	@Override
	public void openLokerId() {
		Intent intent = new Intent(activity, LokerIdActivity.class);
		activity.startActivity(intent);
	}

	@Override
	public void showRunningSetting() {
		showFragment(new RunningSettingFragment());
	}

	@Override
	public void showLokerId() {
		showFragment(new LokerIdFragment());
	}

	@Override
	public void openLokerTeam() {
		Intent intent = new Intent(activity, LokerTeamActivity.class);
		activity.startActivity(intent);
	}

	@Override
	public void showTeamList() {
		showFragment(new TeamListFragment());
	}

	@Override
	public void showRecordVideo() {
		showFragment(new RecordVideoFragment());
	}

	@Override
	public void showNotifyDetail(int type) {
		Bundle bundle = new Bundle();
		bundle.putInt("type", type);
		NotifyDetailFragment notifyDetailFragment = new NotifyDetailFragment();
		notifyDetailFragment.setArguments(bundle);
		showFragment(notifyDetailFragment);
	}

	@Override
	public void pickTravelFilter(Fragment fragment) {
		// The filter result comes back to the fragment under request code 4.
		fragment.startActivityForResult(new Intent(fragment.getActivity(),
				TravelFilterActivity.class), 4);
	}

	@Override
	public void cropPhoto(Fragment fragment, File photoFile) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(Uri.fromFile(photoFile), "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 300);
		intent.putExtra("outputY", 300);
		intent.putExtra("scale", true);
		intent.putExtra("return-data", true);
		fragment.startActivityForResult(intent, 9);
	}

	@Override
	public void pickChatInviteesWithoutLimit(Fragment fragment, String from) {
		// Request code 10 and all extras are the same as in pickChatInvitees; only maxNum is fixed
		// at -1.
		pickChatInvitees(fragment, from, -1);
	}

	@Override
	public void showRunningPace(RunningPace mRunning) {
		showFragment(RunningPaceFragment.newInstance(mRunning));
	}

	@Override
	public void openTravelCreate(Activity act, boolean isUpdate) {
		Intent intent = new Intent(activity, TravelCreateActivity.class);
		if (act != null) {
			// Extras are put only when act is non-null. With a null act, isUpdate is dropped too,
			// so the activity gets neither an "activity" nor an "isUpdate" extra.
			intent.putExtra("activity", act);
			intent.putExtra("isUpdate", isUpdate);
		}
		activity.startActivity(intent);
	}

	@Override
	public void showWeb(Banner banner) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("banner", banner);
		WebFragment webFragment = new WebFragment();
		webFragment.setArguments(bundle);
		showFragment(webFragment);
	}

	@Override
	public void showDynamicCreate(DraftsStatus status, String topic) {
		showFragment(DynamicCreateFragment.newInstance(status, topic));
	}

	@Override
	public void showGoodsDetail(Goods goods) {
		showFragment(GoodsDetailFragment.newInstance(goods));
	}

	@Override
	public void showLokerGoodsDetail(LokerGoods lokerGoods) {
		showFragment(LokerGoodsDetailFragment.newInstance(lokerGoods));
	}

	@Override
	public void openFriendAdd(Boolean isHideSearch, String type) {
		Intent intent = new Intent(activity, FriendAddActivity.class);
		// The type argument goes under the key "title", not "type". isHideSearch is a boxed
		// Boolean, so Java picks the Serializable overload of putExtra and a null is stored as
		// null rather than false.
		intent.putExtra("isHideSearch", isHideSearch);
		intent.putExtra("title", type);
		activity.startActivity(intent);
	}

	@Override
	public void showVideoPlay(String address) {
		showFragment(VideoPlayFragment.newInstance(address));
	}

	@Override
	public void showRegisterSetNickname(String phone, String smsCode) {
		showFragment(RegisterSetNicknameFragment.newInstance(phone, smsCode));
	}

	@Override
	public void showChatEdit(String type, String title, String oldName) {
		showFragment(ChatEditFragment.newInstance(type, title, oldName));
	}

	@Override
	public void openHomeInput(String userId, String type, String title, String originalValue) {
		Intent intent = new Intent(activity, HomeInputActivity.class);
		// Same four values as showHomeInput, put as string extras; any of them may be null.
		intent.putExtra("title", title);
		intent.putExtra("type", type);
		intent.putExtra("userId", userId);
		intent.putExtra("originalValue", originalValue);
		activity.startActivity(intent);
	}

	@Override
	public void showFollowerList(String userId, boolean hasHeader) {
		Bundle bundle = new Bundle();
		bundle.putString("userId", userId);
		bundle.putBoolean("hasHeader", hasHeader);
		FollowerListFragment followerListFragment = new FollowerListFragment();
		followerListFragment.setArguments(bundle);
		showFragment(followerListFragment);
	}

	@Override
	public void openLogin(boolean isOnStart, boolean isHomePage) {
		Intent intent = new Intent(activity, LoginActivity.class);
		intent.putExtra("isOnStart", isOnStart);
		intent.putExtra("isHomePage", isHomePage);
		// Unlike the fragment-based pickers, login is started for a result on the activity itself
		// with request code 0, so the answer reaches the host activity's onActivityResult, not a
		// fragment.
		activity.startActivityForResult(intent, 0);
	}

	@Override
	public void showTravelList() {
		showFragment(new TravelListFragment());
	}

	@Override
	public void pickCity(Fragment fragment) {
		// The chosen city returns to the fragment under request code 3.
		fragment.startActivityForResult(new Intent(fragment.getActivity(),
				CityListActivity.class), 3);
	}

	@Override
	public void showIntegralSubmit(Goods goods) {
		showFragment(IntegralSubmitFragment.newInstance(goods));
	}

	@Override
	public void openOrderSubmit(LokerGoods lokerGoods) {
		Intent intent = new Intent(activity, LokerMallActivity.class);
		intent.putExtra("fragmentType", 2);
		// The LokerGoods goes under "goods" here, not "lokerGoods" as in openLokerGoodsDetail.
		intent.putExtra("goods", lokerGoods);
		activity.startActivity(intent);
	}

	@Override
	public void showHomeEdit(String uid) {
		showFragment(HomeEditFragment.newInstance(uid));
	}

	@Override
	public void showJoinTravelList(String travelId, String travelTitle) {
		showFragment(JoinTravelListFragment.newInstance(travelId, travelTitle));
	}

	@Override
	public void showTravelDetail() {
		showFragment(new TravelDetailFragment());
	}

	@Override
	public void pickPicTemplate(Fragment fragment) {
		// The picked template returns to the fragment under request code 7.
		fragment.startActivityForResult(new Intent(fragment.getActivity(),
				PicTemplateActivity.class), 7);
	}

	@Override
	public void openIntegralSubmit(Goods goods) {
		Intent intent = new Intent(activity, IntegralManagerActivity.class);
		intent.putExtra("type", "type_integral_submit");
		intent.putExtra("goods", goods);
		activity.startActivity(intent);
	}

	@Override
	public void showOrderSubmit(LokerGoods lokerGoods) {
		showFragment(OrderSubmitFragment.newInstance(lokerGoods));
	}

	@Override
	public void showHomePage(String uid) {
		showFragment(HomePageFragment.newInstance(uid));
	}

	@Override
	public void openUserDynamicManager(String userId, String title) {
		Intent intent = new Intent(activity, UserDynamicManagerActivity.class);
		intent.putExtra("userId", userId);
		intent.putExtra("title", title);
		activity.startActivity(intent);
	}

	@Override
	public void showTravelFilter() {
		showFragment(new TravelFilterFragment());
	}

	@Override
	public void openSetNewPassword(String smsCode) {
		Intent intent = new Intent(activity, SetNewPasswordActivity.class);
		intent.putExtra("smsCode", smsCode);
		activity.startActivity(intent);
	}

	@Override
	public void showDynamicUserList(String userId, String type) {
		showFragment(DynamicUserListFragment.newInstance(userId, type));
	}

	@Override
	public void showRegisterCheckCode() {
		showFragment(new RegisterCheckCodeFragment());
	}

	@Override
	public void showSetNewPassword(String smsCode) {
		showFragment(SetNewPasswordFragment.newInstance(smsCode));
	}

	@Override
	public void openMain(String type, String value) {
		Intent intent = new Intent(activity, MainActivity.class);
		// type must not be null, since equals is called on it. For "MainTabIdx", value must parse
		// as a decimal integer: "2" sends the number 2 under MainTabIdx, while "abc" throws
		// NumberFormatException before anything starts. Any other type sends both strings as
		// intent_key and intent_value.
		if (type.equals("MainTabIdx")) {
			intent.putExtra("MainTabIdx", Integer.valueOf(value));
		} else {
			intent.putExtra("intent_key", type);
			intent.putExtra("intent_value", value);
		}
		activity.startActivity(intent);
	}

	@Override
	public void showResetPassword() {
		showFragment(new ResetPasswordFragment());
	}

	@Override
	public void showTravelTags(String tags) {
		showFragment(TravelTagsFragment.newInstance(tags));
	}

	@Override
	public void showMemberList() {
		// The fragment's title comes from TITLE_ARG; the join title is the one the code names.
		Bundle bundle = new Bundle();
		bundle.putString(MemberListFragment.TITLE_ARG, activity.getString(R.string.member_list_join));
		MemberListFragment memberListFragment = new MemberListFragment();
		memberListFragment.setArguments(bundle);
		showFragment(memberListFragment);
	}

	@Override
	public void openTravelDetail(String activityId) {
		Intent intent = new Intent(activity, TravelDetailActivity.class);
		intent.putExtra("activityId", activityId);
		activity.startActivity(intent);
	}

	@Override
	public void showNearList() {
		showFragment(new NearListFragment());
	}

	@Override
	public void openHomeEdit(String accountId) {
		Intent intent = new Intent(activity, HomeEditActivity.class);
		// The id goes under "accountId" here, while openHomePage uses "userId" for its id.
		intent.putExtra("accountId", accountId);
		activity.startActivity(intent);
	}

	@Override
	public void openRegister() {
		Intent intent = new Intent(activity, RegisterActivity.class);
		activity.startActivity(intent);
	}

	@Override
	public void openHomePage(String userId) {
		Intent intent = new Intent(activity, HomePageActivity.class);
		intent.putExtra("userId", userId);
		activity.startActivity(intent);
	}

	@Override
	public void openResetPassword() {
		Intent intent = new Intent(activity, ResetPasswordActivity.class);
		activity.startActivity(intent);
	}

	@Override
	public void openExternalAccount(String userId) {
		Intent intent = new Intent(activity, ExternalAccountActivity.class);
		intent.putExtra("userId", userId);
		activity.startActivity(intent);
	}

	@Override
	public void openNearList() {
		Intent intent = new Intent(activity, NearListActivity.class);
		activity.startActivity(intent);
	}

	@Override
	public void showExternalAccount(String userId) {
		showFragment(ExternalAccountFragment.newInstance(userId));
	}

	@Override
	public void openSetUp() {
		Intent intent = new Intent(activity, SetUpActivity.class);
		activity.startActivity(intent);
	}

	@Override
	public void showTravelListWithExtra(String ext) {
		// Same fragment class as showTravelList, built through the factory with the extra string
		// instead of the plain constructor.
		showFragment(TravelListFragment.newInstance(ext));
	}

	@Override
	public void showSetUp() {
		showFragment(new SetUpFragment());
	}

	@Override
	public void chatWithUser(String userId) {
		// Chat start is handed to a static helper on ChatLeanActivity, which takes the host
		// activity as its Context; openConversation and reopenConversation differ only in which
		// helper they call.
		ChatLeanActivity.startChatWithUserId(activity, userId);
	}

	@Override
	public void openFeedBack() {
		Intent intent = new Intent(activity, FeedBackActivity.class);
		activity.startActivity(intent);
	}

	@Override
	public void openConversation(String conversationId) {
		ChatLeanActivity.openConversationById(activity, conversationId);
	}

	@Override
	public void showFeedBack() {
		showFragment(new FeedBackFragment());
	}

	@Override
	public void reopenConversation(String conversationId) {
		ChatLeanActivity.reopenConversationById(activity, conversationId);
	}

	@Override
	public void openAbout() {
		Intent intent = new Intent(activity, AboutActivity.class);
		activity.startActivity(intent);
	}

	@Override
	public void showTravelPraiseList(String activityId) {
		showFragment(TravelPraiseListFragment.newInstance(activityId));
	}

	@Override
	public void showAbout() {
		showFragment(new AboutFragment());
	}

	@Override
	public void openDynamicDetail(String dynamicId) {
		Intent intent = new Intent(activity, DynamicDetailActivity.class);
		intent.putExtra("dynamicId", dynamicId);
		activity.startActivity(intent);
	}

	@Override
	public void openSystemList() {
		Intent intent = new Intent(activity, SystemListActivity.class);
		activity.startActivity(intent);
	}

	@Override
	public void showDynamicDetail(String dynamicId) {
		showFragment(DynamicDetailFragment.newInstance(dynamicId));
	}

	@Override
	public void showSystemList() {
		showFragment(new SystemListFragment());
	}

	@Override
	public void openFolloweeList(String userId) {
		Intent intent = new Intent(activity, FolloweeListActivity.class);
		intent.putExtra("userId", userId);
		activity.startActivity(intent);
	}

	@Override
	public void showChatDetail() {
		showFragment(new ChatDetailFragment());
	}

	@Override
	public void openFollowerList(String userId) {
		Intent intent = new Intent(activity, FollowerListActivity.class);
		intent.putExtra("userId", userId);
		activity.startActivity(intent);
	}

	@Override
	public void openChatGroup() {
		Intent intent = new Intent(activity, ChatGroupActivity.class);
		activity.startActivity(intent);
	}

	@Override
	public void openOrderDetail(String orderId) {
		Intent intent = new Intent(activity, LokerMallActivity.class);
		// The order id goes as a string with fragmentType 5; showOrderDetail passes the same id to
		// OrderDetailFragment.newInstance.
		intent.putExtra("fragmentType", 5);
		intent.putExtra("orderId", orderId);
		activity.startActivity(intent);
	}

	@Override
	public void showChatGroup() {
		showFragment(new ChatGroupFragment());
	}

	@Override
	public void showOrderDetail(String orderId) {
		showFragment(OrderDetailFragment.newInstance(orderId));
	}

	@Override
	public void showTravelPicTemplate() {
		showFragment(new TravelPicTemplateFragment());
	}

	@Override
	public void openWebUrl(String url) {
	}

	@Override
	public void openContactList() {
		Intent intent = new Intent(activity, ContactListActivity.class);
		activity.startActivity(intent);
	}

	@Override
	public void openBindPhone(String phone) {
		Intent intent = new Intent(activity, BindPhoneManagerActivity.class);
		// Type "bindForPhone" also carries the number under "phoneNumber"; a null phone is put as
		// a null extra.
		intent.putExtra("type", "bindForPhone");
		intent.putExtra("phoneNumber", phone);
		activity.startActivity(intent);
	}

	@Override
	public void showContactList() {
		showFragment(new ContactListFragment());
	}

	@Override
	public void showBindSetPass(String phone) {
		showFragment(BindSetPassFragment.newInstance(phone));
	}

}
