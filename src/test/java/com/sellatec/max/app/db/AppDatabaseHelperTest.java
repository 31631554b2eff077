/*
 * Uses the AppDatabaseHelper that AppContext provides to check three rules. Saving a user whose id
 * is already stored replaces that row. replaceFriends links only users already in the users table.
 * Draft counts and deletes apply to one account key at a time.
 */
package com.sellatec.max.app.db;

import static org.junit.Assert.assertEquals;

import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.entity.db.Drafts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The app's own database helper, as AppContext makes it. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseHelperTest {

    /**
     * The helper comes from the app singleton and is not built here, so the tests run against the
     * database the app itself opens.
     */
    private final AppDatabaseHelper helper = AppContext.getInstance().getDbHelper();

    private static User user(String id, String name) {
        User user = new User();
        user.setId(id);
        user.setName(name);
        return user;
    }

    @Test
    public void keepsOneRowPerUserAndLoadsOnlyStoredFriends() {
        helper.saveUsers(Arrays.asList(user("u1", "Ann"), user("u2", "Bob")));
        helper.saveUser(user("u1", "Anna"));
        // u1 was saved twice, as Ann and then as Anna, yet there are only two rows: one per id.
        assertEquals(2, helper.loadAllUsers().size());

        helper.replaceFriends("me", Arrays.asList(user("u1", "Anna"), user("u3", "Cid")));
        List<User> friends = helper.loadFriends("me");
        // u3 was never saved as a user, so only u1 of the two given friends loads, and it carries
        // the newer name, Anna.
        assertEquals(1, friends.size());
        assertEquals("Anna", friends.get(0).getName());
    }

    @Test
    public void countsAndDeletesDraftsPerAccount() {
        helper.insertDraft(new Drafts("a", 1, "{}"));
        helper.insertDraft(new Drafts("a", 2, "{}"));
        helper.insertDraft(new Drafts("b", 1, "{}"));
        helper.deleteAllDrafts("a");
        assertEquals(0, helper.getDraftCount("a"));
        // Account a had two drafts and b had one; deleting a's drafts leaves b's count at 1.
        assertEquals(1, helper.getDraftCount("b"));
    }
}
