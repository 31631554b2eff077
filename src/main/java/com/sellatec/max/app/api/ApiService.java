package com.sellatec.max.app.api;

import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avoscloud.leanchatlib.model.Room;
import com.avoscloud.leanchatlib.model.Running;
import com.avoscloud.leanchatlib.model.RunningInfo;
import com.sellatec.max.app.account.Account;
import com.sellatec.max.app.entity.Activity;
import com.sellatec.max.app.entity.ActivityTag;
import com.sellatec.max.app.entity.Banner;
import com.sellatec.max.app.entity.City;
import com.sellatec.max.app.entity.Comment;
import com.sellatec.max.app.entity.Contact;
import com.sellatec.max.app.entity.ContactPlatform;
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
import com.sellatec.max.app.entity.Status;
import com.sellatec.max.app.entity.Team;
import com.sellatec.max.app.entity.Topic;
import com.sellatec.max.app.entity.UpdateInfo;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.entity.WXPrePay;
import com.sellatec.max.app.entity.Welcome;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Methods declaring ApiException return their result or throw. Methods taking an ApiCallback
 * return nothing and report the result or failure only through the callback. getCurrentAccount,
 * logout and updateCity declare neither. Paging is mostly (page, size), but getTeamPage takes
 * (type, from, len) and the comment pages take (id, start, limit), so arguments are not
 * interchangeable between methods.
 */
public interface ApiService {

    Map<String, String> getMarkNames() throws ApiException;

    String cancelOrder(final String name) throws ApiException;

    String uploadFile(String key) throws ApiException;

    /**
     * Creates an activity from a key/value map of its fields and returns the new activity's id.
     */
    String createActivity(Map<String, Object> map) throws ApiException;

    /**
     * Updates an activity from the same kind of field map as createActivity and returns its id.
     */
    String updateActivity(Map<String, Object> map) throws ApiException;

    /**
     * Publishes a status from a key/value map of its fields; returns true once it is created.
     */
    boolean createStatus(Map<String, Object> map) throws ApiException;

    List<String> getTopicNames() throws ApiException;

    String deleteRunning(final String code) throws ApiException;

    /**
     * Returns nothing; a failure shows up only as ApiException.
     */
    void login(String first, String second) throws ApiException;

    /**
     * Deletes a comment; type is "activity" or "dynamic" (a status). Returns true once deleted, false
     * for any other type.
     */
    Boolean deleteComment(String type, String commentId) throws ApiException;


    /**
     * 检查数据更新
     */
    UpdateInfo getUpdateInfo(int last) throws ApiException;


    /**
     * 获取首页引导页面数据
     */
    Welcome getWelcome() throws ApiException;

    /**
     * 返回图片板块
     */
    List<PicPlate> getPicPlates() throws ApiException;

    /**
     * 获取活动标签列表
     */
    List<ActivityTag> getActivityTags() throws ApiException;

    /**
     * 获取城市列表
     */
    Map<String, List<City>> getCities() throws ApiException;

    /**
     * 返回最新动态
     */
    List<Status> getRecommendedStatuses() throws ApiException;

    /**
     * 获取动态列表
     *
     * @param user   用户名称
     * @param source 数据来源
     * @throws ApiException
     */
    List<Status> getStatusList(String user, String source) throws ApiException;

    /**
     * @param page   当前页码
     * @param size   一页的数量
     * @throws ApiException
     */
    List<Status> getTopicStatusPage(String user, String source, int page, int size) throws ApiException;

    /**
     * 获取动态列表
     *
     * @param type 数据类型
     * @param page 页码
     * @throws ApiException
     */
    List<Status> getHotStatusPage(int type, int page) throws ApiException;

    /**
     * 获取活动信息
     *
     * @param user 用户名称
     * @throws ApiException
     */
    Activity getActivity(final String user, final int postType, final int isHot, final int page) throws ApiException;


    /**
     * 获取动态信息
     *
     * @param stateId 信息名称
     * @throws ApiException
     */
    Status getStatusById(final String stateId) throws ApiException;

    /**
     * 获取动态通知信息
     *
     * @throws ApiException
     */
    List<Notify> getNotifyPage(final int user, final int page, final int size) throws ApiException;

    /**
     * 获取动态信息
     *
     * @param stateId 信息名称
     * @throws ApiException
     */
    Status likeStatus(final String stateId) throws ApiException;


    /**
     * 获取动态信息(分页)
     *
     * @param name 信息名称
     * @throws ApiException
     */
    List<Status> getUserStatusPage(String name, int page, int size) throws ApiException;


    /**
     * 动态接口，获取动态数据
     *
     * @throws ApiException
     */
    HashMap joinActivity(String name) throws ApiException;

    /**
     * 动态接口，获取动态数据
     *
     * @throws ApiException
     */
    HashMap likeActivity(String name) throws ApiException;

    /**
     * 圈子接口，获取圈子列表
     *
     * @param type 类型
     * @throws ApiException
     */
    List<Team> getTeamPage(final int type, int from, int len) throws ApiException;

    /**
     * 圈子接口，获取圈子详情
     *
     * @param id 圈子编号
     * @throws ApiException
     */
    Team getTeamById(String id) throws ApiException;


    /**
     * 获取话题数据列表
     *
     * @param type 类型
     * @param page 页码
     * @throws ApiException
     */
    List<Topic> getTopicPage(final int type, final int page) throws ApiException;

    /**
     * 获取话题信息
     *
     * @param id 话题编号
     * @throws ApiException
     */
    Topic getTopicById(final String id) throws ApiException;


    /**
     * 获取活动列表
     *
     * @param query 查询条件
     * @throws ApiException
     */
    List<Activity> getActivityList(Map<String, Object> query) throws ApiException;

    /**
     * 获取活动列表
     *
     * @param query 查询条件
     * @throws ApiException
     */
    List<Activity> getTopActivityList(Map<String, Object> query) throws ApiException;

    /**
     * 获取活动列表
     *
     * @param name 名称
     * @throws ApiException
     */
    List<Activity> getJoinedActivityPage(String name, int page, int size) throws ApiException;

    /**
     * 获取商品信息
     *
     * @param type 商品类型
     * @throws ApiException
     */
    List<Goods> getGoodsPage(final int type, int ppage) throws ApiException;

    /**
     * 获取商品信息
     *
     * @throws ApiException
     */
    Goods getGoodsById(final String id) throws ApiException;

    /**
     * 获取徽章商品信息
     *
     * @param type 商品类型
     * @throws ApiException
     */
    List<LokerGoods> getLokerGoodsPage(final int type, int page) throws ApiException;

    /**
     * 获取商品信息
     *
     * @throws ApiException
     */
    LokerGoods getLokerGoodsById(final String id) throws ApiException;

    /**
     * 获取用户信息
     *
     * @param userId 用户名称
     * @throws ApiException
     */
    User getUserById(final String userId) throws ApiException;

    /**
     * 更新用户信息
     *
     * @param user 要保存的用户
     * @throws ApiException
     */
    User toggleFollow(final User user) throws ApiException;

    /**
     * 获取用户信息
     *
     * @throws ApiException
     */
    List<User> fetchFriendList() throws ApiException;

    /**
     * Pages through the users nearest the current account's location, excluding it; the other user
     * pages take one id or search term before the same (start, limit) pair.
     */
    List<User> getNearbyUserPage(int start, int limit) throws ApiException;

    /**
     * 获取用户信息
     *
     * @param nameLike 查询名称
     * @throws ApiException
     */
    List<User> getFollowerPage(String nameLike, int page, int size) throws ApiException;

    /**
     * Same (page, size) paging as the other user queries, filtered by key.
     */
    List<User> getFolloweePage(String key, int page, int size) throws ApiException;

    /**
     * 关注用户
     *
     * @throws ApiException
     */
    void verifySmsCode(String account, String codeType) throws ApiException;

    /**
     * 根据手机号查找用户
     *
     * @throws ApiException
     */
    List<User> searchUsers(String phone, int page, int size) throws ApiException;

    /**
     * 根据地址查找用户
     *
     * @throws ApiException
     */
    List<User> getActivityLikerPage(String address, int page, int size) throws ApiException;

    /**
     * 根据兴趣标签查找用户
     *
     * @throws ApiException
     */
    List<User> getActivityJoinerPage(String tag, int page, int size) throws ApiException;

    /**
     * 根据城市查找用户
     *
     * @throws ApiException
     */
    List<User> getStatusLikerPage(String city, int page, int size) throws ApiException;

    /**
     * 注册接口
     *
     * @param phoneNumber - 手机号
     * @param password    - 密码
     * @param code        - 验证码
     * @throws ApiException
     */
    Account updateAccountAttribute(String phoneNumber, String password, String code) throws ApiException;


    /**
     * 核实验证码
     *
     * @param phoneNumber - 手机号
     * @param code        - 验证码
     * @param password    - 密码
     * @return - 成功为true，失败为false
     * @throws ApiException
     */
    boolean report(String phoneNumber, String code, String password) throws ApiException;

    /**
     * 检测用户是否已存在
     *
     * @param phone -  手机号
     * @throws ApiException
     */
    Boolean deleteActivity(String phone) throws ApiException;

    /**
     * 保存手机通讯录好友
     *
     * @param contacts 好友列表
     * @throws ApiException
     */
    boolean uploadContacts(List<Contact> contacts) throws ApiException;

    /**
     * 订单接口，保存订单
     *
     * @param orderForm 订单对象
     * @throws ApiException
     */
    Order createOrder(OrderForm orderForm) throws ApiException;

    /**
     * 订单接口，获取订单
     *
     * @param id 订单编号
     * @throws ApiException
     */
    Order getOrderById(String id) throws ApiException;

    /**
     * 订单接口，获取订单分页列表
     *
     * @throws ApiException
     */
    List<Order> getOrderPage(int page, int size) throws ApiException;

    /**
     * 相关推荐接口，获取相关推荐信息
     *
     * @throws ApiException
     */
    List<Recommend> getRecommends() throws ApiException;

    /**
     * 评论接口，评论动态
     *
     * @throws ApiException
     */
    Comment addStatusComment(String statusId, String content, String replyToUserId) throws ApiException;

    /**
     * 评论接口，获取活动评论分页信息
     *
     * @throws ApiException
     */
    List<Comment> getActivityCommentPage(String activityId, int start, int limit) throws ApiException;

    /**
     * 评论接口，评论活动
     *
     * @throws ApiException
     */
    Comment addActivityComment(String activityId, String content, String replyToUserId) throws ApiException;

    /**
     * 评论接口，获取动态评论分页信息
     *
     * @throws ApiException
     */
    List<Comment> getStatusCommentPage(String statusId, int start, int limit) throws ApiException;

    /**
     * 返回列表数据
     */
    List<ContactPlatform> getContactPlatforms() throws ApiException;

    /**
     * 接口,查找关注相关信息
     *
     * @throws ApiException
     */
    FindFollowResult getFindFollowResult() throws ApiException;

    /**
     * 关注相关,根据编号获取用户列表
     *
     * @throws ApiException
     */
    List<User> getUsers(List<String> ids) throws ApiException;

    /**
     * 关注相关,根据名称获取用户列表
     */
    void addMembers(List<String> names, ApiCallback<List<User>> callback);

    /**
     * 关注相关,根据编号获取名称列表
     */
    void removeMembers(List<String> ids, ApiCallback<List<String>> callback);

    //签到功能接口，获取签到积分等相关信息
    Integral orderWithPoints(Map<String, Object> query) throws ApiException;

    //签到功能接口，获取签到积分等相关信息
    Integral getIntegralPage(String user, int page, int size) throws ApiException;

    // -------- room相关 -----
    //群聊接口，判断用户是否在群聊中
    boolean bindPhoneNumber(String conId, String userId) throws ApiException;

    //群聊接口，获取群聊数据
    void getRooms(final ApiCallback<List<Room>> callback);

    //群聊退出接口
    void resetPassword(String conId, final String name) throws ApiException;

    //群聊移除接口
    void requestPasswordResetSmsCode(final String name, ApiCallback<Boolean> callback);

    //上传文件接口
    void updateUserAvatar(String fileName, AVFile file, ApiCallback<Boolean> callback);

    // --------商城相关 ------------
    // 接口，获取商城可用积分
    MallAvailablePoint getAvailablePoint(String id) throws ApiException;

    // 接口，生成微信预支付
    WXPrePay getWXPrePay(String id) throws ApiException;

    // 接口，获取返回结果
    ReturnResult redeemInviteCode(int fee, String orderId) throws ApiException;

    //-------------------跑步相关--------------------------

    // 圈子接口，获取跑步用户信息
    RunningInfo getRunningInfo(List<String> ids) throws ApiException;

    // 接口，保存跑步数据
    Map<String, String> createRunnings(List<Running> runnings) throws ApiException;

    // 接口，检测是否是好友
    boolean deleteStatus(String id) throws ApiException;

    // 接口，检测是否是好友
    boolean setMarkName(String type, String id) throws ApiException;

    // Banner接口，获取广告
    List<Banner> getBanners(String banner) throws ApiException;

    // --------清除缓存相关 ------------
    //缓存接口,清除缓存
    void logout();

    //缓存接口，删除缓存
    void updateCity(final String id);

    // -------im 相关-------------
    //获取会话
    void quitCurrentConversation(final ApiCallback<AVIMConversation> callback);

    //根据成员获取会话
    void getConversationByMembers(List<String> members, final ApiCallback<AVIMConversation> callback);

    //会话相关，根据名称获取会话信息
    void renameCurrentConversation(String members, final ApiCallback<AVIMConversation> callback);

    //会话相关，根据id获取会话信息
    void getConversationById(String id, final ApiCallback<AVIMConversation> callback);

    //会话相关，标记会话
    void requestSmsCode(String id, final ApiCallback<Boolean> callback);

    //会话相关，检测会话
    void checkPhoneRegistered(String id, final ApiCallback<Boolean> callback);

    //会话相关，更新会话头像
    void updateConversationAvatar(AVFile file, final ApiCallback<AVIMConversation> callback);

    //账户相关，获取当前用户信息
    Account getCurrentAccount();

    //账户相关，绑定账户
    void registerByPhone(String userId, String type, String act) throws ApiException;
}
