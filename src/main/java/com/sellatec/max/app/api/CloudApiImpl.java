/*
 * Implements ApiService on top of the AVOSCloud SDK. Most synchronous methods fill a parameter
 * map, send it through callCloudFunction to a named cloud function, and turn the returned List or
 * Map into app entities with Entity.fromList or Entity.fromMap. Some methods use AVQuery, AVUser,
 * AVFile or the IM client directly. The void methods that take an ApiCallback run in the
 * background and deliver results through callback objects built with this instance. Failures
 * become ApiException through the two newApiException overloads, which pick a user-facing message
 * with getErrorMessage. init must run before anything else, because it configures the SDK with
 * keys decrypted from the byte arrays and picks debug or production mode from debugMode.
 */
package com.sellatec.max.app.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.avos.avoscloud.AVAnalytics;
import com.avos.avoscloud.AVCloud;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVGeoPoint;
import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMConversationQuery;
import com.avoscloud.leanchatlib.controller.MessageHelper;
import com.avoscloud.leanchatlib.model.ConversationType;
import com.avoscloud.leanchatlib.model.Room;
import com.avoscloud.leanchatlib.model.Running;
import com.avoscloud.leanchatlib.model.RunningInfo;
import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.R;
import com.sellatec.max.app.account.Account;
import com.sellatec.max.app.account.AccountManager;
import com.sellatec.max.app.entity.Activity;
import com.sellatec.max.app.entity.ActivityTag;
import com.sellatec.max.app.entity.Banner;
import com.sellatec.max.app.entity.City;
import com.sellatec.max.app.entity.Comment;
import com.sellatec.max.app.entity.Contact;
import com.sellatec.max.app.entity.ContactPlatform;
import com.sellatec.max.app.entity.Entity;
import com.sellatec.max.app.entity.FindFollowResult;
import com.sellatec.max.app.entity.Goods;
import com.sellatec.max.app.entity.Integral;
import com.sellatec.max.app.entity.LokerGoods;
import com.sellatec.max.app.entity.MallAvailablePoint;
import com.sellatec.max.app.entity.Notify;
import com.sellatec.max.app.entity.Order;
import com.sellatec.max.app.entity.OrderForm;
import com.sellatec.max.app.entity.PicPlate;
import com.sellatec.max.app.entity.Recommend;
import com.sellatec.max.app.entity.ReturnResult;
import com.sellatec.max.app.entity.RunningMax;
import com.sellatec.max.app.entity.Status;
import com.sellatec.max.app.entity.Team;
import com.sellatec.max.app.entity.Topic;
import com.sellatec.max.app.entity.UpdateInfo;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.entity.UserStorage;
import com.sellatec.max.app.entity.WXPrePay;
import com.sellatec.max.app.entity.Welcome;
import com.sellatec.max.app.im.IM;
import com.sellatec.max.app.im.lean.CacheService;
import com.sellatec.max.app.im.lean.ConversationManager;
import com.sellatec.max.app.im.lean.UserService;
import com.sellatec.max.app.util.AesUtils;
import com.sellatec.max.app.util.BitmapUtils;
import com.sellatec.max.app.util.FileUploader;
import com.sellatec.max.app.util.ImageUtils;
import com.sellatec.max.app.util.SystemUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds no instance state. The only mutable field is the static debugMode flag; the current
 * account comes from AccountManager and user or conversation caches from CacheService on each
 * call.
 */
public class CloudApiImpl implements ApiService {

    /**
     * Only init reads this flag, so it must be set before init is called. True selects the dev
     * keys, debug logging and non-production cloud mode; false selects the prod keys and
     * production mode.
     */
    public static boolean debugMode = false;
    // encrypted LeanCloud app ids and keys (placeholders)
    private static final byte[] devAppId = new byte[]{};
    private static final byte[] devAppKey = new byte[]{};
    private static final byte[] prodAppId = new byte[]{};
    private static final byte[] prodAppKey = new byte[]{};


    /**
     * Overload resolution picks this overload wherever the caught variable's static type is
     * AVException. The SDK error code is then kept in the exception along with the message from
     * getErrorMessage. Any path other than "status.create" gives a plain ApiException.
     */
    ApiException newApiException(String path, AVException e) {
        if (path.equals("status.create")) {
            return new DynamicCreateException(e.getCode(), getErrorMessage(e));
        }
        return new ApiException(e.getCode(), getErrorMessage(e));
    }

    /**
     * Used from catch (Exception e) blocks. It keeps the original exception as the cause but
     * passes no separate code. An AVException that arrives here still gets its message from
     * getErrorMessage. Any other exception, such as a ClassCastException from casting a cloud
     * result, gets the generic error_api_data string.
     */
    ApiException newApiException(String path, Exception e) {
        String msg;
        if (e instanceof AVException) {
            msg = getErrorMessage((AVException) e);
        } else {
            msg = ImageUtils.getResString(R.string.error_api_data);
        }
        // The status.create path again gets the DynamicCreateException subtype, so a failure from
        // createStatus can be told apart from other API errors by its type.
        if (path.equals("status.create")) {
            return new DynamicCreateException(msg, e);
        }
        return new ApiException(msg, e);
    }

    /**
     * Adds a deviceInfo entry to the caller's map before the call. Every map handed in, including
     * maps passed to public methods such as getActivityList, keeps that extra key afterwards. The
     * generic result is an unchecked cast decided by the assignment target, so a result of the
     * wrong type fails at the call site, not here. AVCloud.callFunction blocks until the function
     * answers, so callers should not run these methods on the UI thread.
     */
    private static <T> T callCloudFunction(String functionName, Map<String, Object> map) throws AVException {
        map.put("deviceInfo", SystemUtils.getDeviceInfo(AppContext.getInstance()));
        return AVCloud.callFunction(functionName, map);
    }

    /**
     * Code 100 maps to the error_api_http resource, and code 1 returns the exception's own message
     * unchanged. Every other code falls back to error_api_server; for example, an AVException with
     * code 5 shows the error_api_server text.
     */
    private String getErrorMessage(AVException e) {
        switch (e.getCode()) {
            case 100:
                return ImageUtils.getResString(R.string.error_api_http);
            case 1:
                return e.getMessage();
            default:
                return ImageUtils.getResString(R.string.error_api_server);
        }
    }

    /**
     * Decrypts with AesUtils using the key from AesUtils.getKey and builds the string with the
     * platform default charset. Any exception during decryption is swallowed and the method
     * returns null, which init then passes straight to AVOSCloud.initialize.
     */
    private static String decryptString(byte[] data) {
        String string = null;
        try {
            byte[] bytes = AesUtils.decrypt(data, AesUtils.getKey());
            string = new String(bytes);
        } catch (Exception ignored) {
        }
        return string;
    }

    /**
     * Call this once, before any other method here talks to the cloud. It reads debugMode at call
     * time, so changing the flag later has no effect until init runs again. Both branches enable
     * crash reporting through AVAnalytics.
     */
    public static void init(Context context) {
        if (debugMode) {
            AVOSCloud.setDebugLogEnabled(true);
            AVCloud.setProductionMode(false);
            AVOSCloud.initialize(context, decryptString(devAppId), decryptString(devAppKey));
        } else {
            AVOSCloud.setDebugLogEnabled(false);
            AVCloud.setProductionMode(true);
            AVOSCloud.initialize(context, decryptString(prodAppId), decryptString(prodAppKey));
        }
        AVAnalytics.enableCrashReport(context, true);
    }


    /**
     * 获得当前用户
     *
     * @return 当前用户
     */
    @Override
    public Account getCurrentAccount() {
        // Plain delegation to AccountManager with no network call, so it returns whatever account
        // is currently held locally.
        return AccountManager.getCurrentAccount();
    }

    /**
     * 附近的人
     *
     * @param start 起始位置
     * @param limit 页大小
     * @return 附近的人列表
     * @throws ApiException api异常
     */
    @Override
    public List<User> getNearbyUserPage(int start, int limit) throws ApiException {
        // The current account is read twice: once for its stored location and once for its id.
        // whereNear needs that location as the reference point, and the loop below reuses it to
        // compute each result's distance.
        AVGeoPoint curLocation = AccountManager.getCurrentAccount().getLocation();
        AVQuery<Account> avQuery = AVObject.getQuery(Account.class);
        Account account = AccountManager.getCurrentAccount();
        try {
            // Excluding the caller's own objectId keeps the current user out of their own nearby
            // list.
            avQuery.whereNotEqualTo("objectId", account.getId());
            // whereNear orders results by distance from curLocation, so skip and limit page
            // outward from the nearest user. With start 20 and limit 10 the query returns the 21st
            // to 30th nearest users.
            avQuery.whereNear("location", curLocation);
            avQuery.skip(start);
            avQuery.limit(limit);
            // NETWORK_ELSE_CACHE asks the server first and falls back to the cached result only
            // when the network request fails.
            avQuery.setCachePolicy(AVQuery.CachePolicy.NETWORK_ELSE_CACHE);
            List<Account> list = avQuery.find();
            List<User> returnList = new ArrayList<>();
            for (Account a : list) {
                User user = User.fromAVUser(a);
                // Distance is computed on the client, in kilometres, from the same location used
                // in the query, and stored on each converted User.
                user.setDistance(curLocation.distanceInKilometersTo(a.getLocation()));
                returnList.add(user);
            }
            return returnList;
        } catch (Exception e) {
            throw newApiException("user.near", e);
        }
    }

    /**
     * 获得通知列表
     *
     * @param type 通知类型
     * @param skip 起始位置
     * @param size 页大小
     * @return 通知列表
     * @throws ApiException api异常
     */
    @Override
    public List<Notify> getNotifyPage(int type, int skip, int size) throws ApiException {
        // The skip and size arguments go out under the keys start and limit. These are the same
        // paging keys the other paged cloud calls in this class send.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("start", skip);
        map.put("limit", size);
        try {
            // The raw result is cast to an untyped List. The AVException catch keeps the SDK code,
            // while the generic catch turns a cast or conversion failure into the error_api_data
            // message.
            return Entity.fromList((List) callCloudFunction("notify.list", map), Notify.class);
        } catch (AVException e) {
            throw newApiException("notify.list", e);
        } catch (Exception e) {
            throw newApiException("notify.list", e);
        }
    }

    /**
     * 获得参加活动的用户列表
     *
     * @param activityId 活动id
     * @param start      起始位置
     * @param limit      页大小
     * @return 用户列表
     * @throws ApiException api异常
     */
    @Override
    public List<User> getActivityJoinerPage(String activityId, int start, int limit) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("activityId", activityId);
        map.put("start", start);
        map.put("limit", limit);
        try {
            // Same paging keys as the other list calls, keyed by activityId. The response list is
            // converted into User entities.
            return Entity.fromList((List) callCloudFunction("activity.joinList", map), User.class);
        } catch (AVException e) {
            throw newApiException("activity.joinList", e);
        } catch (Exception e) {
            throw newApiException("activity.joinList", e);
        }
    }

    /**
     * 获得赞过活动的用户列表
     *
     * @param activityId 活动id
     * @param start      起始位置
     * @param limit      页大小
     * @return 用户列表
     * @throws ApiException api异常
     */
    @Override
    public List<User> getActivityLikerPage(String activityId, int start, int limit) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("activityId", activityId);
        map.put("start", start);
        map.put("limit", limit);
        try {
            // Mirrors getActivityJoinerPage but calls activity.likeList, so both lists share one
            // parameter shape.
            return Entity.fromList((List) callCloudFunction("activity.likeList", map), User.class);
        } catch (AVException e) {
            throw newApiException("activity.likeList", e);
        } catch (Exception e) {
            throw newApiException("activity.likeList", e);
        }
    }

    /**
     * 获取商品可用积分
     *
     * @param id 商品id
     * @return 可用积分
     * @throws ApiException api异常
     */
    @Override
    public MallAvailablePoint getAvailablePoint(String id) throws ApiException {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", id);
        try {
            // The response must be a Map, which is converted into MallAvailablePoint. Every
            // failure, AVException included, goes through the Exception overload, so the exception
            // carries no separate code.
            Map map = (Map) callCloudFunction("shop.goods.points", params);
            return Entity.fromMap(map, MallAvailablePoint.class);
        } catch (Exception e) {
            throw newApiException("shop.goods.points", e);
        }
    }


    /**
     * 获得一页队伍列表
     *
     * @param orderType 排列方式
     * @param start     起始位置
     * @param limit     页大小
     * @return 队伍列表
     * @throws ApiException api异常
     */
    @Override
    public List<Team> getTeamPage(int orderType, int start, int limit) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("order", orderType);
        map.put("start", start);
        map.put("limit", limit);
        try {
            // The list is declared as List<Team> but holds whatever callFunction returned;
            // Entity.fromList is what builds real Team objects. Only AVException is caught in this
            // method, so a runtime failure in the cast or the conversion reaches the caller
            // unwrapped.
            List<Team> list = (List) callCloudFunction("team.list", map);
            return Entity.fromList(list, Team.class);
        } catch (AVException e) {
            throw newApiException("team.list", e);
        }
    }

    /**
     * 参加活动
     *
     * @param activityId 活动id
     * @return 返回结果
     * @throws ApiException api异常
     */
    @Override
    public HashMap joinActivity(String activityId) throws ApiException {
        Map<String, Object> params = new HashMap<>();
        params.put("activityId", activityId);
        try {
            // The response HashMap is returned without conversion, so callers read its keys
            // directly.
            return (HashMap) callCloudFunction("activity.join", params);
        } catch (Exception e) {
            throw newApiException("activity.join", e);
        }
    }

    /**
     * 获得动态列表
     *
     * @param sinceId 此id之后
     * @param maxId   此id之前
     * @return 动态列表
     * @throws ApiException api异常
     */
    @Override
    public List<Status> getStatusList(String sinceId, String maxId) throws ApiException {
        Map<String, Object> params = new HashMap<>();
        // sinceId and maxId are sent only when non-empty. With sinceId null and maxId "x", the
        // params are maxId="x" plus videoSupport=1. With both empty, only videoSupport (and
        // deviceInfo) are sent.
        if (!TextUtils.isEmpty(sinceId)) {
            params.put("sinceId", sinceId);
        }
        if (!TextUtils.isEmpty(maxId)) {
            params.put("maxId", maxId);
        }
        // videoSupport=1 is sent on the status.list, status.hotList, status.detail and user.status
        // requests, but not on the topic or recommendation requests.
        params.put("videoSupport", 1);
        try {
            return Entity.fromList((List) callCloudFunction("status.list", params),
                    Status.class);
        } catch (Exception e) {
            throw newApiException("status.list", e);
        }
    }

    /**
     * 获得一页热度排序的动态列表
     *
     * @param start 起始位置
     * @param limit 页大小
     * @return 动态列表
     * @throws ApiException api异常
     */
    @Override
    public List<Status> getHotStatusPage(int start, int limit) throws ApiException {
        Map<String, Object> params = new HashMap<>();
        params.put("start", start);
        params.put("limit", limit);
        // Paged by start and limit rather than by the sinceId and maxId cursors that getStatusList
        // uses.
        params.put("videoSupport", 1);
        try {
            return Entity.fromList((List) callCloudFunction("status.hotList", params),
                    Status.class);
        } catch (Exception e) {
            throw newApiException("status.hotList", e);
        }
    }

    /**
     * 发送动态
     *
     * @param params 象征着动态各种字段的哈希表
     * @return true为发送成功
     * @throws ApiException api异常
     */
    @Override
    public boolean createStatus(Map<String, Object> params) throws ApiException {
        try {
            File video = null;
            List<String> mediaUrl = new ArrayList<>();
            List<File> mediaPaths = null;
            // The video File is removed from params and replaced by the URL of its uploaded
            // AVFile, so the cloud function receives a string under the same key. save blocks
            // until the upload completes, and an upload failure ends the method before anything is
            // posted.
            if (params.containsKey("video")) {
                video = (File) params.remove("video");
                AVFile videoFile = AVFile.withFile(video.getName(), video);
                videoFile.save();
                params.put("video", videoFile.getUrl());
            }

            if (params.containsKey("media")) {
                // The media list of Files is removed and uploaded through FileUploader. An empty
                // result counts as failure, and the status is not created.
                mediaPaths = (List<File>) params.remove("media");
                List<AVFile> images = FileUploader.uploadFiles(mediaPaths);
                if (ImageUtils.isEmpty(images)) {
                    // This ApiException is thrown inside the try, so the catch below catches it
                    // and newApiException wraps it again under the status.create path.
                    throw new ApiException("AVFile upload failed");
                }
                for (AVFile imageFile : images) {
                    mediaUrl.add(imageFile.getUrl());
                }
            }
            // media is put back only when at least one URL exists, so a post without images sends
            // no media key at all. When present, the key now holds URL strings instead of Files.
            if (!ImageUtils.isEmpty(mediaUrl)) {
                params.put("media", mediaUrl);
            }
            // The response is cast to String and otherwise ignored. Returning true only means that
            // no step threw.
            String d = callCloudFunction("status.create", params);
            return true;
        } catch (AVException e) {
            throw newApiException("status.create", e);
        } catch (Exception e) {
            throw newApiException("status.create", e);
        }
    }

    /**
     * 创建活动
     *
     * @param params 象征着活动各种字段的哈希表
     * @return 云端返回的结果
     * @throws ApiException api异常
     */
    @Override
    public String createActivity(Map<String, Object> params) throws ApiException {
        try {
            File cover = null;
            List<String> mediaUrl = new ArrayList<>();
            List<File> mediaPaths = null;
            // coverFile is removed even when the file does not exist, so a missing file just means
            // no fileId is sent.
            if (params.containsKey("coverFile")) {
                cover = (File) params.remove("coverFile");
            }
            if (cover != null && cover.exists()) {
                String filePath = cover.getAbsolutePath();
                // The cover is decoded to a Bitmap, passed with a limit of 100 to
                // BitmapUtils.compressToMaxKb, and the resulting bytes are uploaded. The activity
                // refers to the cover by the AVFile objectId under fileId, not by URL.
                Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                byte[] data = BitmapUtils.compressToMaxKb(bitmap, 100);
                AVFile postCover = new AVFile(cover.getName(), data);
                postCover.save();
                params.put("fileId", postCover.getObjectId());
            }

            if (params.containsKey("media")) {
                mediaPaths = (List<File>) params.remove("media");
                // Same upload rule as createStatus: an empty upload result aborts before the cloud
                // function is called.
                List<AVFile> images = FileUploader.uploadFiles(mediaPaths);
                if (ImageUtils.isEmpty(images)) {
                    throw new ApiException("AVFile upload failed");
                }
                for (AVFile imageFile : images) {
                    mediaUrl.add(imageFile.getUrl());
                }
            }
            if (!ImageUtils.isEmpty(mediaUrl)) {
                // Uploaded URLs go out under images, although the local Files came in under media.
                params.put("images", mediaUrl);
            }
            HashMap d = (HashMap) callCloudFunction("activity.create.v2", params);
            // Returns the activityId entry of the response as a string. A response without that
            // entry fails with a NullPointerException, which the catch turns into the
            // error_api_data message.
            return d.get("activityId").toString();
        } catch (Exception e) {
            throw newApiException("activity.create.v2", e);
        }
    }

    /**
     * 为当前用户绑定手机号
     *
     * @param phone 手机号
     * @param password 密码
     * @return true为绑定成功
     * @throws ApiException api异常
     */
    @Override
    public boolean bindPhoneNumber(String phone, String password) throws ApiException {
        Account account = AccountManager.getCurrentAccount();
        String phoneNumberOld = account.getMobilePhoneNumber();
        // The phone number and password are set on the in-memory current account before saving, so
        // a failed save has to undo them.
        account.setMobilePhoneNumber(phone);
        account.setPassword(password);
        try {
            account.save();
        } catch (AVException e) {
            // Puts back the previous phone number and overwrites the password just set, so the
            // cached account does not keep values that were never saved.
            account.setMobilePhoneNumber(phoneNumberOld);
            account.setPassword("");
            throw newApiException("bindPhoneNumber", e);
        }

        // Only AVException is caught here, and true is returned whenever save completes.
        return true;
    }

    /**
     * 获得活动标签列表
     *
     * @return 标签列表
     * @throws ApiException api异常
     */
    @Override
    public List<ActivityTag> getActivityTags() throws ApiException {
        HashMap<String, Object> params = new HashMap<>();
        try {
            // The parameter map starts empty, but callCloudFunction still adds deviceInfo before
            // sending it.
            return Entity.fromList((List) callCloudFunction("activity.tag.list", params), ActivityTag.class);
        } catch (Exception e) {
            throw newApiException("activity.tag.list", e);
        }
    }

    /**
     * 获得一页活动列表
     *
     * @return 活动列表
     * @throws ApiException api异常
     */
    @Override
    public List<Activity> getActivityList(Map<String, Object> params) throws ApiException {
        try {
            // The caller's params map is sent unchanged, apart from the deviceInfo key that
            // callCloudFunction adds to it.
            return Entity.fromList((List) callCloudFunction("activity.list", params), Activity.class);
        } catch (Exception e) {
            throw newApiException("activity.list", e);
        }
    }

    /**
     * 获得一页活动列表（activity.topList）
     *
     * @return 活动列表
     * @throws ApiException api异常
     */
    @Override
    public List<Activity> getTopActivityList(Map<String, Object> params) throws ApiException {
        try {
            // Same shape as getActivityList; only the cloud function differs.
            return Entity.fromList((List) callCloudFunction("activity.topList", params), Activity.class);
        } catch (Exception e) {
            throw newApiException("activity.topList", e);
        }
    }

    /**
     * 获得一页关注的用户列表
     *
     * @param userId 用户id
     * @param start  起始位置
     * @param limit  页大小
     * @return 关注的用户列表
     * @throws ApiException api异常
     */
    @Override
    public List<User> getFolloweePage(String userId, int start, int limit) throws ApiException {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("start", start);
        params.put("limit", limit);
        try {
            // user.followee here and user.follower in getFollowerPage take the same userId, start
            // and limit keys.
            return Entity.fromList((List) callCloudFunction("user.followee", params), User.class);
        } catch (Exception e) {
            throw newApiException("user.followee", e);
        }
    }

    /**
     * 手机号登录
     *
     * @param mobilePhoneNum 手机号
     * @param password       密码
     * @throws ApiException api异常
     */
    @Override
    public void login(String mobilePhoneNum, String password) throws ApiException {
        try {
            // Sign-in is delegated to AccountManager. Only AVException from it is converted, under
            // the user.login path.
            AccountManager.loginByPhone(mobilePhoneNum, password);
        } catch (AVException e) {
            throw newApiException("user.login", e);
        }
    }

    /**
     * 校验短信验证码
     *
     * @param code           短信验证码
     * @param mobilePhoneNum 手机号
     * @throws ApiException api异常
     */
    @Override
    public void verifySmsCode(String code, String mobilePhoneNum) throws ApiException {
        try {
            // verifySMSCode reports a mismatch by throwing, so returning normally means the code
            // was accepted.
            AVOSCloud.verifySMSCode(code, mobilePhoneNum);
        } catch (AVException e) {
            throw newApiException("verify.sms.code", e);
        } catch (Exception e) {
            throw newApiException("verify.sms.code", e);
        }
    }

    /**
     * 获得一页商品列表
     *
     * @param start 起始位置
     * @param limit 页大小
     * @return 商品列表
     * @throws ApiException api异常
     */
    @Override
    public List<Goods> getGoodsPage(int start, int limit) throws ApiException {
        Map<String, Object> params = new HashMap<>();
        params.put("start", start);
        params.put("limit", limit);
        try {
            // A plain paged list call; every failure goes through the Exception overload.
            return Entity.fromList((List) callCloudFunction("goods.list", params), Goods.class);
        } catch (Exception e) {
            throw newApiException("goods.list", e);
        }
    }

    /**
     * 获得一页商城商品列表
     *
     * @param start 起始位置
     * @param limit 页大小
     * @return 商品列表
     * @throws ApiException api异常
     */
    @Override
    public List<LokerGoods> getLokerGoodsPage(int start, int limit) throws ApiException {
        Map<String, Object> params = new HashMap<>();
        params.put("start", start);
        params.put("limit", limit);
        try {
            // Same paging as getGoodsPage, but against the shop goods function and converted into
            // LokerGoods.
            return Entity.fromList((List) callCloudFunction("shop.goods.list", params), LokerGoods.class);
        } catch (Exception e) {
            throw newApiException("shop.goods.list", e);
        }
    }

    /**
     * 赞动态
     *
     * @param statusId 动态id
     * @return 动态
     * @throws ApiException api异常
     */
    @Override
    public Status likeStatus(String statusId) throws ApiException {
        Map<String, Object> params = new HashMap<>();
        params.put("statusId", statusId);
        try {
            // The response Map is converted into a Status, so the caller gets a status object back
            // rather than a flag.
            return Entity.fromMap((Map) callCloudFunction("status.like", params), Status.class);
        } catch (AVException e) {
            throw newApiException("status.like", e);
        } catch (Exception e) {
            throw newApiException("status.like", e);
        }
    }

    /**
     * 赞活动
     *
     * @param activityId 活动id
     * @return 返回结果
     * @throws ApiException api异常
     */
    @Override
    public HashMap likeActivity(String activityId) throws ApiException {
        Map<String, Object> params = new HashMap<>();
        params.put("activityId", activityId);
        try {
            // As with joinActivity, the raw response HashMap is handed back without entity
            // conversion.
            return (HashMap) callCloudFunction("activity.like", params);
        } catch (Exception e) {
            throw newApiException("activity.like", e);
        }
    }

    /**
     * 获得一页粉丝用户列表
     *
     * @param userId 用户id
     * @param start  起始位置
     * @param limit  页大小
     * @return 粉丝用户列表
     * @throws ApiException api异常
     */
    @Override
    public List<User> getFollowerPage(String userId, int start, int limit) throws ApiException {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("start", start);
        params.put("limit", limit);
        try {
            return Entity.fromList((List) callCloudFunction("user.follower", params), User.class);
        } catch (Exception e) {
            throw newApiException("user.follower", e);
        }
    }

    /**
     * 删除动态
     *
     * @param statusId 动态id
     * @return true为删除成功
     * @throws ApiException api异常
     */
    @Override
    public boolean deleteStatus(String statusId) throws ApiException {
        Map<String, Object> params = new HashMap<>();
        params.put("statusId", statusId);
        try {
            // The response is discarded; true only reports that the call did not throw.
            callCloudFunction("status.destroy", params);
            return true;
        } catch (AVException e) {
            throw newApiException("status.destroy", e);
        } catch (Exception e) {
            throw newApiException("status.destroy", e);
        }
    }

    /**
     * 删除评论
     *
     * @param type      类型
     * @param commentId 评论id
     * @return true为删除成功，类型未知时为false
     * @throws ApiException api异常
     */
    @Override
    public Boolean deleteComment(String type, String commentId) throws ApiException {
        // An empty name marks an unknown type. "activity" selects activity.comment.destroy and
        // "dynamic" selects status.comment.destroy. Any other value, such as "topic", makes no
        // request and returns false. type must not be null, because equals is called on it.
        String functionName = "";
        if (type.equals("activity")) {
            functionName = "activity.comment.destroy";
        } else if (type.equals("dynamic")) {
            functionName = "status.comment.destroy";
        }
        if (!TextUtils.isEmpty(functionName)) {
            try {
                Map<String, Object> params = new HashMap<>();
                params.put("commentId", commentId);
                callCloudFunction(functionName, params);
                return true;
            } catch (AVException e) {
                // The chosen function name also serves as the error path, so neither name produces
                // DynamicCreateException.
                throw newApiException(functionName, e);
            } catch (Exception e) {
                throw newApiException(functionName, e);
            }
        }
        return false;
    }

    /**
     * 获得动态评论
     *
     * @param statusId 动态id
     * @param start      起始位置
     * @param limit      页大小
     * @return 评论列表
     * @throws ApiException api异常
     */
    @Override
    public List<Comment> getStatusCommentPage(String statusId, int start, int limit) throws ApiException {
        Map<String, Object> params = new HashMap<>();
        params.put("statusId", statusId);
        params.put("start", start);
        params.put("limit", limit);
        try {
            // Converts the comment list with the same start and limit paging as the activity
            // comment list.
            return Entity.fromList(
                    (List) callCloudFunction("status.comment.list", params),
                    Comment.class
            );
        } catch (AVException e) {
            throw newApiException("status.comment.list", e);
        } catch (Exception e) {
            throw newApiException("status.comment.list", e);
        }
    }

    /**
     * 评论动态
     *
     * @param statusId    动态id
     * @param content     评论内容
     * @param replyToUserId 被回复的用户id，可选，为空时不发送
     * @return Comment 评论
     * @throws ApiException api异常
     */
    @Override
    public Comment addStatusComment(String statusId, String content, String replyToUserId) throws ApiException {
        Map<String, Object> params = new HashMap<>();
        params.put("statusId", statusId);
        params.put("content", content);
        // to is added only for a non-null, non-empty id, so an empty string makes a plain comment
        // rather than a reply.
        if (replyToUserId != null && !replyToUserId.equals("")) {
            params.put("to", replyToUserId);
        }
        try {
            Map map = (HashMap) callCloudFunction("status.comment.create", params);
            return Entity.fromMap(map, Comment.class);
        } catch (AVException e) {
            throw newApiException("status.comment.create", e);
        } catch (Exception e) {
            throw newApiException("status.comment.create", e);
        }
    }

    /**
     * 评论活动
     *
     * @param activityId  活动id
     * @param content     评论内容
     * @param replyToUserId 被回复的用户id，可选，为null时不发送
     * @return Comment 评论
     * @throws ApiException api异常
     */
    @Override
    public Comment addActivityComment(String activityId, String content, String replyToUserId) throws ApiException {
        Map<String, Object> params = new HashMap<>();
        params.put("activityId", activityId);
        params.put("content", content);
        // Unlike addStatusComment, only null is filtered out here, so an empty string is still
        // sent as to.
        if (replyToUserId != null) {
            params.put("to", replyToUserId);
        }
        try {
            HashMap map = (HashMap) callCloudFunction("activity.comment.create", params);
            return Entity.fromMap(map, Comment.class);
        } catch (Exception e) {
            throw newApiException("activity.comment.create", e);
        }
    }

    /**
     * 获得一页活动评论
     *
     * @param activityId 活动id
     * @param start     起始位置
     * @param limit     页大小
     * @return 评论列表
     * @throws ApiException api异常
     */
    @Override
    public List<Comment> getActivityCommentPage(String activityId, int start, int limit) throws ApiException {
        Map<String, Object> params = new HashMap<>();
        params.put("activityId", activityId);
        params.put("start", start);
        params.put("limit", limit);
        try {
            return Entity.fromList(
                    (List) callCloudFunction("activity.comment.list", params),
                    Comment.class
            );
        } catch (Exception e) {
            throw newApiException("activity.comment.list", e);
        }
    }

    /**
     * 获得活动详情
     *
     * @param activeId     活动id
     * @param likeLimit    赞的用户数上限
     * @param joinLimit    参加的用户数上限
     * @param commentLimit 评论数上限
     * @return 活动详情
     * @throws ApiException api异常
     */
    @Override
    public Activity getActivity(String activeId, int likeLimit, int joinLimit, int commentLimit) throws ApiException {
        Map<String, Object> params = new HashMap<>();
        params.put("activityId", activeId);
        params.put("likeLimit", likeLimit);
        params.put("joinLimit", joinLimit);
        params.put("commentLimit", commentLimit);
        try {
            // Calls the v2 detail function and converts the returned Map into Activity. Every
            // failure goes through the Exception overload.
            Map map = (Map) callCloudFunction("activity.detail.v2", params);
            return Entity.fromMap(map, Activity.class);
        } catch (Exception e) {
            throw newApiException("activity.detail.v2", e);
        }
    }

    /**
     * 获得动态
     *
     * @param id 动态id
     * @return 动态
     * @throws ApiException api异常
     */
    @Override
    public Status getStatusById(String id) throws ApiException {
        Map<String, Object> params = new HashMap<>();
        params.put("statusId", id);
        params.put("videoSupport", 1);
        try {
            // The detail request also sends videoSupport=1, matching the status list calls.
            Map map = (Map) callCloudFunction("status.detail", params);
            return Entity.fromMap(map, Status.class);
        } catch (AVException e) {
            throw newApiException("status.detail", e);
        } catch (Exception e) {
            throw newApiException("status.detail", e);
        }
    }

    /**
     * 获得用户信息
     *
     * @param id 用户id
     * @return 用户
     * @throws ApiException api异常
     */
    @Override
    public User getUserById(String id) throws ApiException {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", id);
        try {
            // Runs before the info request, so the caching happens whether or not user.info
            // succeeds afterwards. If it throws, the request is never made.
            CacheService.cacheUserIfNone(id);
            Map map = (Map) callCloudFunction("user.info", params);
            return Entity.fromMap(map, User.class);
        } catch (AVException e) {
            throw newApiException("user.info", e);
        } catch (Exception e) {
            throw newApiException("user.info", e);
        }
    }

    /**
     * 获得商品
     *
     * @param id 商品id
     * @return 商品
     * @throws ApiException api异常
     */
    @Override
    public Goods getGoodsById(String id) throws ApiException {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", id);
        try {
            // Only AVException is converted here; a runtime failure in the cast or conversion is
            // not wrapped.
            return Entity.fromMap((Map) callCloudFunction("goods.detail", params), Goods.class);
        } catch (AVException e) {
            throw newApiException("goods.detail", e);
        }
    }

    /**
     * 获得商城商品
     *
     * @param id 商品id
     * @return 商品
     * @throws ApiException api异常
     */
    @Override
    public LokerGoods getLokerGoodsById(String id) throws ApiException {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsId", id);
        try {
            // Same shape as getGoodsById, against the shop function and converted into LokerGoods.
            return Entity.fromMap((Map) callCloudFunction("shop.goods.detail", params), LokerGoods.class);
        } catch (AVException e) {
            throw newApiException("shop.goods.detail", e);
        }
    }

    /**
     * 获得活动图片模板
     *
     * @return 图片模板
     * @throws ApiException api异常
     */
    @Override
    public List<PicPlate> getPicPlates() throws ApiException {
        HashMap<String, Object> map = new HashMap<>();
        try {
            // The template list is converted into PicPlate entities; both catch branches use the
            // same path.
            List<PicPlate> plates = (List) callCloudFunction("base.activity.template", map);
            return Entity.fromList(plates, PicPlate.class);
        } catch (AVException e) {
            throw newApiException("base.activity.template", e);
        } catch (Exception e) {
            throw newApiException("base.activity.template", e);
        }
    }

    /**
     * 获得话题列表
     *
     * @return 话题
     * @throws ApiException api异常
     */
    @Override
    public List<String> getTopicNames() throws ApiException {
        HashMap<String, Object> map = new HashMap<>();
        try {
            // The result is returned as received, without Entity conversion, so its elements are
            // whatever callFunction produced.
            List<String> topic = (List) callCloudFunction("status.topic", map);
            return topic;
        } catch (AVException e) {
            throw newApiException("status.topic", e);
        }
    }

    /**
     * 获得一页话题列表
     *
     * @param skip 起始位置
     * @param size 页大小
     * @return 话题列表
     * @throws ApiException api异常
     */
    @Override
    public List<Topic> getTopicPage(int skip, int size) throws ApiException {
        Map<String, Object> params = new HashMap<>();
        params.put("start", skip);
        params.put("limit", size);
        try {
            List<Topic> topic = (List) callCloudFunction("status.topicList", params);
            return Entity.fromList(topic, Topic.class);
        } catch (Exception e) {
            throw newApiException("status.topicList", e);
        }
    }

    /**
     * 获得话题详情
     *
     * @param topic 话题
     * @return 话题详情
     * @throws ApiException api异常
     */
    @Override
    public Topic getTopicById(String topic) throws ApiException {
        Map<String, Object> params = new HashMap<>();
        params.put("topic", topic);
        try {
            // The topic string itself is the lookup key, sent as topic.
            Map map = (Map) callCloudFunction("status.topicDetail", params);
            return Entity.fromMap(map, Topic.class);
        } catch (AVException e) {
            throw newApiException("status.topicDetail", e);
        }
    }

    /**
     * 获得一页话题下的动态列表
     *
     * @param type  排序，"HOT"为按热度
     * @param topic 话题
     * @param start 起始位置
     * @param limit 页大小
     * @return 动态列表
     * @throws ApiException api异常
     */
    @Override
    public List<Status> getTopicStatusPage(String type, String topic, int start, int limit) throws ApiException {
        Map<String, Object> params = new HashMap<>();
        // Only the exact value "HOT" adds opt=HOT; any other value, for example "NEW", sends no
        // opt key. type must not be null, because equals is called on it.
        if (type.equals("HOT")) {
            params.put("opt", "HOT");
        }
        params.put("topic", topic);
        params.put("start", start);
        params.put("limit", limit);
        try {
            List<Status> status = (List) callCloudFunction("status.topicStatus", params);
            return Entity.fromList(status, Status.class);
        } catch (Exception e) {
            throw newApiException("status.topicStatus", e);
        }
    }

    /**
     * 获得一页用户的动态列表
     *
     * @param id    用户id
     * @param skip  起始位置
     * @param limit 页大小
     * @return 动态列表
     * @throws ApiException api异常
     */
    @Override
    public List<Status> getUserStatusPage(String id, int skip, int limit) throws ApiException {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", id);
        params.put("start", skip);
        params.put("limit", limit);
        params.put("videoSupport", 1);
        try {
            // The result is converted into Status entities after a request keyed by userId with
            // videoSupport=1.
            List<Status> list =
                    (List) callCloudFunction("user.status", params);
            return Entity.fromList(list, Status.class);
        } catch (AVException e) {
            throw newApiException("user.status", e);
        } catch (Exception e) {
            throw newApiException("user.status", e);
        }
    }

    /**
     * 上传用户手机联系人
     *
     * @param contacts 联系人列表
     * @throws ApiException api异常
     */
    @Override
    public boolean uploadContacts(List<Contact> contacts) throws ApiException {
        Map<String, Object> params = new HashMap<>();
        // The Contact objects are put into the map as they are, and serialisation is left to the
        // SDK call.
        params.put("items", contacts);
        try {
            callCloudFunction("contact.upload", params);
            return true;
        } catch (AVException e) {
            throw newApiException("contact.upload", e);
        } catch (Exception e) {
            throw newApiException("contact.upload", e);
        }
    }

    /**
     * 修改当前用户的属性并保存
     *
     * @param type   属性类型
     * @param userId 未使用
     * @param value  属性值
     * @return 当前用户
     * @throws ApiException api异常
     */
    @Override
    public Account updateAccountAttribute(String type, String userId, String value) throws ApiException {
        Account account = AccountManager.getCurrentAccount();
        // Exactly four type strings are accepted. Any other value throws before the account is
        // saved. That exception is outside the try, so it reaches the caller unwrapped. userId is
        // never read.
        if (type.equals("editName")) {
            account.setName(value);
        } else if (type.equals("editBio")) {
            account.setBio(value);
        } else if (type.equals("editGender")) {
            account.setGender(value);
        } else if (type.equals("editCity")) {
            account.setCity(value);
        } else {
            throw new ApiException("Unknown attr type:" + type);
        }

        try {
            account.save();
            // After a successful save, a User snapshot of the account is written to UserStorage so
            // local readers see the new value. A failed save skips this step, but the in-memory
            // account keeps the changed field.
            UserStorage.getInstance().put(User.fromAVUser(account));
            return account;
        } catch (AVException e) {
            throw newApiException("editUserAttr", e);
        }
    }

    /**
     * 获得当前用户的好友列表
     *
     * @return 好友列表
     * @throws ApiException api异常
     */
    @Override
    public List<User> fetchFriendList() throws ApiException {
        Map<String, Object> params = new HashMap<>();
        // The friend list is always requested for the current account's id, whatever user the
        // caller has in mind.
        params.put("userId", AccountManager.getCurrentAccount().getId());
        try {
            List<User> list = Entity.fromList((List) callCloudFunction("user.friends", params), User.class);
            // Friends are registered with CacheService before the list is returned, so later
            // lookups by id can find them.
            CacheService.registerUsers(list);
            return list;
        } catch (Exception e) {
            throw newApiException("user.friends", e);
        }
    }

    /**
     * 举报
     *
     * @param type     举报类型
     * @param targetId 举报对象
     * @param content  举报内容
     * @throws ApiException api异常
     */
    @Override
    public boolean report(String type, String targetId, String content) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("targetId", targetId);
        map.put("content", content);
        try {
            // Sends type, targetId and content unchanged and returns true once the call does not
            // throw.
            callCloudFunction("report.report", map);
            return true;
        } catch (AVException e) {
            throw newApiException("report.report", e);
        } catch (Exception e) {
            throw newApiException("report.report", e);
        }
    }

    /**
     * 手机号注册
     *
     * @param phone    电话
     * @param password 密码
     * @param name     昵称
     * @throws ApiException api异常
     */
    @Override
    public void registerByPhone(String phone, String password, String name) throws ApiException {
        try {
            // Registration is delegated to AccountManager. Only AVException is converted, under
            // the user.sign.up path.
            AccountManager.registerByPhone(phone, password, name);
        } catch (AVException e) {
            throw newApiException("user.sign.up", e);
        }
    }

    /**
     * 通过短信验证码重置密码并登出
     *
     * @param smsCode     短信验证码
     * @param newPassword 新密码
     * @throws ApiException api异常
     */
    @Override
    public void resetPassword(String smsCode, String newPassword) throws ApiException {
        try {
            // The session is logged out only after the reset succeeds. If resetPasswordBySmsCode
            // throws, the current user stays signed in.
            AVUser.resetPasswordBySmsCode(smsCode, newPassword);
            AVUser.logOut();
        } catch (AVException e) {
            throw newApiException("reset.password.newPass", e);
        } catch (Exception e) {
            throw newApiException("reset.password.newPass", e);
        }
    }

    /**
     * 获得一页订单列表
     *
     * @param skip 起始位置
     * @param size 页大小
     * @return 订单列表
     * @throws ApiException api异常
     */
    @Override
    public List<Order> getOrderPage(int skip, int size) throws ApiException {
        Map<String, Object> params = new HashMap<>();
        params.put("start", skip);
        params.put("limit", size);
        try {
            // Paged with start and limit, and the response list is converted into Order entities.
            return Entity.fromList((List) callCloudFunction("shop.order.list", params), Order.class);
        } catch (Exception e) {
            throw newApiException("shop.order.list", e);
        }
    }

    /**
     * 获得订单详情
     *
     * @param id 订单id
     * @return 订单
     * @throws ApiException api异常
     */
    @Override
    public Order getOrderById(String id) throws ApiException {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", id);
        try {
            // The detail Map is converted into an Order; all failures use the Exception overload.
            return Entity.fromMap((Map) callCloudFunction("shop.order.detail", params), Order.class);
        } catch (Exception e) {
            throw newApiException("shop.order.detail", e);
        }
    }

    /**
     * 积分下单
     *
     * @param params 订单参数
     * @return 积分信息
     * @throws ApiException api异常
     */
    @Override
    public Integral orderWithPoints(Map<String, Object> params) throws ApiException {
        try {
            // Only AVException is converted. The response Map becomes an Integral, the same type
            // getIntegralPage returns.
            return Entity.fromMap((Map) callCloudFunction("point.order", params), Integral.class);
        } catch (AVException e) {
            throw newApiException("point.order", e);
        }
    }

    /**
     * 获得用户积分信息
     *
     * @param userId 用户id
     * @param skip   起始位置
     * @param size   页大小
     * @return 积分信息
     * @throws ApiException api异常
     */
    @Override
    public Integral getIntegralPage(String userId, int skip, int size) throws ApiException {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("start", skip);
        params.put("limit", size);
        try {
            return Entity.fromMap((Map) callCloudFunction("point.info", params), Integral.class);
        } catch (Exception e) {
            throw newApiException("point.info", e);
        }
    }

    /**
     * 提交订单
     *
     * @param orderForm 订单表单
     * @return 订单
     * @throws ApiException api异常
     */
    @Override
    public Order createOrder(OrderForm orderForm) throws ApiException {
        Map<String, Object> params = new HashMap<>();
        // Each field of the form is copied under the key name sent to shop.order.submit.
        params.put("phone", orderForm.getPhone());
        params.put("name", orderForm.getName());
        params.put("addr", orderForm.getAddr());
        params.put("quantity", orderForm.getQuantity());
        params.put("costPoints", orderForm.getCostPoints());
        params.put("goodsId", orderForm.getGoodsId());
        // userRemark is sent only when non-empty, so a blank remark is left out rather than sent
        // as an empty string.
        if (!TextUtils.isEmpty(orderForm.getUserRemark()))
            params.put("userRemark", orderForm.getUserRemark());
        try {
            return Entity.fromMap((Map) callCloudFunction("shop.order.submit", params), Order.class);
        } catch (Exception e) {
            throw newApiException("shop.order.submit", e);
        }
    }

    /**
     * 取消订单
     *
     * @param orderId 订单id
     * @return 订单id
     * @throws ApiException api异常
     */
    @Override
    public String cancelOrder(String orderId) throws ApiException {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        try {
            // The response is ignored, and the method returns the orderId it was given.
            callCloudFunction("shop.order.submitCancel", params);
            return orderId;
        } catch (Exception e) {
            throw newApiException("shop.order.submitCancel", e);
        }
    }

    /**
     * 删除活动
     *
     * @param activityId 活动id
     * @return true为删除成功
     * @throws ApiException api异常
     */
    @Override
    public Boolean deleteActivity(String activityId) throws ApiException {
        Map<String, Object> params = new HashMap<>();
        params.put("activityId", activityId);
        try {
            callCloudFunction("activity.destroy", params);
        } catch (AVException e) {
            throw newApiException("activity.destroy", e);
        } catch (Exception e) {
            throw newApiException("activity.destroy", e);
        }

        // Reached only when activity.destroy did not throw.
        return true;
    }

    /**
     * 上传跑步记录
     *
     * @param runningInfo 跑步记录
     * @return 返回信息
     * @throws ApiException api异常
     */
    @Override
    public Map<String, String> createRunnings(List<Running> runningInfo) throws ApiException {
        List<RunningMax> list = new ArrayList<>();
        // Each Running is wrapped in a RunningMax before sending; an empty input sends an empty
        // runningInfos list.
        for (Running running : runningInfo)
            list.add(new RunningMax(running));
        Map<String, Object> map = new HashMap<>();
        map.put("runningInfos", list);
        try {
            return (HashMap) callCloudFunction("running.create", map);
        } catch (AVException e) {
            throw newApiException("running.create", e);
        }
    }


    /**
     * 删除跑步记录
     *
     * @param runningId 跑步记录id
     * @return 被删除的记录id
     * @throws ApiException api异常
     */
    @Override
    public String deleteRunning(String runningId) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("runningId", runningId);
        try {
            // The id returned is the runningId entry of the response, not the argument.
            return ((HashMap) callCloudFunction("running.destroy", map)).get("runningId").toString();
        } catch (AVException e) {
            throw newApiException("running.destroy", e);
        }
    }

    /**
     * 关注或取消关注用户
     *
     * @param user 用户
     * @return 更新关注状态后的用户
     * @throws ApiException api异常
     */
    @Override
    public User toggleFollow(User user) throws ApiException {
        int isFollowing = user.getIsFollowing();
        String functionName = "user.follow";
        // Only isFollowing == 1 counts as following. With 1 the call is user.unfollow and the flag
        // becomes 0; with 0 or any other value the call is user.follow and the flag becomes 1.
        if (isFollowing == 1) {
            functionName = "user.unfollow";
        }
        Map<String, Object> params = new HashMap<>();
        params.put("userId", user.getId());
        try {
            callCloudFunction(functionName, params);
            // The flag is changed on the passed User object itself, and only after the cloud call
            // succeeds, so on failure it keeps its old value.
            if (functionName.equals("user.follow")) {
                user.setIsFollowing(1);
            } else {
                user.setIsFollowing(0);
            }
            return user;
        } catch (Exception e) {
            throw newApiException(functionName, e);
        }
    }

    /**
     * 上传文件并修改会话头像
     */
    @Override
    public void updateConversationAvatar(AVFile avFile, ApiCallback<AVIMConversation> callback) {
        // The file uploads in the background, and ConversationModifyAvatarCallback receives the
        // saved AVFile. The method returns at once, and results arrive only through callback.
        avFile.saveInBackground(new ConversationModifyAvatarCallback(this, callback, avFile));
    }

    /**
     * 获得包含当前用户的群聊
     */
    @Override
    public void getRooms(ApiCallback<List<Room>> callback) {
        // ConversationManager runs the group lookup, and GroupRoomsCallback forwards the outcome
        // to callback.
        ConversationManager.getInstance().findGroupConversationsIncludeMe(new GroupRoomsCallback(this, callback));
    }

    /**
     * 查询手机号是否已被用户使用
     */
    @Override
    public void checkPhoneRegistered(String phone, ApiCallback<Boolean> callback) {
        // Queries users whose mobilePhoneNumber equals phone. UserExistCallback turns the query
        // result into the Boolean passed to callback.
        AVQuery<AVUser> q = AVUser.getQuery();
        q.whereEqualTo("mobilePhoneNumber", phone);
        q.findInBackground(new UserExistCallback(this, callback));
    }

    /**
     * 请求发送短信验证码
     */
    @Override
    public void requestSmsCode(String mobilePhone, final ApiCallback<Boolean> callback) {
        // Uses MobileCodeRetryCallback, whereas requestPasswordResetSmsCode below uses
        // MobileCodeCallback.
        AVOSCloud.requestSMSCodeInBackground(mobilePhone, new MobileCodeRetryCallback(this, callback));
    }

    /**
     * 请求发送重置密码的短信验证码
     */
    @Override
    public void requestPasswordResetSmsCode(String mobilePhone, final ApiCallback<Boolean> callback) {
        AVUser.requestPasswordResetBySmsCodeInBackground(mobilePhone, new MobileCodeCallback(this, callback));
    }

    /**
     * 修改用户头像
     */
    @Override
    public void updateUserAvatar(String id, final AVFile avFile, final ApiCallback<Boolean> callback) {
        // Builds an AVUser from the id alone instead of fetching the user, so avatar is the only
        // field set on the object before the background save.
        AVUser avUser = new AVUser();
        avUser.setObjectId(id);
        avUser.put("avatar", avFile);
        avUser.saveInBackground(new AvatarUpdateCallback(this, callback));
    }

    /**
     * 根据id查找会话
     */
    @Override
    public void getConversationById(String objectId, final ApiCallback<AVIMConversation> callback) {
        // Filters conversations by objectId with the query supplied by IM;
        // ConversationFindCallback receives the search outcome.
        AVIMConversationQuery query = IM.getInstance().getQuery();
        query.whereEqualTo("objectId", objectId);
        query.findInBackground(new ConversationFindCallback(this, callback));
    }


    /**
     * 创建会话
     *
     * @param memberIds   成员id
     * @param type 会话类型
     */
    public void createConversation(List<String> memberIds, int type, final ApiCallback<AVIMConversation> callback) {
        // The conversation attributes carry the numeric type and a name that MessageHelper builds
        // from the member ids. The conversation is created through the client that
        // IM.getInstance() holds.
        final Map<String, Object> attr = new HashMap<String, Object>();
        attr.put("type", type);
        attr.put("name", MessageHelper.nameByUserIds(memberIds));
        IM.getInstance().getAvimClient().createConversation(memberIds, attr, new ConversationCreatedCallback(this, callback));
    }

    /**
     * 根据成员查找单聊会话
     */
    @Override
    public void getConversationByMembers(List<String> members, final ApiCallback<AVIMConversation> callback) {
        // Restricts the search to single-type conversations with the given members, newest
        // updatedAt first. The members list is also passed to the callback.
        AVIMConversationQuery q = IM.getInstance().getQuery();
        q.withMembers(members);
        q.whereEqualTo("attr.type", ConversationType.Single.getValue());
        q.orderByDescending("updatedAt");
        q.findInBackground(new ConversationTypeQueryCallback(this, callback, members));
    }

    /**
     * 修改当前会话的名称
     */
    @Override
    public void renameCurrentConversation(String name, final ApiCallback<AVIMConversation> callback) {
        // Acts on whatever conversation CacheService currently holds, not on a conversation passed
        // in.
        ConversationManager.getInstance().updateName(CacheService.getCurConv(), name, new ConversationModifyNameCallback(this, callback));
    }

    /**
     * 从当前会话中移除成员
     */
    @Override
    public void removeMembers(List<String> memberIds, final ApiCallback<List<String>> callback) {
        // Also acts on the conversation held by CacheService, and the callback is given the
        // requested memberIds.
        ConversationManager.getInstance().memberDelete(CacheService.getCurConv(), memberIds, new MemberDeleteCallback(this, callback, memberIds));
    }

    /**
     * 向当前会话添加成员
     */
    @Override
    public void addMembers(List<String> memberIds, final ApiCallback<List<User>> callback) {
        // Same target conversation as removeMembers; the callback receives the memberIds and
        // delivers User objects.
        ConversationManager.getInstance().memberAdd(CacheService.getCurConv(), memberIds, new MemberAddCallback(this, callback, memberIds));
    }

    /**
     * 登出
     */
    @Override
    public void logout() {
        // Clears only the SDK session; this class holds no other state to reset.
        AVUser.logOut();
    }

    /**
     * 退出当前会话
     */
    @Override
    public void quitCurrentConversation(final ApiCallback<AVIMConversation> callback) {
        // quit is called directly on the cached conversation, so a current conversation must be
        // set before this method runs.
        CacheService.getCurConv().quit(new ConversationQuitCallback(this, callback));
    }

    /**
     * 获得当前用户给好友设置的备注名
     *
     * @return 备注名表，没有时为null
     * @throws ApiException api异常
     */
    @Override
    public Map<String, String> getMarkNames() throws ApiException {
        try {
            // Reads the MarkName row whose owner is the current account id. When no row exists the
            // result is null rather than an empty map.
            AVQuery<AVObject> query = new AVQuery<>("MarkName");
            query.whereEqualTo("owner", AccountManager.getCurrentAccount().getId());
            return query.getFirst() == null ? null : query.getFirst().getMap("markNames");
        } catch (AVException e) {
            // An empty path is passed, so the error is always a plain ApiException.
            throw newApiException("", e);
        }
    }

    /**
     * 设置好友备注名
     *
     * @param userId   用户id
     * @param markName 备注名
     * @throws ApiException api异常
     */
    @Override
    public boolean setMarkName(String userId, String markName) throws ApiException {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("markName", markName);
        try {
            // Sends userId and markName and returns true once the call does not throw.
            callCloudFunction("user.remarkFriendName", params);
            return true;
        } catch (AVException e) {
            throw newApiException("user.remarkFriendName", e);
        }
    }

    /**
     * 加载welcome
     *
     * @return welcome信息
     * @throws ApiException api异常
     */
    @Override
    public Welcome getWelcome() throws ApiException {
        Map<String, Object> params = new HashMap<>();
        try {
            // The welcome Map is converted into a Welcome entity; only AVException is converted.
            Map map = (Map) callCloudFunction("base.welcome.info", params);
            return Entity.fromMap(map, Welcome.class);
        } catch (AVException e) {
            throw newApiException("base.welcome.info", e);
        }
    }

    /**
     * 获得分组的城市列表
     *
     * @throws ApiException api异常
     */
    @Override
    public Map<String, List<City>> getCities() throws ApiException {
        HashMap<String, Object> params = new HashMap<>();
        Map<String, List<City>> returnMap = new HashMap<>();
        try {
            HashMap map = (HashMap) callCloudFunction("base.city.list", params);
            // Each key of the response becomes a key of the result, with its list converted into
            // City entities. An empty response yields an empty map.
            for (String key : ((Set<String>) map.keySet())) {
                returnMap.put(key, Entity.fromList((List) map.get(key), City.class));
            }
            return returnMap;
        } catch (Exception e) {
            throw newApiException("base.city.list", e);
        }
    }

    /**
     * 上传本地文件
     *
     * @param key 文件路径
     * @return 文件url
     * @throws ApiException api异常
     */
    @Override
    public String uploadFile(String key) throws ApiException {
        try {
            // Uploads synchronously and returns the file URL. Failures are wrapped directly with
            // the raw message instead of going through newApiException.
            File imageFile = new File(key);
            AVFile avFile = AVFile.withFile(imageFile.getName(), imageFile);
            avFile.save();
            return avFile.getUrl();
        } catch (Exception e) {
            throw new ApiException("upload file error:" + e.getMessage(), e);
        }
    }

    /**
     * 更新活动
     *
     * @param params 象征着活动各种字段的哈希表
     * @throws ApiException api异常
     */
    @Override
    public String updateActivity(Map<String, Object> params) throws ApiException {
        try {
            File cover = null;
            List<String> mediaUrls = new ArrayList<>();
            List<String> images = new ArrayList<>();
            List<File> mediaPaths = null;
            if (params.containsKey("coverFile")) {
                cover = (File) params.remove("coverFile");
            }
            // Unlike createActivity, the cover is loaded and converted through ImageUtils.toAVFile
            // instead of compressToMaxKb. It is still referred to by objectId under fileId.
            if (cover != null && cover.exists()) {
                AVFile postCover = ImageUtils.toAVFile(ImageUtils.loadImageBitmap(cover));
                postCover.save();
                params.put("fileId", postCover.getObjectId());
            }

            if (params.containsKey("media")) {
                mediaPaths = (List<File>) params.remove("media");
                List<AVFile> imageFiles = FileUploader.uploadFiles(mediaPaths);
                if (ImageUtils.isEmpty(imageFiles)) {
                    throw new ApiException("AVFile upload failed");
                }
                for (AVFile a : imageFiles) {
                    mediaUrls.add(a.getUrl());
                }
            }
            // Image URLs already in params are kept, and newly uploaded ones are appended: with
            // images ["a","b"] and one new upload "c", the request carries ["a","b","c"]. The list
            // from params is extended in place, so the caller's list changes too.
            if (params.containsKey("images")) {
                images = (List<String>) params.get("images");
            }
            images.addAll(mediaUrls);
            // images is always sent, as an empty list when there are neither existing nor new
            // URLs.
            params.put("images", images);
            HashMap result = (HashMap) callCloudFunction("activity.update.v2", params);
            // Returns the activityId entry of the response as a string, as createActivity does.
            return result.get("activityId").toString();
        } catch (AVException e) {
            throw newApiException("activity.update.v2", e);
        } catch (Exception e) {
            throw newApiException("activity.update.v2", e);
        }
    }

    /**
     * 检查更新
     *
     * @param versionCode 当前版本号
     * @throws ApiException api异常
     */
    @Override
    public UpdateInfo getUpdateInfo(int versionCode) throws ApiException {
        Map<String, Object> params = new HashMap<>();
        params.put("versionCode", versionCode);
        params.put("platform", 2);
        try {
            HashMap map = (HashMap<String, Object>) callCloudFunction("base.checkUpdate", params);
            // An empty response becomes an UpdateInfo with the caller's own versionCode and
            // updatedType 0. Otherwise the response map is converted as it is.
            if (map.isEmpty()) {
                UpdateInfo appUpdate = new UpdateInfo();
                appUpdate.setVersionCode(versionCode);
                appUpdate.setUpdatedType(0);
                return appUpdate;
            } else {
                return Entity.fromMap(map, UpdateInfo.class);
            }
        } catch (Exception e) {
            throw newApiException("base.checkUpdate", e);
        }
    }

    /**
     * 搜索用户
     *
     * @param searchTerm 搜索词
     * @param start      起始位置
     * @param limit      页大小
     * @throws ApiException api异常
     */
    @Override
    public List<User> searchUsers(String searchTerm, int start, int limit) throws ApiException {
        List<User> users = new ArrayList<>();
        try {
            // The search goes through UserService directly rather than a cloud function, and the
            // converted users are copied into a fresh list.
            users.addAll(User.fromAVUserList(UserService.searchUser(searchTerm, start, limit)));
            return users;
        } catch (Exception e) {
            throw newApiException("user.search", e);
        }
    }

    /**
     * 获得推荐应用列表
     *
     * @throws ApiException api异常
     */
    @Override
    public List<Recommend> getRecommends() throws ApiException {
        Map<String, Object> params = new HashMap<>();
        params.put("platform", 2);
        try {
            // Sends the same platform value as getUpdateInfo and converts the list into Recommend
            // entities.
            return Entity.fromList((List) callCloudFunction("base.appRecommend", params), Recommend.class);
        } catch (AVException e) {
            throw newApiException("base.appRecommend", e);
        } catch (Exception e) {
            throw newApiException("base.appRecommend", e);
        }
    }

    /**
     * 获得订单的微信预支付信息
     *
     * @param orderId 订单id
     * @throws ApiException api异常
     */
    @Override
    public WXPrePay getWXPrePay(String orderId) throws ApiException {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        try {
            // The prepay Map for the order is converted into WXPrePay; all failures use the
            // Exception overload.
            return Entity.fromMap((Map) callCloudFunction("shop.order.weixinPay", params), WXPrePay.class);
        } catch (Exception e) {
            throw newApiException("shop.order.weixinPay", e);
        }
    }

    /**
     * 获取跑步记录信息
     *
     * @param rid 记录id列表
     * @throws ApiException api异常
     */
    @Override
    public RunningInfo getRunningInfo(List<String> rid) throws ApiException {
        Map<String, Object> map = new HashMap<>();
        map.put("ids", rid);
        try {
            // Uses the leanchatlib Entity.fromMap, not the app's Entity, to build the RunningInfo
            // from the response.
            return com.avoscloud.leanchatlib.model.Entity.fromMap((Map) callCloudFunction("running.info.v2", map), RunningInfo.class);
        } catch (AVException e) {
            throw newApiException("running.info.v2", e);
        }
    }

    /**
     * 邀请得积分
     *
     * @param code     邀请码
     * @param deviceId 设备id
     * @throws ApiException api异常
     */
    @Override
    public ReturnResult redeemInviteCode(int code, String deviceId) throws ApiException {
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        params.put("deviceId", deviceId);
        try {
            // The integer code and deviceId are sent as given, and the response becomes a
            // ReturnResult.
            return Entity.fromMap((Map) callCloudFunction("point.invite", params), ReturnResult.class);
        } catch (AVException e) {
            throw newApiException("point.invite", e);
        }
    }

    /**
     * 根据id列表获得用户并缓存
     *
     * @param ids 用户id列表
     * @throws ApiException api异常
     */
    @Override
    public List<User> getUsers(List<String> ids) throws ApiException {
        try {
            // Users are first looked up through CacheService, then any ids not yet cached are
            // cached. The returned list comes from the first lookup.
            List<AVUser> avUsers = CacheService.findUsers(ids);
            CacheService.cacheUserIfNone(ids);
            return User.fromAVUserList(avUsers);
        } catch (Exception e) {
            throw newApiException("find.users", e);
        }
    }

    /**
     * 获得联系人平台列表
     *
     * @throws ApiException api异常
     */
    @Override
    public List<ContactPlatform> getContactPlatforms() throws ApiException {
        HashMap<String, Object> params = new HashMap<>();
        try {
            // An empty request whose response list is converted into ContactPlatform entities.
            return Entity.fromList((List) callCloudFunction("contact.list", params), ContactPlatform.class);
        } catch (AVException e) {
            throw newApiException("contact.list", e);
        } catch (Exception e) {
            throw newApiException("contact.list", e);
        }
    }

    /**
     * 获得可能感兴趣的用户
     *
     * @throws ApiException api异常
     */
    @Override
    public FindFollowResult getFindFollowResult() throws ApiException {
        HashMap<String, Object> params = new HashMap<>();
        try {
            // The response Map is converted into a single FindFollowResult rather than a list.
            return Entity.fromMap((Map) callCloudFunction("user.interest", params), FindFollowResult.class);
        } catch (AVException e) {
            throw newApiException("user.interest", e);
        } catch (Exception e) {
            throw newApiException("user.interest", e);
        }
    }

    /**
     * 获得一页赞过动态的用户列表
     *
     * @param statusId 动态id
     * @param start    起始位置
     * @param limit    页大小
     * @throws ApiException api异常
     */
    @Override
    public List<User> getStatusLikerPage(String statusId, int start, int limit) throws ApiException {
        Map<String, Object> params = new HashMap<>();
        params.put("statusId", statusId);
        params.put("start", start);
        params.put("limit", limit);
        try {
            // Same shape as getActivityLikerPage, keyed by statusId.
            return Entity.fromList((List) callCloudFunction("status.likeList", params), User.class);
        } catch (AVException e) {
            throw newApiException("status.likeList", e);
        } catch (Exception e) {
            throw newApiException("status.likeList", e);
        }
    }

    /**
     * 获得推荐的动态列表
     *
     * @throws ApiException api异常
     */
    @Override
    public List<Status> getRecommendedStatuses() throws ApiException {
        HashMap<String, Object> params = new HashMap<>();
        try {
            // user.recommend returns statuses, so the result is converted into Status entities.
            return Entity.fromList((List) callCloudFunction("user.recommend", params), Status.class);
        } catch (AVException e) {
            throw newApiException("user.recommend", e);
        } catch (Exception e) {
            throw newApiException("user.recommend", e);
        }
    }

    /**
     * 获得一页用户参加过的活动列表
     *
     * @param userId 用户id
     * @param start  起始位置
     * @param limit  页大小
     * @throws ApiException api异常
     */
    @Override
    public List<Activity> getJoinedActivityPage(String userId, int start, int limit) throws ApiException {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        params.put("start", start);
        params.put("limit", limit);
        try {
            // Paged by userId, start and limit, and converted into Activity entities.
            return Entity.fromList((List) callCloudFunction("user.activity.joined", params), Activity.class);
        } catch (AVException e) {
            throw newApiException("user.activity.joined", e);
        } catch (Exception e) {
            throw newApiException("user.activity.joined", e);
        }
    }

    /**
     * 修改当前用户的城市并在后台保存
     *
     * @param city 城市
     */
    @Override
    public void updateCity(String city) {
        // The city is set on the in-memory account at once and saved in the background. The method
        // returns before the save finishes and reports nothing, so SaveCityCallback handles the
        // outcome.
        Account account = AccountManager.getCurrentAccount();
        account.setCity(city);
        account.saveInBackground(new SaveCityCallback(this, account));
    }

    /**
     * 获得队伍详情
     *
     * @param teamId 队伍id
     * @throws ApiException api异常
     */
    @Override
    public Team getTeamById(String teamId) throws ApiException {
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        try {
            // Only AVException is converted; the detail Map becomes a Team.
            return Entity.fromMap((Map) callCloudFunction("team.detail", params), Team.class);
        } catch (AVException e) {
            throw newApiException("team.detail", e);
        }
    }

    /**
     * 获得城市的banner列表
     *
     * @param city 城市
     * @throws ApiException api异常
     */
    @Override
    public List<Banner> getBanners(String city) throws ApiException {
        Map<String, Object> params = new HashMap<>();
        params.put("city", city);
        try {
            // The city is sent as given, and the banner list is converted; only AVException is
            // converted.
            return Entity.fromList((List) callCloudFunction("base.banners", params), Banner.class);
        } catch (AVException e) {
            throw newApiException("base.banners", e);
        }
    }
}
