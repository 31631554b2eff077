package com.sellatec.max.app.state;

import com.sellatec.max.app.entity.Activity;
import com.sellatec.max.app.entity.ActivityTag;
import com.sellatec.max.app.entity.Comment;
import com.sellatec.max.app.entity.Goods;
import com.sellatec.max.app.entity.LokerGoods;
import com.sellatec.max.app.entity.PicPlate;
import com.sellatec.max.app.entity.User;

import java.util.List;

/**
 * State for activities, tags, comments, followers, favorites, goods and picture plates.
 */
public interface TravelState extends BaseState {

    Activity getActivity(String objectId);


    /**
     * Removes a deleted activity from the cached activity lists.
     */
    void removeActivityFromLists(int requestId, String activityId);

    void setActivity(Activity activity);

    /**
     * 设置用户参与的活动列表
     */
    void setJoinedActivities(String userId, ActivityResult result);

    /**
     * 根据作者加载活动列表结果
     */
    ActivityResult getActivities(String objectId);

    /**
     * 设置动态辑页
     */
    void setActivitiesFor(String objectId, ActivityResult result);

    /**
     * 获取活动点赞用户列表
     */
    UserResult getLikeUserResult(String activityId);

    /**
     * 获取最新列表
     */
    ActivityResult getActivityResult();

    /**
     * 设置最新排行
     */
    void setActivityResult(ActivityResult activityResult);

    void setJoinUserResult(String activityId, UserResult result);

    /**
     * 获取活动参与用户列表
     */
    UserResult getJoinUserResult(String activityId);

    void setLikeUserResult(String activityId, UserResult result);

    void setHots(List<Activity> activities);

    /**
     * Stores an activity's join state and join count.
     * @param source the list that asked, "partnerList" or "travelDetail"
     * @param activityId the activity
     * @param isJoin the join state
     * @param joinCount the join count
     */
    void setJoinState(String source, String activityId, int isJoin, int joinCount);

    void setTags(List<ActivityTag> tags, int mode);

    List<ActivityTag> getTags();

    /**
     * 获取最近一次切换关注状态的用户
     */
    User getFollowToggledUser();

    /**
     * 获取用户参与的活动列表
     */
    ActivityResult getJoinedActivities(String userId);

    /**
     * Stores an activity's like state and like count.
     */
    void setLikeState(String activityId, int isLike, int likeCount);

    /**
     * 获取出发城市
     */
    NamedCountState getStartCity();

    /**
     * 设置出发城市
     */
    void setStartCity(NamedCountState startCity);

    void setComments(String query, List<Comment> comments);

    void setSelectedId(String id);

    void addActivityComment(String sourceId, Comment comment);

    void removeActivity(String sourceId);

    /**
     * 获取当前选中的id
     */
    String getSelectedId();

    void setGoods(Goods goods);

    void setLokerGoods(LokerGoods lokerGoods);

    void setPicPlates(List<PicPlate> picPlates);

    List<PicPlate> getPicPlates();

    /**
     * Paged Activity list. Appending goes through FlowResult.setResult, so start must be 0 or the
     * current size.
     */
    public static class ActivityResult extends FlowResult<Activity> {

    }

    /**
     * Also a paged Activity list, with the same setResult rules.
     */
    public static class BannerResultEvent extends FlowResult<Activity> {

    }
}
