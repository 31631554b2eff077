package com.sellatec.max.app.view.ui;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;

/**
 * description: 当前聊天界面
 */

public interface ChatDetailView extends IMView {

    /**
     * 显示单个会话
     */
    void showConversation(AVIMConversation item);

    /**
     * 显示单条消息
     */
    void showMessage(AVIMTypedMessage item);

    /**
     * 获取聊天对象的id
     */
    String getPeerUserId();

}
