/*
 * Runs AVUser queries against the cloud backend: a blocking, paged search by phone number or name,
 * and a background lookup of several users by objectId.
 */
package com.sellatec.max.app.im.lean;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.FindCallback;

import java.util.List;

/**
 * User queries for the chat screens.
 */
public class UserService {

    /**
     * One page of the users with this phone number, or with this nickname. Blocks on the
     * network.
     */
    public static List<AVUser> searchUser(String searchText, int skip, int limit) throws AVException {
        AVQuery<AVUser> q = AVUser.getQuery();
        // The whole text must be digits, so "138" searches phone numbers, while "a1" or an empty
        // string searches names.
        if (searchText.matches("\\d+")) {
            q.whereEqualTo("mobilePhoneNumber", searchText);
        } else {
            q.whereEqualTo("name", searchText);
        }
        q.skip(skip);
        q.limit(limit);
        return q.find();
    }

    public static void findUserList(List<String> userIds, FindCallback<AVUser> callback) {
        AVQuery<AVUser> q = AVUser.getQuery();
        q.whereContainedIn("objectId", userIds);
        // Returns at once; the results or the error reach callback later.
        q.findInBackground(callback);
    }
}
