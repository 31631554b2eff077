package com.avos.avoscloud;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the cloud SDK's AVUser: a "_User" object of the in-process store (CloudServer),
 * whose server keeps a salted hash of the password. The logged-in user is kept in the app's
 * preferences, so it survives app starts as with the SDK. Typed subclasses need a public
 * no-argument constructor.
 */
public class AVUser extends AVObject {

    static AVUser currentUser;
    private String password;

    public AVUser() {
        super("_User");
    }

    public static AVQuery<AVUser> getQuery() {
        return new AVQuery<>("_User", AVUser.class);
    }

    public String getUsername() {
        return getString("username");
    }

    public void setUsername(String username) {
        put("username", username);
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEmail() {
        return getString("email");
    }

    public String getMobilePhoneNumber() {
        return getString("mobilePhoneNumber");
    }

    public void setMobilePhoneNumber(String mobilePhoneNumber) {
        put("mobilePhoneNumber", mobilePhoneNumber);
    }

    /**
     * Creates the user on the server and logs it in.
     */
    public void signUp() throws AVException {
        save();
        changeCurrentUser(this);
    }

    public static <T extends AVUser> T logIn(String username, String password, Class<T> clazz) throws AVException {
        return logIn("username", username, password, clazz);
    }

    public static <T extends AVUser> T loginByMobilePhoneNumber(String phone, String password, Class<T> clazz)
            throws AVException {
        return logIn("mobilePhoneNumber", phone, password, clazz);
    }

    private static <T extends AVUser> T logIn(String key, String value, String password, Class<T> clazz)
            throws AVException {
        T user = fromRecord(clazz, "_User", CloudServer.get().logIn(key, value, password));
        changeCurrentUser(user);
        return user;
    }

    public static AVUser getCurrentUser() {
        if (currentUser == null && AVOSCloud.applicationContext != null) {
            String saved = AVOSCloud.prefs().getString("currentUser", null);
            try {
                if (saved != null) {
                    currentUser = fromRecord(AVUser.class, "_User", (Map<String, Object>) decode(new JSONObject(saved)));
                }
            } catch (JSONException e) {
                AVOSCloud.prefs().edit().remove("currentUser").apply();
            }
        }
        return currentUser;
    }

    /**
     * The current user as the given subclass; from then on the current user is that instance.
     */
    public static <T extends AVUser> T getCurrentUser(Class<T> clazz) {
        AVUser user = getCurrentUser();
        if (user != null && !clazz.isInstance(user)) {
            user = fromRecord(clazz, "_User", user.record());
            currentUser = user;
        }
        return clazz.cast(user);
    }

    public static void logOut() {
        currentUser = null;
        AVOSCloud.prefs().edit().remove("currentUser").apply();
    }

    public static void requestPasswordResetBySmsCodeInBackground(String phone, RequestMobileCodeCallback callback) {
        AVOSCloud.inBackground(() -> {
            CloudServer.get().sendSmsCode(phone, true);
            return null;
        }, callback);
    }

    public static void resetPasswordBySmsCode(String smsCode, String newPassword) throws AVException {
        CloudServer.get().resetPasswordBySmsCode(smsCode, newPassword);
    }

    public static void resetPasswordBySmsCodeInBackground(String smsCode, String newPassword,
                                                          UpdatePasswordCallback callback) {
        AVOSCloud.inBackground(() -> {
            resetPasswordBySmsCode(smsCode, newPassword);
            return null;
        }, callback);
    }

    /**
     * Unbinds a third-party platform: drops its entry from the user's authData.
     */
    public static void dissociateAuthData(AVUser user, String type, SaveCallback callback) {
        AVOSCloud.inBackground(() -> {
            Map<String, Object> authData = new HashMap<>();
            if (user.getMap("authData") != null) {
                authData.putAll(user.getMap("authData"));
            }
            authData.remove(type);
            user.put("authData", authData);
            user.save();
            return null;
        }, callback);
    }

    @Override
    String password() {
        return password == null || password.isEmpty() ? null : password;
    }

    @Override
    void onServerData() {
        password = null;
        if (this == currentUser) {
            changeCurrentUser(this);
        }
    }

    private static void changeCurrentUser(AVUser user) {
        currentUser = user;
        AVOSCloud.prefs().edit().putString("currentUser", user.toJSONObject().toString()).apply();
    }
}
