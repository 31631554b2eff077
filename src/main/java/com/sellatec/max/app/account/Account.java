/*
 * Wraps the current user as an AVUser subclass whose getters and setters read and write named
 * fields through getString, getInt, put and similar calls, so changes stay on the local object
 * until it is saved. The registration type comes from whether the username matches the phone or
 * the email, and otherwise from which key the authData object holds. The bind checks build on that
 * result and accept only phone or email accounts.
 */
package com.sellatec.max.app.account;

import android.text.TextUtils;

import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVGeoPoint;
import com.avos.avoscloud.AVUser;

import org.json.JSONObject;

/**
 * 当前用户对象，当前用户是与AVUser关联的，也是根据AVUser中获取的
 *
 */
public class Account extends AVUser {

    /**
     * 用户注册类型
     */
    public enum RegType {
        PHONE, EMAIL, QQ, WEIBO, WEIXIN, UNKNOWN
    }

    /**
     * 性别
     */
    public String getGender() {
        return getString("gender");
    }

    public void setGender(String gender) {
        put("gender", gender);
    }

    /**
     * 获取城市
     */
    public String getCity() {
        return getString("city");
    }

    /**
     * 设置城市
     */
    public void setCity(String city) {
        put("city", city);
    }

    public int getMyId() {
        return getInt("myId");
    }

    public void setMyId(int id) {
        put("myId", id);
    }

    public int getWeight() {
        return getInt("weight");
    }

    public void setWeight(int wei) {
        put("weight", wei);
    }

    public int getHeight() {
        return getInt("height");
    }

    public void setHeight(int hei) {
        put("height", hei);
    }

    public String getRunningGender() {
        String res = getString("runningGender");
        // Both null and empty read back as "", so callers never see null here, unlike getGender.
        if (TextUtils.isEmpty(res)) {
            return "";
        }
        return res;
    }

    public void setRunningGender(String runningGender) {
        put("runningGender", runningGender);
    }

    /**
     * 获取用户ID
     */
    public String getId() {
        // The id is the SDK objectId, not the custom myId field.
        return this.getObjectId();
    }

    /**
     * 获取用户名称
     */
    public String getName() {
        return getString("name");
    }

    /**
     * 设置用户名称
     */
    public void setName(String name) {
        put("name", name);
    }

    /**
     * 获取用户资料
     */
    public String getBio() {
        return getString("bio");
    }

    /**
     * 设置用户资料
     */
    public void setBio(String bio) {
        put("bio", bio);
    }

    /**
     * 获取用户地址(家在)
     */
    public String getAddress() {
        return getString("address");
    }

    /**
     * 设置用户地址(家在)
     */
    public void setAddress(String address) {
        put("address", address);
    }

    /**
     * 获取用户电话
     */
    public String getPhone() {
        // Maps to the built-in mobile phone number rather than a custom key, so it also drives the
        // PHONE check in getRegisterType.
        return getMobilePhoneNumber();
    }

    /**
     * 设置用户电话
     */
    public void setPhone(String phone) {
        setMobilePhoneNumber(phone);
    }

    /**
     * 获取用户头像
     */
    public AVFile getAvatar() {
        return getAVFile("avatar");
    }

    public String getAvatarURL() {
        AVFile file = getAvatar();
        // Null when no avatar file is set; otherwise the file's URL.
        return file == null ? null : file.getUrl();
    }

    /**
     * 设置用户头像
     */
    public void setAvatar(AVFile avatar) {
        put("avatar", avatar);
    }

    /**
     * 获取用户地理位置
     */
    public AVGeoPoint getLocation() {
        return getAVGeoPoint("location");
    }

    /**
     * 设置用户地理位置
     */
    public void setLocation(AVGeoPoint loc) {
        put("location", loc);
    }

    /**
     * 获取用户等级
     */
    public int getLevel() {
        return getInt("level");
    }

    /**
     * 设置用户等级
     */
    public void setLevel(int level) {
        put("level", level);
    }

    /**
     * 获取用户所在团队
     */
    public String getTeam() {
        return getString("team");
    }

    /**
     * 设置用户所在团队
     */
    public void setTeam(String team) {
        put("team", team);
    }

    /**
     * 获取用户是否是团队队长
     */
    public boolean getIsTeamLeader() {
        return getBoolean("isTeamLeader");
    }

    /**
     * 设置用户是否是团队队长
     */
    public void setIsTeamLeader(boolean isTeam) {
        put("isTeamLeader", isTeam);
    }

    /**
     * 获取邀请用户
     */
    public int getInviteUser() {
        return getInt("inviteUser");
    }

    /**
     * 设置邀请用户
     */
    public void setInviteUser(int inviteUser) {
        put("inviteUser", inviteUser);
    }

    /**
     * 获取用户认证
     */
    public int getVerify() {
        return getInt("verify");
    }

    /**
     * 获取用户认证原因
     */
    public String getVerifyReason() {
        return getString("verifyReason");
    }

    /**
     * 获取用户注册类型
     */
    public RegType getRegisterType() {
        String username = getUsername();
        // Phone is tested before email, so a username equal to both is reported as PHONE.
        if (username.equals(getMobilePhoneNumber())) {
            return RegType.PHONE;
        }
        if (username.equals(getEmail())) {
            return RegType.EMAIL;
        }
        // The has check comes first so getJSONObject runs only when the key is present.
        JSONObject authData = has("authData") ? getJSONObject("authData") : null;
        if (authData != null) {
            // Precedence is weibo, then qq, then weixin, so authData holding both weibo and qq
            // gives WEIBO.
            if (authData.has("weibo")) {
                return RegType.WEIBO;
            }
        } else {
            // No authData at all means UNKNOWN.
            return RegType.UNKNOWN;
        }
        if (authData.has("qq")) {
            return RegType.QQ;
        }
        if (authData.has("weixin")) {
            return RegType.WEIXIN;
        }
        // authData is present but holds none of the three known keys.
        return RegType.UNKNOWN;
    }

    /**
     * 判断指定第三方平台微博是否已经被用户绑定.
     * 只有手机号和邮箱注册的用户才有绑定属性
     *
     * @return true  - 已经绑定, false - 未绑定
     */
    public boolean bindWeibo() {
        return bindSns("weibo");
    }

    public boolean bindQQ() {
        return bindSns("qq");
    }

    public boolean bindWeixin() {
        return bindSns("weixin");
    }

    public boolean bindSns(String name) {
        RegType type = getRegisterType();
        // Only email or phone accounts reach the lookup; for example, a WEIBO-registered account
        // makes bindWeibo throw IllegalStateException instead of returning true.
        if (RegType.EMAIL == type || RegType.PHONE == type) {
            JSONObject authData = has("authData") ? getJSONObject("authData") : null;
            // True only when authData exists and holds the given platform key.
            return authData != null && authData.has(name);
        }
        throw new IllegalStateException("只有手机号和邮箱注册的用户才有绑定属性");
    }
}
