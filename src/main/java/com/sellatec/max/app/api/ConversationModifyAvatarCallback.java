/*
 * First step of changing a conversation avatar, run when the avatar AVFile save finishes. On
 * failure it reports through the ApiCallback. On success it passes the file's URL for the cached
 * current conversation to ConversationManager.updateAvatar, and hands itself to
 * ConversationAvatarUpdateCallback so the second step reports through the same callback.
 */
package com.sellatec.max.app.api;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.SaveCallback;
import com.sellatec.max.app.im.lean.CacheService;
import com.sellatec.max.app.im.lean.ConversationManager;

/**
 * 头像文件保存后更新会话头像的回调
 */
class ConversationModifyAvatarCallback extends SaveCallback {

    final CloudApiImpl api;
    final ApiCallback callback;
    final AVFile avatar;

    ConversationModifyAvatarCallback(CloudApiImpl api, ApiCallback callback, AVFile file) {
        this.api = api;
        this.callback = callback;
        this.avatar = file;
    }

    @Override
    public void done(AVException e) {
        if (e != null) {
            callback.onError(api.newApiException("conversation modify avatar", e));
        } else {
            ConversationManager mgr = ConversationManager.getInstance();
            // The URL is read only after the save has succeeded.
            mgr.updateAvatar(CacheService.getCurConv(), avatar.getUrl(), new ConversationAvatarUpdateCallback(this));
        }
    }

}
