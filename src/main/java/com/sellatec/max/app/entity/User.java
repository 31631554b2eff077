/*
 * User profile entity that can be built from an AVUser and serves as a CityItem for indexed lists.
 * It also derives display values: a thumbnail avatar URL, a name that prefers the account's mark
 * name, a pinyin index letter and an MD5 profile key. fromAVUser goes through JSON, so the JSON
 * field names must match the properties here for fastjson to fill them.
 */
package com.sellatec.max.app.entity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVGeoPoint;
import com.avos.avoscloud.AVUser;
import com.sellatec.max.app.account.AccountManager;
import com.sellatec.max.app.util.PinyinUtils;
import com.sellatec.max.app.util.Md5Util;
import com.sellatec.max.app.view.widget.citylist.widget.CityItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class User extends Entity implements CityItem {
    private String avatar;
    private String bio;
    private String city;
    private String createdAt;
    private double distance;
    private String email;
    private int followeeCount;
    private int followerCount;
    private String from;
    private String gender;
    private String id;
    private int inviteUser;
    private int isFollowing;
    private int joinCount;
    private double latitude;
    private double longitude;
    private int myId;
    private String name;
    private String originName;
    private String phone;
    private int publishCount;
    private int timelineCount;
    private String username;
    private int verify;
    private String verifyReason;

    /**
     * Starts from the AVUser's own JSON and overwrites username, name, email, phone, id, bio and
     * distance from the AVUser accessors. Avatar and coordinates are written only when the file or
     * geo point exists, and fastjson then parses the result into a User. If a put throws
     * JSONException, the trace is printed and the fields put so far are still parsed, so a partly
     * filled User is returned rather than an error.
     */
    public static User fromAVUser(AVUser user) {
        JSONObject json = user.toJSONObject();
        try {
            json.put("username", user.getUsername());
            json.put("name", user.getString("name"));
            json.put("email", user.getEmail());
            json.put("phone", user.getMobilePhoneNumber());
            json.put("id", user.getObjectId());
            json.put("bio", user.getString("bio"));
            AVFile featureImage = user.getAVFile("avatar");
            if (featureImage != null) {
                json.put("avatar", featureImage.getUrl());
            }
            AVGeoPoint location = user.getAVGeoPoint("location");
            if (location != null) {
                json.put("latitude", location.getLatitude());
                json.put("longitude", location.getLongitude());
            }
            json.put("distance", user.getString("distance"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return JSON.parseObject(json.toString(), User.class);
    }

    /**
     * Converts each AVUser in order; the list must not be null, and an empty list gives an empty
     * result.
     */
    public static List<User> fromAVUserList(List<AVUser> users) {
        List<User> ret = new ArrayList<>();
        for (AVUser aVUser : users) {
            ret.add(User.fromAVUser(aVUser));
        }
        return ret;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * A null or empty avatar comes back unchanged; otherwise the suffix is appended with 90 for
     * both width and height, so "a.jpg" becomes "a.jpg?imageView2/1/w/90/h/90".
     */
    public String getAvatarThumbnail() {
        return TextUtils.isEmpty(avatar) ? avatar : String.format("%s?imageView2/1/w/%d/h/%d", avatar, 90, 90);
    }

    public String getBio() {
        return bio;
    }

    public String getCity() {
        return city;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * Returns the raw name field, unlike getName, so list display ignores any mark name set for
     * this user.
     */
    @Override
    public String getDisplayInfo() {
        return name;
    }

    public double getDistance() {
        return distance;
    }

    public String getEmail() {
        return email;
    }

    public int getFolloweeCount() {
        return followeeCount;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public String getFrom() {
        return from;
    }

    public String getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public int getInviteUser() {
        return inviteUser;
    }

    public int getIsFollowing() {
        return isFollowing;
    }

    /**
     * Yields the uppercased first character of the pinyin of name, or an empty string when name is
     * empty or the conversion returns nothing; for example, a pinyin of "li" gives "L". The raw
     * name is used here, not the mark name.
     */
    @Override
    public String getItemForIndex() {
        String pinyin = "";
        if (!TextUtils.isEmpty(name)) {
            pinyin = PinyinUtils.toPinyin(name);
            if (pinyin.length() != 0) {
                pinyin = pinyin.substring(0, 1).toUpperCase();
            }
        }
        return pinyin;
    }

    public int getJoinCount() {
        return joinCount;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getMyId() {
        return myId;
    }

    /**
     * Looks up a mark name for this id through AccountManager on every call and returns it when it
     * is non-empty, falling back to the stored name; setName changes only that fallback.
     */
    public String getName() {
        String markName = AccountManager.getMarkName(id);
        return TextUtils.isEmpty(markName) ? name : markName;
    }


    public String getOriginName(){
        return originName;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Concatenates id, avatar, name, bio, city and gender, turning every null field except id into
     * an empty string, and returns the MD5 of that text. A change to any of these six fields
     * changes the key, while counts, phone or email do not. For id "7", name "Al" and the rest
     * null, the hashed text is "7Al"; a null id is formatted as "null". It reads the name field
     * directly, so a mark name does not affect it.
     */
    public String getProfileKey() {

        String updateAvatar = avatar == null ? "" : avatar;
        String updateName = name == null ? "" : name;
        String updateBio = bio == null ? "" : bio;
        String updateCity = city == null ? "" : city;
        String updateGender = gender == null ? "" : gender;

        String key = String.format("%s%s%s%s%s%s",
                id, updateAvatar, updateName, updateBio, updateCity, updateGender);
        return Md5Util.md5(key);
    }

    public int getPublishCount() {
        return publishCount;
    }

    public int getTimelineCount() {
        return timelineCount;
    }

    public String getUsername() {
        return username;
    }

    public int getVerify() {
        return verify;
    }

    public String getVerifyReason() {
        return verifyReason;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFolloweeCount(int followeeCount) {
        this.followeeCount = followeeCount;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInviteUser(int inviteUser) {
        this.inviteUser = inviteUser;
    }

    public void setIsFollowing(int isFollowing) {
        this.isFollowing = isFollowing;
    }

    public void setJoinCount(int joinCount) {
        this.joinCount = joinCount;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMyId(int myId) {
        this.myId = myId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginName(String originName){
        this.originName = originName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPublishCount(int publishCount) {
        this.publishCount = publishCount;
    }

    public void setTimelineCount(int timelineCount) {
        this.timelineCount = timelineCount;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVerify(int verify) {
        this.verify = verify;
    }

    public void setVerifyReason(String verifyReason) {
        this.verifyReason = verifyReason;
    }
}
