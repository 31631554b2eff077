/*
 * Loads one page of followees for key through the api and merges it into the per-key followee
 * UserResult held by the injected UserState.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.state.BaseState.UserResult;
import com.sellatec.max.app.state.UserState;

import java.util.List;

import javax.inject.Inject;

public class FetchUserListTask extends RequestTask {
    @Inject
    UserState userState;
    private String key;
    private int page,pageSize;

    public FetchUserListTask(int requestCode,String key,int page,int pageSize) {
        super(requestCode);
        this.key=key;
        this.page=page;
        this.pageSize=pageSize;
    }

    @Override
    public Object call() throws ApiException {
        return fetchUsers();
    }

    public List<User> fetchUsers() throws ApiException {
        return api.getFolloweePage(key,page,pageSize);
    }

    @Override
    public void onSuccess(Object data) {
        // Unchecked cast; valid only while data is the List returned by fetchUsers.
        saveUsers((List<User>) data);
    }

    public void saveUsers(List<User> users) {
        // Each key has its own slot; the first page for a key creates the UserResult and later
        // pages reuse it.
        UserResult userResult = userState.getFolloweeResult(key);
        if(null == userResult) {
            userResult = new UserResult();
        }
        userResult.setResult(page, pageSize, users);
        userState.setFolloweeResult(key, userResult);
    }
}
