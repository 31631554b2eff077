/*
 * Second step of the member-add flow: receives the user query started by MemberAddCallback and
 * answers through that parent's callback. It reports either the wrapped "member add" error or the
 * users built by User.fromAVUserList.
 */
package com.sellatec.max.app.api;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.FindCallback;
import com.sellatec.max.app.entity.User;

import java.util.List;

class UserFindCallback extends FindCallback<AVUser> {
    final MemberAddCallback parent;

    UserFindCallback(MemberAddCallback parent) {
        this.parent = parent;
    }

    @Override
    public void done(List<AVUser> list, AVException e) {
        if (e != null) {
            parent.callback.onError(parent.client.newApiException("member add", e));
        } else {
            parent.callback.onSuccess(User.fromAVUserList(list));
        }
    }
}
