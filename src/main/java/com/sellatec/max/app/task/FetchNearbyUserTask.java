/*
 * Runs a keyed, paged user search through the api and merges each returned page into the single
 * search result held by the injected UserState.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.state.BaseState.UserResult;
import com.sellatec.max.app.state.UserState;

import java.util.List;

import javax.inject.Inject;

public class FetchNearbyUserTask extends RequestTask {

    @Inject
    UserState userState;
    private String key;
    private int page, pageSize;

    public FetchNearbyUserTask(int requestCode, String key, int page, int pageSize) {
        super(requestCode);
        this.key = key;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public Object call() throws ApiException {
        return searchUsers();
    }

    public List<User> searchUsers() throws ApiException {
        return api.searchUsers(key, page, pageSize);
    }

    @Override
    public void onSuccess(Object data) {
        // Unchecked cast; it holds only while data is the List that searchUsers returned.
        saveSearchResult((List<User>) data);
    }

    public void saveSearchResult(List<User> data) {
        // The slot is not keyed, so a new key's page goes into whatever UserResult an earlier
        // search left; a fresh one is made only when none exists.
        UserResult userResult = userState.getSearchResult();
        if(null == userResult) {
            userResult = new UserResult();
        }
        userResult.setResult(page, pageSize, data);
        userState.setSearchResult(userResult);
    }
}
