package com.avoscloud.leanchatlib.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.avoscloud.leanchatlib.model.Room;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversations the user has messages in, one row per conversation, with its unread count
 * and mute flag.
 */
public class RoomsTable {
  private static final String TABLE_NAME = "rooms";
  private static final String CONVID = "convid";
  private static final String NAME = "name";
  private static final String AVATAR = "avatar";
  private static final String TYPE = "type";
  private static final String MEMBER_SIZE = "memberSize";
  private static final String UNREAD_COUNT = "unreadCount";
  private static final String MUTE = "mute";
  private static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS `" + TABLE_NAME + "`("
      + "`id` INTEGER PRIMARY KEY AUTOINCREMENT, "
      + "`convid` VARCHAR(64) UNIQUE NOT NULL, "
      + "`name` VARCHAR(128), "
      + "`avatar` VARCHAR(256), "
      + "`type` INTEGER DEFAULT 0, "
      + "`memberSize` INTEGER DEFAULT 0, "
      + "`unreadCount` INTEGER DEFAULT 0, "
      + "`mute` INTEGER DEFAULT 0)";

  private static final String DROP_TABLE_SQL = "DROP TABLE IF EXISTS `" + TABLE_NAME + "`";

  private DBHelper mDBHelper;

  private static RoomsTable mInstance;

  private RoomsTable(DBHelper dbHelper) {
    mDBHelper = dbHelper;
  }

  public static synchronized RoomsTable getCurrentUserInstance() {
    if (mInstance == null) {
      mInstance = new RoomsTable(DBHelper.getCurrentUserInstance());
    }
    return mInstance;
  }

  void close() {
    mInstance = null;
  }

  public void createTable(SQLiteDatabase db) {
    db.execSQL(CREATE_TABLE_SQL);
  }

  public void dropTable(SQLiteDatabase db) {
    db.execSQL(DROP_TABLE_SQL);
  }

  /**
   * Adds the room, or updates the name, avatar, type and member count of the stored one; its
   * unread count and mute flag stay.
   */
  public void saveRoom(Room room) {
    SQLiteDatabase db = mDBHelper.getWritableDatabase();
    ContentValues values = new ContentValues();
    values.put(NAME, room.getName());
    values.put(AVATAR, room.getAvatar());
    values.put(TYPE, room.getType());
    values.put(MEMBER_SIZE, room.getMemberSize());
    if (db.update(TABLE_NAME, values, CONVID + "=?", new String[] {room.getConvid()}) == 0) {
      values.put(CONVID, room.getConvid());
      db.insert(TABLE_NAME, null, values);
    }
  }

  public void increaseUnreadCount(String convid) {
    mDBHelper.getWritableDatabase().execSQL("UPDATE " + TABLE_NAME + " SET " + UNREAD_COUNT + "="
        + UNREAD_COUNT + "+1 WHERE " + CONVID + "=?", new Object[] {convid});
  }

  public void clearUnread(String convid) {
    update(convid, UNREAD_COUNT, 0);
  }

  public void updateMute(String convid, int mute) {
    update(convid, MUTE, mute);
  }

  public void updateAvatar(String convid, String avatar) {
    update(convid, AVATAR, avatar);
  }

  private void update(String convid, String column, Object value) {
    mDBHelper.getWritableDatabase().execSQL("UPDATE " + TABLE_NAME + " SET " + column + "=? WHERE "
        + CONVID + "=?", new Object[] {value, convid});
  }

  public void deleteRoom(String convid) {
    mDBHelper.getWritableDatabase().delete(TABLE_NAME, CONVID + "=?", new String[] {convid});
  }

  public Room selectRoom(String convid) {
    List<Room> rooms = selectRooms(CONVID + "=?", new String[] {convid});
    return rooms.isEmpty() ? null : rooms.get(0);
  }

  public List<Room> selectRooms() {
    return selectRooms(null, null);
  }

  private List<Room> selectRooms(String selection, String[] args) {
    Cursor cursor = mDBHelper.getReadableDatabase().query(TABLE_NAME, null, selection, args, null, null, null);
    List<Room> rooms = new ArrayList<>();
    try {
      while (cursor.moveToNext()) {
        Room room = new Room();
        room.setConvid(cursor.getString(cursor.getColumnIndex(CONVID)));
        room.setName(cursor.getString(cursor.getColumnIndex(NAME)));
        room.setAvatar(cursor.getString(cursor.getColumnIndex(AVATAR)));
        room.setType(cursor.getInt(cursor.getColumnIndex(TYPE)));
        room.setMemberSize(cursor.getInt(cursor.getColumnIndex(MEMBER_SIZE)));
        room.setUnreadCount(cursor.getInt(cursor.getColumnIndex(UNREAD_COUNT)));
        room.setMute(cursor.getInt(cursor.getColumnIndex(MUTE)));
        rooms.add(room);
      }
    } finally {
      cursor.close();
    }
    return rooms;
  }

  /**
   * The unread messages of all rooms together.
   */
  public int selectRoomsUnread() {
    Cursor cursor = mDBHelper.getReadableDatabase().rawQuery("SELECT SUM(" + UNREAD_COUNT + ") FROM " + TABLE_NAME, null);
    try {
      cursor.moveToFirst();
      return cursor.getInt(0);
    } finally {
      cursor.close();
    }
  }
}
