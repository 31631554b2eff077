/*
 * Owns the app's local SQLite database and reads and writes its entities through Cupboard. The
 * static block installs a Cupboard instance and registers each entity class before any helper is
 * constructed, so onCreate can build all tables. Users are stored as UserInfo rows holding their
 * JSON and are rebuilt with Entity.fromJson. Friendships are separate Friend rows that loadFriends
 * joins back to UserInfo. Drafts are keyed by account id, and a room's last message is resolved by
 * id when the room is read.
 */
package com.sellatec.max.app.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sellatec.max.app.entity.Entity;
import com.sellatec.max.app.entity.User;
import com.sellatec.max.app.entity.db.Drafts;
import com.sellatec.max.app.entity.db.Friend;
import com.sellatec.max.app.entity.db.Message;
import com.sellatec.max.app.entity.db.Room;
import com.sellatec.max.app.entity.db.SystemMessage;
import com.sellatec.max.app.entity.db.UserInfo;

import java.util.ArrayList;
import java.util.List;

import nl.qbusict.cupboard.CupboardFactory;
import nl.qbusict.cupboard.DatabaseCompartment;
import nl.qbusict.cupboard.QueryResultIterable;

public class AppDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Every type registered in the static block; createTables and upgradeTables work only on
     * registered types, so a new entity class must be added here to get a table.
     */
    private static final Class[] ENTITY_CLASSES = {
            Message.class, SystemMessage.class, Room.class, Drafts.class, Friend.class,UserInfo.class
    };

    public AppDatabaseHelper(Context context) {
        // Opens the database file max.db at schema version 4; raising this number makes
        // SQLiteOpenHelper call onUpgrade on databases created with a lower version.
        super(context, "max.db", null, 4);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        CupboardFactory.cupboard().withDatabase(db).createTables();
        // The indexes are created after createTables because they need their tables to exist; once
        // in place, a second row with the same messageId or convId is rejected.
        db.execSQL("CREATE UNIQUE INDEX idx_messageId ON " + CupboardFactory.cupboard().getTable(Message.class) + " (messageId)");
        db.execSQL("CREATE UNIQUE INDEX idx_convId ON " + CupboardFactory.cupboard().getTable(Room.class) + " (convId)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Migration is left entirely to Cupboard for every registered type; the old and new
        // version numbers are not used.
        CupboardFactory.cupboard().withDatabase(db).upgradeTables();
    }

    public Room findRoom(String convId, int broadcastType) {
        DatabaseCompartment db = CupboardFactory.cupboard().withDatabase(getReadableDatabase());

        // Matches rooms whose members column contains convId anywhere (LIKE with % on both sides)
        // and whose convType equals broadcastType; get returns the first match, or null when none
        // match.
        Room room = db.query(Room.class)
                .withSelection("members like ? AND convType=?", "%" + convId + "%", String.valueOf(broadcastType))
                .get();
        // The last message is not a column of the room row (RoomEntityConverter skips Message
        // fields), so it is fetched by its stored id and attached here.
        if (room != null && room.getLastMessageId() != null) {
            room.setLastMessage(db.get(Message.class, room.getLastMessageId().longValue()));
        }
        return room;
    }

    public List<User> loadAllUsers() {
        List<User> results = new ArrayList<>();
        // A null selection returns every UserInfo row, so this rebuilds every cached user from its
        // JSON.
        for(UserInfo userInfo : queryList(UserInfo.class, null)) {
            results.add(Entity.fromJson(userInfo.getJson(), User.class));
        }
        return results;
    }

    public void saveUser(User user) {
        upsertUser(CupboardFactory.cupboard().withDatabase(getWritableDatabase()),user);
    }

    /**
     * Looks up the existing row by userId so that a user already stored is updated in place rather
     * than added a second time. A new user's row is filled by the UserInfo constructor; an
     * existing row gets a fresh name and JSON before put writes it back.
     */
    private void upsertUser(DatabaseCompartment db,User user){
        UserInfo info = db.query(UserInfo.class).withSelection("userId=?", user.getId())
                .get();
        if(info == null){
            info = new UserInfo(user);
        }else{
            info.setName(user.getName());
            info.setJson(user.toJSONString());
        }
        db.put(info);
    }

    public void insertDraft(Drafts drafts) {
        CupboardFactory.cupboard().withDatabase(getWritableDatabase()).put(drafts);
    }

    public void saveRoom(Room room) {
        CupboardFactory.cupboard().withDatabase(getWritableDatabase()).put(room);
    }

    public void deleteAllDrafts(String accountId) {
        CupboardFactory.cupboard().withDatabase(getWritableDatabase())
                .delete(Drafts.class, "accountId=?", accountId);
    }

    /**
     * Replaces the account's whole friend list: every Friend row for accountId is deleted, then
     * one row per given user is written in a single put. Only ids are stored, so loadFriends finds
     * a friend only if that user was also saved through saveUser or saveUsers.
     */
    public void replaceFriends(String accountId, List<User> userInfos) {
        DatabaseCompartment db = CupboardFactory.cupboard().withDatabase(getWritableDatabase());
        db.delete(Friend.class, "accountId=?", accountId);

        final List<Friend> friends = new ArrayList<>();
        for (User userInfo : userInfos) {
            friends.add(new Friend(accountId, userInfo.getId()));
        }
        db.put(friends);
    }

    public void saveUsers(List<User> userInfos) {
        // One compartment is reused for the whole list, and each user is upserted by userId, so
        // saving the same list twice adds no rows.
        DatabaseCompartment db = CupboardFactory.cupboard().withDatabase(getWritableDatabase());
        for (User userInfo : userInfos) {
            upsertUser(db,userInfo);
        }
    }

    public List<Drafts> getDraftsByAccount(String accountId) {
        return queryList(Drafts.class, "accountId=?", accountId);
    }

    public void deleteDraft(Drafts drafts) {
        CupboardFactory.cupboard().withDatabase(getWritableDatabase()).delete(drafts);
    }

    public int getDraftCount(String accountId) {
        // Counts by loading every draft for the account; queryList returns an empty list rather
        // than null, so the result is 0 when there are none.
        List<Drafts> list = getDraftsByAccount(accountId);
        return list == null ? 0 : list.size();
    }

    public void deleteUserInfo(String userId) {
        CupboardFactory.cupboard().withDatabase(getWritableDatabase()).delete(UserInfo.class,"userId=?",userId);
    }

    public List<User> loadFriends(String accountId) {
        final List<User> results = new ArrayList<>();
        Cursor c = null;
        try {
            // An inner join, so friends without a UserInfo row are left out. The cursor is closed
            // in finally even if reading a row or parsing its JSON throws.
            c = getReadableDatabase().rawQuery("SELECT a.* FROM UserInfo a, Friend b "
                    + "WHERE a.userId=b.friendId AND b.accountId=?", new String[]{accountId});
            while (c.moveToNext()) {
                String json = c.getString(c.getColumnIndex("json"));
                results.add(Entity.fromJson(json,User.class));
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return results;
    }

    /**
     * Runs a Cupboard selection and copies the matches into a list, closing the iterable in
     * finally; a null where selects all rows of the type.
     */
    private <T> List<T> queryList(Class<T> classzz, String where, String... args) {
        QueryResultIterable it = null;
        try {
            SQLiteDatabase db = getReadableDatabase();

            it = CupboardFactory.cupboard().withDatabase(db).query(classzz).withSelection(where, args).query();
            return it == null ? (new ArrayList<T>()) : it.list();
        } finally {
            if (it != null) {
                it.close();
            }
        }
    }

    static {
        // Runs once when the class is loaded. It replaces the global Cupboard with one that reads
        // entity annotations and uses RoomConverterFactory for Room, and it must do this before
        // the loop below, which registers the classes on whatever instance is global at that
        // moment.
        CupboardFactory.setCupboard(new nl.qbusict.cupboard.CupboardBuilder().useAnnotations()
                .registerEntityConverterFactory(new RoomConverterFactory())
                .build());
        for (Class clz : ENTITY_CLASSES) {
            CupboardFactory.cupboard().register(clz);
        }
    }
}
