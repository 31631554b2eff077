/*
 * Reports a fetch through the callback held by its AvatarUpdateCallback owner. On success it calls
 * onSuccess(true) first and then stores the user in UserStorage, so listeners run before the store
 * is updated. Errors go to onError unwrapped.
 */
package com.sellatec.max.app.api;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.GetCallback;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.entity.UserStorage;

/**
 * 获取完成后将用户存入本地存储的回调
 */
class UserFollowCallback extends GetCallback<AVObject> {

    final AvatarUpdateCallback owner;
    final AVUser user;

    UserFollowCallback(AvatarUpdateCallback owner, AVUser user) {
        this.owner = owner;
        this.user = user;
    }

    @Override
    public void done(AVObject avObject, AVException e) {
        if (e == null) {
            owner.callback.onSuccess(true);
            // The stored User is built from the user given at construction, not from the fetched
            // avObject.
            UserStorage.getInstance().put(User.fromAVUser(user));
        } else {
            owner.callback.onError(e);
        }
    }

}
