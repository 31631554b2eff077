/*
 * Registers three phone users with positions through ApiService and checks three things. A wrong
 * password fails with error code 210 and leaves the last-registered account current. The right
 * password signs the first user back in with register type PHONE. Nearby users come back nearest
 * first, with rounded distances.
 */
package com.sellatec.max.app.account;

import static org.junit.Assert.assertEquals;

import com.avos.avoscloud.AVGeoPoint;
import com.sellatec.max.app.api.ApiException;
import com.sellatec.max.app.api.ApiFactory;
import com.sellatec.max.app.api.ApiService;
import com.sellatec.max.app.entity.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Sign-up, log-in and the nearby users through the app's ApiService (CloudApiImpl, as AppContext sets it up)
 * on the cloud stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountCloudTest {

    /**
     * The location is set on the api's current account right after registerByPhone, so each
     * registration must leave its own user signed in; the assertion after the failed login relies
     * on this.
     */
    private static void register(ApiService api, String phone, String name, double lat, double lng) throws Exception {
        // the sign-up screen's order: phone, password, nickname
        api.registerByPhone(phone, "secret", name);
        Account account = api.getCurrentAccount();
        account.setLocation(new AVGeoPoint(lat, lng));
        account.save();
    }

    @Test
    public void signUpLogInAndFindUsersNearby() throws Exception {
        ApiService api = ApiFactory.getApi();
        register(api, "13900000000", "Me", 39.90, 116.40);
        register(api, "13900000002", "Far", 31.23, 121.47);
        // Near is registered last on purpose, so it is the current account when the wrong-password
        // login is tried.
        register(api, "13900000001", "Near", 39.95, 116.40);
        try {
            api.login("13900000000", "wrong");
            throw new AssertionError("logged in with a wrong password");
        } catch (ApiException e) {
            assertEquals(210, e.getErrorCode());
        }
        // The failed login did not change the current account, which is still the last one
        // registered.
        assertEquals("Near", api.getCurrentAccount().getName());

        api.login("13900000000", "secret");
        assertEquals("Me", api.getCurrentAccount().getName());
        assertEquals(Account.RegType.PHONE, api.getCurrentAccount().getRegisterType());
        List<String> near = new ArrayList<>();
        for (User user : api.getNearbyUserPage(0, 10)) {
            near.add(user.getName() + " " + Math.round(user.getDistance()));
        }
        // Me is left out of its own result, and Far, registered before Near, comes second, so the
        // order is by distance. Near is 0.05 degrees of latitude north of Me, about 5.6 km, which
        // rounds to 6, so the distances read as kilometres.
        assertEquals("[Near 6, Far 1067]", near.toString());
    }
}
