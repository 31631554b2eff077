/*
 * Callbacks for a status detail screen, on top of DynamicView. The screen supplies the request
 * parameters and receives the status, its comments and praises, added comments, comment removals
 * and the deletion of the status itself.
 */
package com.sellatec.max.app.view.ui;

import com.sellatec.max.app.entity.Comment;
import com.sellatec.max.app.entity.Status;
import com.sellatec.max.app.entity.User;

import java.util.List;
import java.util.Map;

/**
 * description: 动态详情的视图接口
 */
public interface DetailView extends DynamicView {

    /** 获取详情请求参数 */
    Map<String, String> getParams();

    void showStatus(Status status);

    void showComments(List<Comment> comments);

    void showPraises(List<User> users);

    void appendComments(List<Comment> comments);

    void updatePraises(List<User> users, Status status);

    void removeComment(String commentId);

    void onDynamicDeleted();

    void refresh();
}
