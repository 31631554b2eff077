package com.sellatec.max.app.view.ui;

import com.sellatec.max.app.entity.Activity;
import com.sellatec.max.app.entity.Comment;

import java.util.List;

/**
 * description: 活动评论视图
 */

public interface ActivityCommentView extends TravelListView<Comment>{

    /**
     * 显示活动的详细信息
     */
    void showActivity(Activity item);

    /**
     * 显示文本
     */
    void showText(String content);

    /**
     * 显示评论列表
     */
    void showComments(List<Comment> items, Boolean isLike);

    /**
     * 显示点赞图标
     */
    void showLikeState(boolean isLike);

    /**
     * 显示回复用户昵称
     */
    void showReplyTo(String nickname);

    /**
     * 刷新评论列表
     */
    void reloadComments();
}
