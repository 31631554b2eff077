package com.sellatec.max.app.view.ui;

import com.avos.avoscloud.im.v2.AVIMConversation;

/**
 * description: 聊天视图
 */

public interface ChatView extends IMView {

    /**
     * 显示单个会话
     */
    void showConversation(AVIMConversation item);

}
