/*
 * Sends the given user to the api's follow toggle and stores the User it returns in the injected
 * UserState under this task's request code.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.state.UserState;

import javax.inject.Inject;

public class SaveUserTask extends RequestTask {
    @Inject
    UserState userState;
    private User user;
    private int requestCode;

    public SaveUserTask(int requestCode, User user) {
        super(requestCode);
        this.user = user;
        this.requestCode = requestCode;
    }

    @Override
    public Object call() throws ApiException {
        return toggleFollow();
    }

    public User toggleFollow() throws ApiException {
        // The local user shadows the field; this.user is what goes to the api, and the api's User
        // is what is returned.
        User user = api.toggleFollow(this.user);
        return user;
    }

    @Override
    public void onSuccess(Object data) {
        saveUser((User) data);
    }

    public void saveUser(User user) {
        userState.setFollowToggledUser(requestCode, user);
    }
}
