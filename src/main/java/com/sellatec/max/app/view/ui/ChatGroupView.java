package com.sellatec.max.app.view.ui;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.sellatec.max.app.entity.User;

import java.util.List;

/**
 * description: 用户群组管理
 */

public interface ChatGroupView extends IMView {

    /**
     * 显示单个会话
     */
    void showConversation(AVIMConversation conversation);

    /**
     * 显示成员列表
     */
    void showMembers(List<User> items);

    /**
     * 更新会话
     */
    void updateConversation(AVIMConversation conversation);

    /**
     * 更新成员列表
     */
    void updateMembers(List<User> members);

    /**
     * 显示成员Id列表
     */
    void showMemberIds(List<String> items);

    /**
     * 获取最大数量
     */
    int getMaxCount();

    /**
     * 获取当前选择的成员Id列表
     */
    List<String> getSelectedIds();

    /**
     * 获取当前会话Id
     */
    String getConversationId();

    /**
     * 刷新成员列表显示
     */
    void refreshMembers();
}
