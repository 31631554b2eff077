package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.state.BaseState.UserResult;
import com.sellatec.max.app.state.UserState;

import java.util.List;

import javax.inject.Inject;

public class FetchUserSearchTask extends RequestTask {
    @Inject
    UserState userState;
    private String key;
    private int page, pageSize;

    public FetchUserSearchTask(int requestCode, String key, int page, int pageSize) {
        super(requestCode);
        this.key = key;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public Object call() throws ApiException {
        return fetchFollowers();
    }

    public List<User> fetchFollowers() throws ApiException {
        return api.getFollowerPage(key, page, pageSize);
    }

    @Override
    public void onSuccess(Object data) {
        // Unchecked cast. fetchFollowers supplies a List of User.
        saveFollowers((List<User>) data);
    }

    public void saveFollowers(List<User> users) {
        // Followers have their own per-key slot, separate from the followees. The first
        // page for a key starts a fresh UserResult, and later pages go into that one through
        // setResult.
        UserResult userResult = userState.getFollowerResult(key);
        if (null == userResult) {
            userResult = new UserResult();
        }
        userResult.setResult(page, pageSize, users);
        userState.setFollowerResult(key, userResult);
    }
}
