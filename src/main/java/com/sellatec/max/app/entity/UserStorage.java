/*
 * Keeps an in-memory map of users by id that mirrors the database rows loaded when the single
 * instance is first created. put, putUsers and remove write to the database first and then to the
 * map. The update methods merge avatar, bio and name from users seen in activities, statuses or
 * follow lists into users already in the map, then save the changed ones. Friend lists bypass the
 * map and go straight to the database under the current account's id.
 */
package com.sellatec.max.app.entity;

import android.text.TextUtils;

import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.account.AccountManager;
import com.sellatec.max.app.db.AppDatabaseHelper;
import com.sellatec.max.app.util.ImageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserStorage {

    private static UserStorage mInstance;
    private final Map<String, User> mUserMap = new HashMap<String, User>();

    /**
     * Field initializers run before the constructor body, so AppContext must already provide its
     * database helper when getInstance is first called, because loadFromDB uses it at once.
     */
    private final AppDatabaseHelper mDBHelper = AppContext.getInstance().getDbHelper();
    private UserStorage() {
        loadFromDB();
    }

    public static UserStorage getInstance() {
        if (mInstance == null) {
            mInstance = new UserStorage();
        }
        return mInstance;
    }

    /**
     * Rebuilds the map from every stored user; if two rows share an id, the later one in the list
     * wins.
     */
    private void loadFromDB() {
        mUserMap.clear();
        List<User> users = mDBHelper.loadAllUsers();
        for (User user : users) {
            mUserMap.put(user.getId(), user);
        }
    }

    /**
     * Copies only avatar, bio and name, and only when the source value is non-empty, so blanks
     * never erase cached data. It changes the cached object in place, so anyone holding that
     * object sees the update. Names are read through getName, so a source user with a mark name
     * passes that mark name on.
     */
    private static void sampleCopyUser(User dist, User src) {
        if (!TextUtils.isEmpty(src.getAvatar())) {
            dist.setAvatar(src.getAvatar());
        }
        if (!TextUtils.isEmpty(src.getBio())) {
            dist.setBio(src.getBio());
        }
        if (!TextUtils.isEmpty(src.getName())) {
            dist.setName(src.getName());
        }
    }

    private void updateByActivity(Activity activity) {
        // Keyed by id, so a user who appears as publisher, joiner and liker is saved once; users
        // not already in the map are skipped, never added.
        Map<String, User> updateUsers = new HashMap<String, User>();
        if (activity.getPublisher() != null) {
            User user = mUserMap.get(activity.getPublisher().getId());
            if (user != null) {
                sampleCopyUser(user, activity.getPublisher());
                updateUsers.put(user.getId(), user);
            }
        }
        if (!ImageUtils.isEmpty(activity.getJoinUsers())) {
            for (User user : activity.getJoinUsers()) {
                User storageUser = mUserMap.get(user.getId());
                if (storageUser != null) {
                    sampleCopyUser(storageUser, user);
                    updateUsers.put(storageUser.getId(), storageUser);
                }
            }
        }
        if (!ImageUtils.isEmpty(activity.getLikes())) {
            for (User user : activity.getLikes()) {
                User storageUser = mUserMap.get(user.getId());
                if (storageUser != null) {
                    sampleCopyUser(storageUser, user);
                    updateUsers.put(storageUser.getId(), storageUser);
                }
            }
        }
        if (!updateUsers.isEmpty()) {
            List<User> users = new ArrayList<User>();
            users.addAll(updateUsers.values());
            mDBHelper.saveUsers(users);
        }
    }

    private void updateByStatus(Status status) {
        Map<String, User> updateUsers = new HashMap<String, User>();
        if (status.getPublisher() != null) {
            User user = mUserMap.get(status.getPublisher().getId());
            if (user != null) {
                sampleCopyUser(user, status.getPublisher());
                updateUsers.put(user.getId(), user);
            }
        }
        if (!ImageUtils.isEmpty(status.getAt())) {
            for (User user : status.getAt()) {
                User storageUser = mUserMap.get(user.getId());
                if (storageUser != null) {
                    sampleCopyUser(storageUser, user);
                    updateUsers.put(storageUser.getId(), storageUser);
                }
            }
        }
        if (!updateUsers.isEmpty()) {
            List<User> users = new ArrayList<User>();
            users.addAll(updateUsers.values());
            mDBHelper.saveUsers(users);
        }
    }

    public User get(String uid) {
        return mUserMap.get(uid);
    }

    /**
     * Both friend-list methods call getCurrentAccount().getId(), so a current account must exist
     * when they run.
     */
    public List<User> getUserFriendList(){
        String myId = AccountManager.getCurrentAccount().getId();
        return mDBHelper.loadFriends(myId);
    }

    /**
     * Writes to the database first, then replaces the map entry with this exact object.
     */
    public void put(User user) {
        mDBHelper.saveUser(user);
        mUserMap.put(user.getId(), user);
    }

    public void putUserFriendList(List<User> friends){
        String myId = AccountManager.getCurrentAccount().getId();
        mDBHelper.replaceFriends(myId,friends);
    }

    public void putUsers(List<User> users) {
        mDBHelper.saveUsers(users);
        for (User user : users) {
            mUserMap.put(user.getId(), user);
        }
    }

    public void remove(String id){
        mDBHelper.deleteUserInfo(id);
        mUserMap.remove(id);
    }

    public void updateByActivityList(List<Activity> activities) {
        for (Activity activity : activities) {
            updateByActivity(activity);
        }
    }

    /**
     * Unlike the activity and status paths, this collects into a list, so a user listed twice is
     * passed to saveUsers twice.
     */
    public void updateByFollowList(List<User> users) {
        List<User> updateUsers = new ArrayList<User>();
        for (User user : users) {
            User storageUser = mUserMap.get(user.getId());
            if (storageUser != null) {
                sampleCopyUser(storageUser, user);
                updateUsers.add(storageUser);
            }
        }
        if (!updateUsers.isEmpty()) {
            mDBHelper.saveUsers(updateUsers);
        }
    }

    public void updateByStatusList(List<Status> statuses) {
        for (Status status : statuses) {
            updateByStatus(status);
        }
    }

}
