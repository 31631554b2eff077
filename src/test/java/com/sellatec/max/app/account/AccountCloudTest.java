package com.sellatec.max.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVGeoPoint;
import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.FindCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Sign-up, log-in and the nearby-users query, as AccountManager.registerByPhone/loginByPhone and
 * CloudApiImpl.getUsersPage make them, on the cloud stand-in. AppContext, AccountManager and
 * CloudApiImpl do not compile yet, so the app's Account drives it directly.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AccountCloudTest {

    private static Account register(String phone, String name, double lat, double lng) throws AVException {
        Account user = new Account();
        user.setUsername(phone);
        user.setMobilePhoneNumber(phone);
        user.setPassword("secret");
        user.setName(name);
        user.setLocation(new AVGeoPoint(lat, lng));
        user.signUp();
        return user;
    }

    @Test
    public void signUpLogInAndFindUsersNearby() throws Exception {
        AVOSCloud.initialize(RuntimeEnvironment.getApplication(), null, null);
        register("13900000002", "Far", 31.23, 121.47);
        register("13900000001", "Near", 39.95, 116.40);
        register("13900000000", "Me", 39.90, 116.40);
        AVUser.logOut();
        try {
            AVUser.loginByMobilePhoneNumber("13900000000", "wrong", Account.class);
            throw new AssertionError("logged in with a wrong password");
        } catch (AVException e) {
            assertEquals(210, e.getCode());
        }
        Account me = AVUser.loginByMobilePhoneNumber("13900000000", "secret", Account.class);
        assertEquals(me.getId(), AVUser.getCurrentUser(Account.class).getId());
        assertEquals(Account.RegType.PHONE, me.getRegisterType());

        AVQuery<Account> query = AVObject.getQuery(Account.class);
        query.whereNotEqualTo("objectId", me.getId());
        query.whereNear("location", me.getLocation());
        query.skip(0);
        query.limit(10);
        List<String> names = new ArrayList<>();
        for (Account a : query.find()) {
            names.add(a.getName() + " " + Math.round(me.getLocation().distanceInKilometersTo(a.getLocation())));
        }
        assertEquals("[Near 6, Far 1067]", names.toString());

        final List<AVUser> found = new ArrayList<>();
        AVUser.getQuery().whereEqualTo("mobilePhoneNumber", "13900000001").findInBackground(new FindCallback<AVUser>() {
            @Override
            public void done(List<AVUser> users, AVException e) {
                found.addAll(users);
            }
        });
        assertTrue(found.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, found.size());
        assertNotNull(found.get(0).getObjectId());
    }
}
