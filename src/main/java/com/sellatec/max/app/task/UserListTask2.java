/*
 * Loads one page of users through getStatusLikerPage and passes them to the shared
 * SocialContentView. call() runs fetchUsers with groupId, page and pageSize. onSuccess forwards to
 * saveUsers, which shows the users under category and groupId.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.state.SocialContentView;

import java.util.List;

import javax.inject.Inject;

/**
 * 获取用户列表任务
 */
public class UserListTask2 extends RequestTask<List<User>> {
    @Inject
    SocialContentView state;

    /**
     * category is never sent to the API; it only labels the users for the view.
     */
    private final String category;
    /**
     * Sent to getStatusLikerPage, and handed with category to the state together with the users.
     */
    private final String groupId;
    private final int page;
    private final int pageSize;

    /**
     * Both strings are stored as given, with no null check.
     */
    public UserListTask2(int requestId, String category, String groupId, final int page,
                         final int pageSize) {
        super(requestId);
        this.groupId = groupId;
        this.page = page;
        this.pageSize = pageSize;
        this.category = category;
    }

    public List<User> fetchUsers() throws ApiException {
        return api.getStatusLikerPage(groupId, page, pageSize);
    }

    @Override
    public void onSuccess(List<User> users) {
        saveUsers(users);
    }

    public void saveUsers(List<User> users) {
        state.showUsers(category, groupId, users);
    }

    @Override
    public List<User> call() throws ApiException {
        return fetchUsers();
    }
}
