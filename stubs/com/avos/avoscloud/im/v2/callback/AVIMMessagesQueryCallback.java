package com.avos.avoscloud.im.v2.callback;

import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;

import java.util.List;

/**
 * Stand-in for the IM SDK's callback of a history query, run on the main looper with the
 * messages oldest first.
 */
public abstract class AVIMMessagesQueryCallback {
    public abstract void done(List<AVIMTypedMessage> messages, AVIMException e);
}
