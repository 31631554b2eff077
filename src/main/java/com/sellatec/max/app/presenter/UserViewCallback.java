/*
 * Turns actions from a user-related view into presenter work, tagged with the request id of the
 * view that created it. Many actions wrap a task and hand it to presenter.runTask; phone sign-up,
 * phone binding, password reset and avatar upload go through presenter.apiClient or AVOSCloud and
 * AVUser, whose callbacks find the target view when the answer comes. Draft actions change the
 * database and presenter.userState directly and then refresh the drafts view.
 */
package com.sellatec.max.app.presenter;

import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.AVUser;
import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.account.Account;
import com.sellatec.max.app.account.AccountManager;
import com.sellatec.max.app.entity.DraftsActivity;
import com.sellatec.max.app.entity.DraftsStatus;
import com.sellatec.max.app.entity.OrderForm;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.entity.db.Drafts;
import com.sellatec.max.app.task.AccountLoginTask;
import com.sellatec.max.app.task.CheckUpdateTask;
import com.sellatec.max.app.task.IntegralTask2;
import com.sellatec.max.app.task.MentionTask;
import com.sellatec.max.app.task.OrderTask2;
import com.sellatec.max.app.task.PasswordLoginTask;
import com.sellatec.max.app.task.ProfileTask;
import com.sellatec.max.app.task.SaveUserTask;
import com.sellatec.max.app.task.SignInTask;
import com.sellatec.max.app.task.StatusListTask;
import com.sellatec.max.app.task.UserLoginTask;
import com.sellatec.max.app.task.UserSignUpTask;
import com.sellatec.max.app.task.WxPrePayTask;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.util.StorageUtils;
import com.sellatec.max.app.util.SystemUtils;
import com.sellatec.max.app.view.ui.GoodsListView;
import com.sellatec.max.app.view.ui.PointLogView;
import com.sellatec.max.app.view.ui.UserCountView;
import com.sellatec.max.app.view.ui.UserEditView;
import com.sellatec.max.app.view.ui.UserInputView;
import com.sellatec.max.app.view.ui.UserQueryType;
import com.sellatec.max.app.view.ui.UserStatusView;
import com.sellatec.max.app.view.ui.UserView;

import java.io.File;
import java.util.Map;

/**
 * The view field is read only by loadPage and searchUsers; the other methods reach their screen
 * through findView or findUi when a result arrives.
 */
class UserViewCallback implements com.sellatec.max.app.view.ui.callback.UserPresenter {
	final UserPresenter presenter;
	/**
	 * Tags every task built here, and is how clearCache finds its view again through findUi.
	 */
	final int requestId;
	final UserView view;
	
	UserViewCallback(UserPresenter presenter, int requestId, UserView view) {
		this.presenter = presenter;
		this.requestId = requestId;
		this.view = view;
	}
	
	@Override
	public void reloadRecommendations() {
		presenter.runTask(new StatusListTask(requestId));
	}

	@Override
	public void loadPage(int pageIndex, int pageSize) {
		// Picks the request by the view's query type; query types without a case do nothing.
		switch (view.getQueryType()) {
		case NEAR_PEOPLE_UI:
			presenter.sendNearRequest(requestId, pageIndex, pageSize);
			break;
		case MY_INTEGRAL_UI:
			Account account = AccountManager.getCurrentAccount();
			if (account != null) {
				// The offset is the number of point entries already cached for this account, so
				// with 20 cached the next request starts at 20; pageIndex and pageSize are not
				// used here, and nothing loads without a current account.
				presenter.requestIntegralPage(requestId, account.getId(), 
						presenter.userState.getPointResult(account.getId()).size(),
						((PointLogView) view).getPageCode());
			}
			break;
		case LOKER_LIFE_UI:
			// Same scheme: the offset is the cached goods count, paired with the view's page code.
			presenter.requestGoodsPage(requestId, presenter.userState.getGoodsResult().size(),
					((GoodsListView) view).getPageCode());
			break;
		case FRIEND_ADD_UI:
			Map<String, String> params = ((UserStatusView) view).getFilterParams();
			// Paging only applies to a user search; null params or a type other than "user" load
			// nothing. The offset is the number of search items already held.
			if (params != null && params.get("type") != null && params.get("type").equals("user")){
				presenter.requestUserSearchPage(requestId, params.get("searchName"), 
						presenter.userState.getSearchResult().getItems().size(),
						view.getPageCode());
			}
			break;
		case FOLLOWER_LIST_UI:
			// Follower and followee lists use the caller's pageIndex and pageSize directly.
			presenter.requestFollowerPage(requestId, ((UserInputView) view).getUserId(), pageIndex,
					pageSize);
			break;
		case FOLLOWEE_LIST_UI:
			presenter.requestFolloweePage(requestId, ((UserEditView) view).getUserId(), pageIndex, pageSize);
			break;	
		case ORDER_LIST:
			presenter.requestOrderPage(requestId, pageIndex, pageSize);
			break;	
		default:
			break;
		}
	}
	
	@Override
	public void searchUsers(String searchName) {
		// A new search starts at offset 0, unlike loadPage, which continues from the results
		// already held.
		presenter.requestUserSearchPage(requestId, searchName, 0, view.getPageCode());
	}
	
	@Override
	public void bindPhoneWithPassword(String phone, String password) {
		presenter.runTask(new PasswordLoginTask(requestId, phone, password));
	}
	
	@Override
	public void updateUserInfo(String userId, String event, String value) {
		// event must not be null; "editMarkName" goes to SignInTask, any other event to
		// AccountLoginTask together with the event name.
		if (event.equals("editMarkName")) {
			presenter.runTask(new SignInTask(requestId, userId, value));
		} else {
			presenter.runTask(new AccountLoginTask(requestId, userId,  event, value));
		}
	}
	
	@Override
	public void requestPrePay(String content) {
		presenter.runTask(new WxPrePayTask(requestId, content));
	}
	
	@Override
	public void submit(OrderForm entity) {
		presenter.runTask(new OrderTask2(requestId, entity));
	}
	
	@Override
	public void unfollowUser(User user) {
		// Same task and arguments as followUser.
		presenter.runTask(new SaveUserTask(requestId, user));
	}
	
	@Override
	public void followUser(User user) {
		presenter.runTask(new SaveUserTask(requestId, user));
	}
	
	@Override
	public void toggleFollow(User user) {
		// Unlike follow and unfollow, toggling is left to the presenter instead of a task built
		// here.
		presenter.toggleFollow(requestId, user);
	}
	
	@Override
	public void cancelOrder(String orderId) {
		presenter.runTask(new ProfileTask(requestId, orderId));
	}
	
	@Override
	public void addFriend() {
		presenter.sendListEventFlagged(requestId, null, true);
	}
	
	@Override
	public void logout() {
		presenter.userState.logout();
		presenter.userState.reset();
	}
	
	@Override
	public void login(String phone, String password) {
		presenter.runTask(new UserLoginTask(requestId, phone, password));
	}

	@Override
	public void submitIntegral(Map<String, Object> params) {
		presenter.runTask(new IntegralTask2(requestId, params));
	}

	@Override
	public void resendDraft(Drafts draft) {
		// Draft state and draft resend state are both set to 9 before the task runs; type 1 goes with
		// DraftsStatus parameters, and 2 in resendActivity with DraftsActivity ones.
		draft.setState(9);
		presenter.userState.setDraftResendState(9);
		// The task also gets the draft's database id from get_id, alongside the parameters rebuilt
		// from its stored JSON.
		presenter.runTask(new MentionTask(this.requestId, DraftsStatus.createRequestParameters(DraftsStatus.parseDBJson(draft.getJsonText())),
				 1,  draft.get_id()));
	}

	@Override
	public void setCurrentDraft(Drafts drafts) {
		presenter.userState.setCurrentDraft(drafts);
	}

	@Override
	public void deleteDraft(Drafts drafts) {
		// Nothing happens without a draft. The database row goes first, then the in-memory
		// list, and the current draft is cleared only after the view refresh.
		if (drafts != null) {
			AppContext.getInstance().getDbHelper().deleteDraft(drafts);
			presenter.userState.getDrafts().remove(drafts);
			presenter.refreshView(UserQueryType.DRAFTS_UI);
			presenter.userState.setCurrentDraft(null);
		}
	}

	@Override
	public void refreshDrafts() {
		presenter.loadDrafts();
	}

	@Override
	public int getDraftCount() {
		// Needs a current account: getCurrentAccount() is dereferenced without a null check.
		return AppContext.getInstance().getDbHelper().getDraftCount(AccountManager.getCurrentAccount().getId());
	}

	@Override
	public void deleteAllDrafts() {
		// Database rows for the current account go first, then the in-memory list, then the view
		// refresh; like getDraftCount it needs a current account.
		AppContext.getInstance().getDbHelper().deleteAllDrafts(AccountManager.getCurrentAccount().getId());
		presenter.userState.getDrafts().clear();
		presenter.refreshView(UserQueryType.DRAFTS_UI);
	}

	@Override
	public void resetDraftResendState() {
		// Sets draft resend state 8 (no resend running); resending a draft sets 9.
		presenter.userState.setDraftResendState(8);
	}

	@Override
	public int getDraftResendState() {
		return presenter.userState.getDraftResendState();
	}
	
	@Override
	public void sendCode(String phone) {
		// Sign-up phone step: the chain continues in PhoneRegisteredCheckCallback, which requests
		// a code only for an unregistered number.
		presenter.apiClient.checkPhoneRegistered(phone, new PhoneRegisteredCheckCallback(this, phone));
	}

	@Override
	public void register(String code, String phone) {
		// Verifies the code in the background; RegisterCodeVerifyCallback posts the result to the
		// SMS code screen.
		AVOSCloud.verifySMSCodeInBackground(code, phone, 
				new RegisterCodeVerifyCallback(this));
	}

	@Override
	public void signUp(String phone, String password, String nickname) {
		presenter.runTask(new UserSignUpTask(requestId, phone, password, nickname));
	}
	
	@Override
	public void sendResetCode(String phone) {
		// Password reset step one: ResetPasswordPhoneCheckCallback requests the reset code only
		// for a registered number.
		presenter.apiClient.checkPhoneRegistered(phone, new ResetPasswordPhoneCheckCallback(this, phone));
	}

	@Override
	public void resetPassword(String smsCode, String newPassword) {
		// No phone is passed here, only the SMS code and the new password;
		// ResetPasswordUpdateCallback shows the result.
		AVUser.resetPasswordBySmsCodeInBackground(smsCode, newPassword,
				new ResetPasswordUpdateCallback(this));
	}
	
	@Override
	public void clearCache() {
		File cacheDir = new File(StorageUtils.getAppRootDir());
		// Nothing happens when the root directory is missing. The long returned by
		// ImageUtils.deleteFile is shown through showCacheCleared if the view is still found.
		if (cacheDir.exists()) {
			long clearedSize = ImageUtils.deleteFile(cacheDir);
			UserCountView userCountView = (UserCountView)presenter.findUi(requestId);
			if (userCountView != null) {
				userCountView.showCacheCleared(clearedSize);
			}
		}
	}
	
	@Override
	public void checkUpdate() {
		presenter.runTask(new CheckUpdateTask(requestId, SystemUtils.getVersionCode()));
	}
	
	@Override
	public void resendActivity(Drafts eventDraft) {
		// Same marking as resendDraft, but the stored JSON is parsed as DraftsActivity.
		eventDraft.setState(9);
		presenter.userState.setDraftResendState(9);
		presenter.runTask(new MentionTask(this.requestId, DraftsActivity.createRequestParams(DraftsActivity.parseDBJson(eventDraft.getJsonText())),
				 2,  eventDraft.get_id()));		
	}

	@Override
	public void sendVerifyCode(String phone) {
		// Bind-phone step one: BindPhoneCheckCallback requests an SMS code only when the number is
		// not yet registered.
		presenter.apiClient.checkPhoneRegistered(phone, new BindPhoneCheckCallback(this, phone));
	}
	
	@Override
	public void bindPhone(String code, String phone) {
		// Same verification call as register, but BindPhoneCodeVerifyCallback reports to the
		// bind-phone view.
		AVOSCloud.verifySMSCodeInBackground(code, phone,
				new BindPhoneCodeVerifyCallback(this));
	}
	
	@Override
	public void uploadAvatar(String userId, AVFile file) {
		// The upload result goes to the home edit view through HomeEditUploadCallback.
		presenter.apiClient.updateUserAvatar(userId, file, new HomeEditUploadCallback(this));
	}
}
