/*
 * Group chat operations a chat screen asks for: leaving, renaming, a new avatar as an AVFile,
 * adding or removing members by id, reporting, and paging by offset and limit.
 */
package com.sellatec.max.app.view.ui.callback;

import com.avos.avoscloud.AVFile;

import java.util.List;

/**
 * description: 聊天界面的操作回调
 */
public interface ChatDetailActions {

    void quitGroup();

    void loadPage(int offset, int limit);

    void updateGroupAvatar(AVFile file);

    void renameGroup(String name);

    void reportMember(String type, String conversationId, String reason);

    void addMembers(List<String> userIds);

    void removeMembers(List<String> memberIds);
}
