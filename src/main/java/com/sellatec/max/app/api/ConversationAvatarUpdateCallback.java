/*
 * Final step of a conversation avatar change: when the IM update finishes, it reports through the
 * callback and api held by the ConversationModifyAvatarCallback that created it, passing the
 * cached current conversation on success.
 */
package com.sellatec.max.app.api;

import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.sellatec.max.app.im.lean.CacheService;

/**
 * 修改会话头像回调
 */
class ConversationAvatarUpdateCallback extends AVIMConversationCallback {

    final ConversationModifyAvatarCallback parent;

    ConversationAvatarUpdateCallback(ConversationModifyAvatarCallback parent) {
        this.parent = parent;
    }

    @Override
    public void done(AVIMException e) {
        if (e != null) {
            parent.callback.onError(parent.api.newApiException("conversation modify avatar", e));
        } else {
            parent.callback.onSuccess(CacheService.getCurConv());
        }
    }

}
