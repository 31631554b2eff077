/*
 * Builds a friend list from UserStorage, or from the api when a refresh is forced or nothing
 * usable is stored, in which case storage is updated too. Friends whose ids are in excludedIds are
 * dropped, and the result goes into the injected UserState under this task's request code.
 */
package com.sellatec.max.app.task;

import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.entity.UserStorage;
import com.sellatec.max.app.state.BaseState.UserResult;
import com.sellatec.max.app.state.UserState;
import com.sellatec.max.app.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FriendListTask extends RequestTask {

    @Inject
    UserState userState;
    /**
     * Kept here because saveFriends keys the stored result by it.
     */
    private int requestCode;
    private List<String> excludedIds;
    private boolean forceRefresh;

    public FriendListTask(int requestCode, List<String> excludedIds, boolean forceRefresh) {
        super(requestCode);
        this.requestCode = requestCode;
        this.excludedIds = excludedIds;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public boolean isNetworkRequired() {
        return false;
    }

    @Override
    public Object call() throws ApiException {
        return fetchFriends();
    }


    // Uses the stored friend list unless a refresh is forced or the stored list is empty
    private List<User> loadFriends() throws ApiException {
        List<User> friendList;
        UserStorage userStorage = UserStorage.getInstance();
        if (forceRefresh) {
            // A fetched list is written both as the friend list and into the general user store.
            friendList = api.fetchFriendList();
            userStorage.putUserFriendList(friendList);
            userStorage.putUsers(friendList);
        } else {
            friendList = userStorage.getUserFriendList();
            if(ImageUtils.isEmpty(friendList)){
                friendList = api.fetchFriendList();
                userStorage.putUserFriendList(friendList);
                userStorage.putUsers(friendList);
            }
        }
        return friendList;
    }

    public List<User> fetchFriends() throws ApiException {
        List<User> friendList = loadFriends();
        // With no exclusions the list from loadFriends is returned as is; otherwise a new list
        // keeps the original order minus excluded ids, e.g. friends A, B, C with excludedIds [B]
        // gives A, C.
        if (!ImageUtils.isEmpty(excludedIds)) {
            List<User> out = new ArrayList<User>();
            for (User user : friendList) {
                if (!excludedIds.contains(user.getId())) {
                    out.add(user);
                }
            }
            return out;
        } else {
            return friendList;
        }
    }

    @Override
    public void onSuccess(Object data) {
        saveFriends((List<User>) data);
    }

    public void saveFriends(List<User> data) {
        UserResult userResult = userState.getFriendResult();
        if(null == userResult) {
            userResult = new UserResult();
        }
        // Always page 0 with page size 5000 for the whole list.
        userResult.setResult(0, 5000, data);
        userState.setFriendResult(requestCode, userResult);
    }
}
