/*
 * Static helpers around the logged-in account. They fetch it from the SDK, log in or sign up by
 * phone, save running data, set up chat and push for it, and remove a third-party login.
 * markNameMap is a shared static lookup read by getMarkName and assigned from outside this class.
 */
package com.sellatec.max.app.account;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVInstallation;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.SaveCallback;
import com.avoscloud.leanchatlib.controller.ChatManager;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.im.IM;
import com.sellatec.max.app.im.lean.CacheService;

import java.util.Map;

public class AccountManager {

    /**
     * Public and static; it may be null until assigned, which getMarkName tolerates.
     */
    public static Map<String, String> markNameMap;

    /**
     * 获取当前用户
     */
    public static Account getCurrentAccount() {
        return AVUser.getCurrentUser(Account.class);
    }


    public static String getMarkName(String id) {
        if (markNameMap != null && markNameMap.containsKey(id)) {
            return markNameMap.get(id);
        }
        // Null both when the map is unset and when the id has no entry.
        return null;
    }

    /**
     * 使用手机号登录
     *
     * @throws AVException
     */
    public static Account loginByPhone(String phone, String password) throws AVException {
        return AVUser.loginByMobilePhoneNumber(phone, password, Account.class);
    }

    /**
     * 使用手机号注册
     *
     * @param phone    手机号码
     * @param password 用户密码
     * @throws AVException
     */
    public static Account registerByPhone(String phone, String password, String username) throws AVException {
        Account user = new Account();
        // The phone serves as both username and mobile number, so getRegisterType reports PHONE
        // for accounts made here.
        user.setUsername(phone);
        user.setMobilePhoneNumber(phone);
        user.setPassword(password);
        user.setName(username);
        // signUp blocks and throws AVException on failure; the account is returned only after it
        // succeeds.
        user.signUp();
        return user;
    }

    public static void saveRunningInfo(int wei, int hei, String gender) {
        // Precondition: a user must be logged in, since the result is used directly.
        Account account = getCurrentAccount();
        account.setWeight(wei);
        account.setHeight(hei);
        account.setRunningGender(gender);
        // Saved in the background with no callback, so the caller learns nothing of the outcome.
        account.saveInBackground();
    }

    public static void settingIM() {
        //初始化Manager
        ChatManager chatManager = ChatManager.getInstance();
        Account account = AccountManager.getCurrentAccount();
        if (account != null) {
            // The database is set up before the client is opened; both are keyed by the account's
            // objectId.
            chatManager.setupDatabaseWithSelfId(account.getObjectId());
            chatManager.openClientWithSelfId(account.getObjectId(), null);
            IM.getInstance().open(account.getObjectId());
            CacheService.registerUser(User.fromAVUser(account));
            //向Installation中添加当前user关联
            AVInstallation installation = AVInstallation.getCurrentInstallation();
            // Any earlier user link is removed before the current account is put and the
            // installation is saved in the background.
            if (installation.containsKey("user")) {
                installation.remove("user");
            }
            installation.put("user", account);
            installation.saveInBackground();
        }
    }

    /**
     * 解除第三方平台绑定
     */
    public static void unbindSns(String snsType, SaveCallback callback) {
        Account user = getCurrentAccount();
        // Returns quietly when there is no account or the platform is not bound; bindSns throws
        // IllegalStateException for accounts not registered by phone or email, and that exception
        // propagates from here.
        if (user == null || !user.bindSns(snsType)) {
            return;
        }
        AVUser.dissociateAuthData(user, snsType, callback);
    }
}
