package com.sellatec.max.app.view;

import android.support.v4.app.Fragment;

import com.avoscloud.leanchatlib.model.Running;
import com.avoscloud.leanchatlib.model.RunningPace;
import com.sellatec.max.app.entity.Activity;
import com.sellatec.max.app.entity.Banner;
import com.sellatec.max.app.entity.DraftsStatus;
import com.sellatec.max.app.entity.Goods;
import com.sellatec.max.app.entity.LokerGoods;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.sns.ShareObject;

import java.io.File;
import java.util.Date;
import java.util.List;

/**
 * No method has a body, so every implementer must define all of them, and adding one breaks every
 * implementer. open* methods start an Activity, show* methods put a Fragment into the host
 * activity's container, and the rest start an Activity for a result (see AppNavigator).
 */
public interface PageNavigator {
    /**
     * Takes a user id, while openConversation and reopenConversation take conversation ids. All
     * are plain Strings, so the compiler cannot catch one passed for another.
     */
    void chatWithUser(String userId);
    void openAbout();
    void openBindPhone(String phone);
    void openBindPhoneForCode();
    void openChatGroup();
    void openContactList();
    void openConversation(String conversationId);
    void openDisclaimer();
    void openDrafts();
    void openDynamicCreate(DraftsStatus status, String topic);
    void openDynamicDetail(String dynamicId);
    void openEarnIntegral();
    void openExternalAccount(String userId);
    void openFeedBack();
    void openFindFollow();
    /**
     * Takes only a user id, while showFolloweeList adds a hasHeader flag. openFollowerList and
     * showFollowerList differ the same way.
     */
    void openFolloweeList(String userId);
    void openFollowerList(String userId);
    /**
     * Autoboxing lets a boolean literal reach the Boolean parameter.
     */
    void openFriendAdd(Boolean isHideSearch, String type);
    void openGoodsDetail(Goods goods);
    void openHomeEdit(String accountId);
    /**
     * Four String parameters, so order is the only thing that separates them. The same applies to
     * showHomeInput.
     */
    void openHomeInput(String userId, String type, String title, String originalValue);
    void openHomePage(String userId);
    /**
     * position indexes into images; nothing in the signature ties it to the list's size.
     */
    void openImagePager(int position, List<String> images);
    void openIntegralSubmit(Goods goods);
    /**
     * Two same-typed flags: swapped arguments compile unnoticed. The same applies to showLogin.
     */
    void openLogin(boolean isOnStart, boolean isHomePage);
    void openLokerGoodsDetail(LokerGoods lokerGoods);
    void openLokerGoodsList();
    void openLokerId();
    void openLokerIntegral();
    void openLokerTeam();
    /**
     * Two Strings whose meaning the signature does not fix; order alone separates them.
     */
    void openMain(String type, String value);
    void openMyIntegral();
    void openNearList();
    void openNotifyDetail(int type);
    void openOrderDetail(String orderId);
    void openOrderList();
    void openOrderSubmit(LokerGoods lokerGoods);
    void openRecommend();
    void openRegister();
    /**
     * phone comes before smsCode, both Strings; showRegisterSetNickname uses the same order.
     */
    void openRegisterSetNickname(String phone, String smsCode);
    void openResetPassword();
    void openRunning();
    void openRunningHistory();
    /**
     * openRunningInfo has no show* counterpart, while openRunningPace pairs with showRunningPace.
     */
    void openRunningInfo(Running mRunning);
    void openRunningPace(RunningPace mRunning);
    void openRunningSetting();
    void openSetNewPassword(String smsCode);
    void openSetUp();
    void openShare(ShareObject shareObject);
    void openShareFriends();
    void openSystemList();
    void openTopic(String topicTitle);
    /**
     * Activity here is the app's entity class, not android.app.Activity.
     */
    void openTravelCreate(Activity act, boolean isUpdate);
    void openTravelDetail(String activityId);
    /**
     * This is the only open* method with a Fragment parameter. showTravelPartnerList takes the
     * same remaining arguments without it.
     */
    void openTravelPartners(Fragment fragment, String travelId, String travelTitle, String conversationId, boolean isFinish);
    void openUserDynamicManager(String userId, String title);
    void openUserFragmentManage(String userId, String type, String title);
    void openVideoPlay(String address);
    void openWeb(Banner banner);
    /**
     * Takes a bare url, while openWeb takes a Banner.
     */
    void openWebUrl(String url);
    void reopenConversation(String conversationId);
    
    void showAbout();
    void showBindPhoneForCode();
    void showBindSetPass(String phone);
    void showCalendar(Date startDate, Date endDate);
    void showChat(User follow);
    void showChatDetail();
    void showChatEdit(String type, String title, String oldName);
    void showChatGroup();
    /**
     * Same from and maxNum as pickChatInvitees, but without the Fragment.
     */
    void showChatInvite(String from, int maxNum);
    void showContactList();
    void showCustomCrash();
    void showDisclaimer();
    void showDrafts();
    void showDynamicCreate(DraftsStatus status, String topic);
    void showDynamicDetail(String dynamicId);
    void showDynamicTopicList();
    void showDynamicUserList(String userId, String type);
    void showEarnIntegral();
    void showExternalAccount(String userId);
    void showFeedBack();
    void showFollowWithFind();
    void showFolloweeList(String userId, boolean hasHeader);
    void showFollowerList(String userId, boolean hasHeader);
    void showFriendAdd(Boolean isHideSearch, String type);
    void showGoodsDetail(Goods goods);
    void showHomeEdit(String uid);
    void showHomeInput(String userId, String type, String title, String originalValue);
    void showHomePage(String uid);
    void showIntegralSubmit(Goods goods);
    void showJoinTravelList(String travelId, String travelTitle);
    void showLogin(boolean isOnStart, boolean isHomePage);
    void showLokerGoodsDetail(LokerGoods lokerGoods);
    void showLokerGoodsList();
    void showLokerId();
    void showLokerIntegral();
    void showMemberList();
    void showMyIntegralList();
    void showNearList();
    void showNotifyDetail(int type);
    void showOrderDetail(String orderId);
    void showOrderList();
    void showOrderSubmit(LokerGoods lokerGoods);
    void showRecommend();
    void showRecordVideo();
    void showRegisterCheckCode();
    void showRegisterSetNickname(String phone, String smsCode);
    void showResetPassword();
    void showRunning();
    void showRunningHistory();
    void showRunningPace(RunningPace mRunning);
    void showRunningSetting();
    void showSetNewPassword(String smsCode);
    void showSetUp();
    void showShareInviteCode();
    void showSystemList();
    void showTeamList();
    void showTopic(String topicTitle);
    void showTravelCreate(Activity act, boolean isUpdate);
    /**
     * Takes no id, unlike openTravelDetail(activityId).
     */
    void showTravelDetail();
    void showTravelFilter();
    void showTravelList();
    void showTravelListWithExtra(String ext);
    void showTravelPartnerList(String travelId, String travelTitle, String conversationId, boolean isFinish);
    void showTravelPicTemplate();
    void showTravelPraiseList(String activityId);
    void showTravelTags(String tags);
    void showVideoPlay(String address);
    void showWeb(Banner banner);
    void showWelcome();
    
    void cropPhoto(Fragment fragment, File photoFile);
    void editChatInfo(Fragment fragment, String type, String title, String oldName);
    void pickChatInvitees(Fragment fragment, String from, int maxNum);
    /**
     * Same as pickChatInvitees but without maxNum.
     */
    void pickChatInviteesWithoutLimit(Fragment fragment, String from);
    void pickCity(Fragment fragment);
    /**
     * startDate and endDate are both Date, so their order is not checked. The same applies to
     * showCalendar.
     */
    void pickDateRange(Fragment fragment, int requestCode, Date startDate, Date endDate);
    void pickMedia(Fragment fragment, int maxCount);
    /**
     * Same as pickMedia plus an explicit requestCode. takePhotoWithRequestCode extends takePhoto
     * the same way. In the variants without one, the code is left to the implementer.
     */
    void pickMediaWithRequestCode(Fragment fragment, int maxCount, int requestCode);
    void pickPicTemplate(Fragment fragment);
    void pickTravelFilter(Fragment fragment);
    void pickTravelTags(Fragment fragment, String currTags);
    void recordLittleVideo(Fragment fragment);
    void takePhoto(Fragment fragment, File photoFile);
    void takePhotoWithRequestCode(Fragment fragment, File photoFile, int requestCode);
}
