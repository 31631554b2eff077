package com.sellatec.max.app.view.ui;

import com.sellatec.max.app.state.IMState;

/**
 * description: 消息通知视图
 */

public interface NotifyView extends IMView {

    /**
     * 显示消息结果
     */
    void showMessageResult(IMState.MessageResult item);

    /**
     * 获取消息类型
     */
    int getMessageType();

}
