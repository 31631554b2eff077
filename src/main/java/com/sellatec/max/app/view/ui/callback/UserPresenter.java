/*
 * Account and user operations behind the user screens: login, sign-up, SMS codes, phone binding
 * and password reset, profile edits and avatar upload, following and search, orders and prepay,
 * drafts and activity resends, cache clearing and update checks. Nothing is returned except the
 * draft count and the draft resend state.
 */
package com.sellatec.max.app.view.ui.callback;

import com.avos.avoscloud.AVFile;
import com.sellatec.max.app.entity.OrderForm;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.entity.db.Drafts;

import java.util.Map;

/**
 * description: 用户界面的操作回调
 */
public interface UserPresenter {

    void logout();

    void loadPage(int pageIndex, int pageSize);

    void searchUsers(String searchName);

    void bindPhoneWithPassword(String phone, String password);

    void updateUserInfo(String userId, String event, String value);

    void requestPrePay(String orderId);

    void submit(OrderForm form);

    void followUser(User user);

    void unfollowUser(User user);

    void toggleFollow(User user);

    void addFriend();

    void cancelOrder(String orderId);

    void reloadRecommendations();

    void login(String phone, String password);

    void submitIntegral(Map<String, Object> params);

    void resendDraft(Drafts draft);

    void setCurrentDraft(Drafts draft);

    void deleteDraft(Drafts draft);

    void refreshDrafts();

    int getDraftCount();

    void deleteAllDrafts();

    /**
     * Pairs with getDraftResendState: the state is read there as an int and cleared here.
     */
    void resetDraftResendState();

    int getDraftResendState();

    void sendCode(String phone);

    void register(String code, String phone);

    void signUp(String phone, String password, String nickname);

    void sendResetCode(String phone);

    void resetPassword(String smsCode, String newPassword);

    void clearCache();

    void checkUpdate();

    void resendActivity(Drafts draft);

    void sendVerifyCode(String phone);

    void bindPhone(String code, String phone);

    void uploadAvatar(String userId, AVFile file);
}
