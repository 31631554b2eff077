/*
 * Fetches users by id from the api and stores them in IMState as the members of groupId. call()
 * returns fetchUsers(), and onSuccess() passes the list on to saveUsers().
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.state.IMState;

import java.util.List;

import javax.inject.Inject;

public class LoadUsersTask extends RequestTask{

    @Inject
    IMState imState;

    /**
     * Never sent to the api; it is only the key that setMembers uses to file the fetched users.
     */
    String groupId;

    List<String> userIds;

    public LoadUsersTask(int requestId, String groupId, List<String> userIds) {
        super(requestId);
        this.groupId = groupId;
        this.userIds = userIds;
    }

    public List<User> fetchUsers() throws ApiException{
        return api.getUsers(userIds);
    }

    public void saveUsers(List<User> users){
        imState.setMembers(groupId, users);
    }

    @Override
    public void onSuccess(Object result) {
        saveUsers((List<User>) result);
    }

    @Override
    public Object call() throws ApiException {
        return fetchUsers();
    }
}
