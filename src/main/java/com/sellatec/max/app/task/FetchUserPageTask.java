/*
 * Loads one page of nearby users, with no key, and merges it into the single nearby-user
 * UserResult held by the injected UserState.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.state.BaseState.UserResult;
import com.sellatec.max.app.state.UserState;

import java.util.List;

import javax.inject.Inject;

public class FetchUserPageTask extends RequestTask {
    @Inject
    UserState userState;
    private int page, pageSize;

    public FetchUserPageTask(int requestCode, int page, int pageSize) {
        super(requestCode);
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public Object call() throws ApiException {
        return fetchUserPage();
    }

    public List<User> fetchUserPage() throws ApiException {
        return api.getNearbyUserPage(page, pageSize);
    }

    @Override
    public void onSuccess(Object data) {
        // Unchecked cast; valid only while data is the List from fetchUserPage.
        savePage((List<User>) data);
    }

    public void savePage(List<User> data) {
        // Reuses the stored UserResult when one exists, so successive pages, e.g. page 1 then page
        // 2 with pageSize 20, go through setResult on the same object; it is created only on the
        // first save.
        UserResult userResult = userState.getNearbyUserResult();
        if(null == userResult) {
            userResult = new UserResult();
        }
        userResult.setResult(page, pageSize, data);
        userState.setNearbyUserResult(userResult);
    }
}
