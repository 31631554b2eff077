/*
 * Actions a status screen asks of its handler: following, likes, comments, publishing from a
 * parameter map, deletion, reporting, paging, topics and location. Almost all return nothing; the
 * account and the send and draft states are read through getters, and the states come back as
 * plain ints.
 */
package com.sellatec.max.app.view.ui.callback;

import com.sellatec.max.app.account.Account;
import com.sellatec.max.app.entity.User;

import java.util.Map;

/**
 * description: 动态界面的操作回调
 */
public interface ActivityRouter {

    Account getAccount();

    void followUser(User user);

    void unfollowUser(User user);

    void trackCommentTab(String dynamicId);

    /**
     * The thumbnail comes back through callback, not as a return value.
     */
    void loadVideoThumbnail(String url, int width, int height, BitmapCallback callback);

    void likeStatus(String source, String statusId);

    void postComment(String dynamicId, String comment, String replyUserId);

    void publish(Map<String, Object> params, boolean draftEnabled);

    void refresh();

    void trackPraiseTab(String dynamicId);

    void reportContent(String type, String targetId, String content);

    void loadMore();

    void deleteStatus(String statusId);

    void deleteComment(String type, String commentId, String dynamicId);

    void loadTopicNames();

    void loadTopic(String topicId);

    void resetState();

    int getSendState();

    int getDraftStatus();

    void reloadStatuses();

    void requestLocation();
}
