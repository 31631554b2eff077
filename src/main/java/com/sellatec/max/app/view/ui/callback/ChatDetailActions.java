package com.sellatec.max.app.view.ui.callback;

import com.avos.avoscloud.AVFile;

import java.util.List;

/**
 * description: 聊天界面的操作回调
 */
public interface ChatDetailActions {

    void deleteGroup();

    void loadPage(int offset, int limit);

    void updateGroupAvatar(AVFile file);

    void onQueryChanged(String name);

    void reportMember(String type, String conversationId, String memberId);

    void addMembers(List<String> userIds);

    void selectMembers(List<String> memberIds);
}
