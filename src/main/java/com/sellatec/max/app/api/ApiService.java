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

    String cancelOrder(final String orderId) throws ApiException;

    String uploadFile(String filePath) throws ApiException;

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

    String deleteRunning(final String runningId) throws ApiException;

    /**
     * Returns nothing; a failure shows up only as ApiException.
     */
    void login(String phone, String password) throws ApiException;

    /**
     * Deletes a comment; type is "activity" or "dynamic" (a status). Returns true once deleted, false
     * for any other type.
     */
    Boolean deleteComment(String type, String commentId) throws ApiException;


    /**
     * 检查数据更新
     */
    UpdateInfo getUpdateInfo(int versionCode) throws ApiException;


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
     * 返回推荐动态
     */
    List<Status> getRecommendedStatuses() throws ApiException;

    /**
     * 获取动态列表
     *
     * @param sinceId 只取此id之后的动态
     * @param maxId   只取此id之前的动态
     * @throws ApiException
     */
    List<Status> getStatusList(String sinceId, String maxId) throws ApiException;

    /**
     * 获取话题下的动态列表
     *
     * @param type   排序，"HOT"为按热度
     * @param topic  话题
     * @param page   当前页码
     * @param size   一页的数量
     * @throws ApiException
     */
    List<Status> getTopicStatusPage(String type, String topic, int page, int size) throws ApiException;

    /**
     * 获取热门动态列表
     *
     * @param page 页码
     * @param size 一页的数量
     * @throws ApiException
     */
    List<Status> getHotStatusPage(int page, int size) throws ApiException;

    /**
     * 获取活动信息
     *
     * @param activityId 活动id
     * @throws ApiException
     */
    Activity getActivity(final String activityId, final int likeLimit, final int joinLimit, final int commentLimit) throws ApiException;


    /**
     * 获取动态信息
     *
     * @param statusId 动态id
     * @throws ApiException
     */
    Status getStatusById(final String statusId) throws ApiException;

    /**
     * 获取动态通知信息
     *
     * @throws ApiException
     */
    List<Notify> getNotifyPage(final int type, final int page, final int size) throws ApiException;

    /**
     * 赞动态
     *
     * @param statusId 动态id
     * @throws ApiException
     */
    Status likeStatus(final String statusId) throws ApiException;


    /**
     * 获取用户的动态信息(分页)
     *
     * @param userId 用户id
     * @throws ApiException
     */
    List<Status> getUserStatusPage(String userId, int page, int size) throws ApiException;


    /**
     * 活动接口，参加活动
     *
     * @throws ApiException
     */
    HashMap joinActivity(String activityId) throws ApiException;

    /**
     * 活动接口，赞活动
     *
     * @throws ApiException
     */
    HashMap likeActivity(String activityId) throws ApiException;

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
     * @param page 页码
     * @param size 一页的数量
     * @throws ApiException
     */
    List<Topic> getTopicPage(final int page, final int size) throws ApiException;

    /**
     * 获取话题信息
     *
     * @param topic 话题
     * @throws ApiException
     */
    Topic getTopicById(final String topic) throws ApiException;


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
     * 获取用户参加过的活动列表
     *
     * @param userId 用户id
     * @throws ApiException
     */
    List<Activity> getJoinedActivityPage(String userId, int page, int size) throws ApiException;

    /**
     * 获取商品信息
     *
     * @param page 页码
     * @throws ApiException
     */
    List<Goods> getGoodsPage(final int page, int size) throws ApiException;

    /**
     * 获取商品信息
     *
     * @throws ApiException
     */
    Goods getGoodsById(final String id) throws ApiException;

    /**
     * 获取徽章商品信息
     *
     * @param page 页码
     * @throws ApiException
     */
    List<LokerGoods> getLokerGoodsPage(final int page, int size) throws ApiException;

    /**
     * 获取商品信息
     *
     * @throws ApiException
     */
    LokerGoods getLokerGoodsById(final String id) throws ApiException;

    /**
     * 获取用户信息
     *
     * @param userId 用户id
     * @throws ApiException
     */
    User getUserById(final String userId) throws ApiException;

    /**
     * 关注或取消关注用户
     *
     * @param user 要关注或取消关注的用户
     * @throws ApiException
     */
    User toggleFollow(final User user) throws ApiException;

    /**
     * 获取好友列表
     *
     * @throws ApiException
     */
    List<User> fetchFriendList() throws ApiException;

    /**
     * Pages through the users nearest the current account's location, excluding it; the other user
     * pages take one id or search term before the same (page, size) pair.
     */
    List<User> getNearbyUserPage(int page, int size) throws ApiException;

    /**
     * 获取粉丝列表
     *
     * @param userId 用户id
     * @throws ApiException
     */
    List<User> getFollowerPage(String userId, int page, int size) throws ApiException;

    /**
     * The users that userId follows, with the same (page, size) paging as the other user queries.
     */
    List<User> getFolloweePage(String userId, int page, int size) throws ApiException;

    /**
     * 校验短信验证码
     *
     * @throws ApiException
     */
    void verifySmsCode(String code, String phone) throws ApiException;

    /**
     * 根据手机号或名称查找用户
     *
     * @throws ApiException
     */
    List<User> searchUsers(String searchTerm, int page, int size) throws ApiException;

    /**
     * 获取赞过活动的用户列表
     *
     * @throws ApiException
     */
    List<User> getActivityLikerPage(String activityId, int page, int size) throws ApiException;

    /**
     * 获取参加活动的用户列表
     *
     * @throws ApiException
     */
    List<User> getActivityJoinerPage(String activityId, int page, int size) throws ApiException;

    /**
     * 获取赞过动态的用户列表
     *
     * @throws ApiException
     */
    List<User> getStatusLikerPage(String statusId, int page, int size) throws ApiException;

    /**
     * 修改当前用户的属性并保存
     *
     * @param type   - 属性类型(editName、editBio、editGender、editCity)
     * @param userId - 未使用
     * @param value  - 属性值
     * @throws ApiException
     */
    Account updateAccountAttribute(String type, String userId, String value) throws ApiException;


    /**
     * 举报
     *
     * @param type     - 举报类型
     * @param targetId - 举报对象
     * @param content  - 举报内容
     * @return - 成功为true
     * @throws ApiException
     */
    boolean report(String type, String targetId, String content) throws ApiException;

    /**
     * 删除活动
     *
     * @param activityId -  活动id
     * @throws ApiException
     */
    Boolean deleteActivity(String activityId) throws ApiException;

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
     * 会话相关,向当前会话添加成员
     */
    void addMembers(List<String> memberIds, ApiCallback<List<User>> callback);

    /**
     * 会话相关,从当前会话中移除成员
     */
    void removeMembers(List<String> memberIds, ApiCallback<List<String>> callback);

    //积分接口，积分下单
    Integral orderWithPoints(Map<String, Object> query) throws ApiException;

    //签到功能接口，获取签到积分等相关信息
    Integral getIntegralPage(String userId, int page, int size) throws ApiException;

    // -------- room相关 -----
    //账户接口，为当前用户绑定手机号并设置密码
    boolean bindPhoneNumber(String phone, String password) throws ApiException;

    //群聊接口，获取群聊数据
    void getRooms(final ApiCallback<List<Room>> callback);

    //账户接口，用短信验证码重置密码并登出
    void resetPassword(String smsCode, final String newPassword) throws ApiException;

    //账户接口，请求发送重置密码的短信验证码
    void requestPasswordResetSmsCode(final String phone, ApiCallback<Boolean> callback);

    //用户接口，修改用户头像
    void updateUserAvatar(String userId, AVFile avatarFile, ApiCallback<Boolean> callback);

    // --------商城相关 ------------
    // 接口，获取商城可用积分
    MallAvailablePoint getAvailablePoint(String goodsId) throws ApiException;

    // 接口，生成微信预支付
    WXPrePay getWXPrePay(String id) throws ApiException;

    // 积分接口，用邀请码换取积分
    ReturnResult redeemInviteCode(int code, String deviceId) throws ApiException;

    //-------------------跑步相关--------------------------

    // 跑步接口，获取跑步记录信息
    RunningInfo getRunningInfo(List<String> ids) throws ApiException;

    // 接口，保存跑步数据
    Map<String, String> createRunnings(List<Running> runnings) throws ApiException;

    // 动态接口，删除动态
    boolean deleteStatus(String statusId) throws ApiException;

    // 好友接口，设置好友备注名
    boolean setMarkName(String userId, String markName) throws ApiException;

    // Banner接口，获取广告
    List<Banner> getBanners(String city) throws ApiException;

    // --------账户相关 ------------
    //账户接口,登出
    void logout();

    //账户接口，修改当前用户的城市并在后台保存
    void updateCity(final String city);

    // -------im 相关-------------
    //退出当前会话
    void quitCurrentConversation(final ApiCallback<AVIMConversation> callback);

    //根据成员获取会话
    void getConversationByMembers(List<String> members, final ApiCallback<AVIMConversation> callback);

    //会话相关，修改当前会话的名称
    void renameCurrentConversation(String name, final ApiCallback<AVIMConversation> callback);

    //会话相关，根据id获取会话信息
    void getConversationById(String id, final ApiCallback<AVIMConversation> callback);

    //账户相关，请求发送短信验证码
    void requestSmsCode(String phone, final ApiCallback<Boolean> callback);

    //账户相关，查询手机号是否已被使用
    void checkPhoneRegistered(String phone, final ApiCallback<Boolean> callback);

    //会话相关，更新会话头像
    void updateConversationAvatar(AVFile file, final ApiCallback<AVIMConversation> callback);

    //账户相关，获取当前用户信息
    Account getCurrentAccount();

    //账户相关，手机号注册
    void registerByPhone(String phone, String password, String name) throws ApiException;
}
