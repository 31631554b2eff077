/*
 * Operations a travel screen asks of its host: paging, city choice, following, goods queries,
 * saving or updating a travel from a parameter map, joining, reporting and comments. Only the
 * start city flag and the create and update states are returned, and the states are plain ints.
 */
package com.sellatec.max.app.view.ui.callback;

import com.sellatec.max.app.entity.User;

import java.util.Map;

/**
 * description: 旅行界面的操作回调
 */
public interface CityListHost {

    void loadPage(int offset, int limit);

    void clearActivityResult();

    void setSelectedCityName(String city);

    boolean isStartCityRequired();

    void followUser(User user);

    void selectDefaultIndex();

    void deleteActivity(String activityId);

    void requestGoods(String query);

    void requestLokerGoods(String query);

    void saveTravel(Map<String, Object> params, boolean draftEnabled);

    int getCreateState();

    int getUpdateState();

    void reportActivity(String activityId);

    void reportComment(String type, String targetId, String content);

    void toggleJoin(String activityId);

    void postComment(String activityId, String comment, String replyToId);

    void deleteComment(String type, String commentId, String activityId);

    void updateTravel(Map<String, Object> params);
}
