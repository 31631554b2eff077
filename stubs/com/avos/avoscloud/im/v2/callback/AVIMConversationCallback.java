package com.avos.avoscloud.im.v2.callback;

import com.avos.avoscloud.im.v2.AVIMException;

/**
 * Stand-in for the IM SDK's callback of a conversation operation (send, add, kick, quit, update),
 * run on the main looper; e is null on success.
 */
public abstract class AVIMConversationCallback {
    public abstract void done(AVIMException e);
}
