/*
 * Keeps one row per system-message type in the SQLite table sysMessages, holding the newest title,
 * text and timestamp for that type plus a running unread count. A lazily built singleton wraps the
 * current user's DBHelper, and close drops it so the next getCurrentUserInstance call binds
 * whatever helper is current then. createTable and dropTable run on a database the caller passes
 * in, while every query and update opens its own readable or writable database through the helper.
 * Saving a message and marking a type read both select the row by msgType first, then insert or
 * update depending on whether it was found.
 */
package com.avoscloud.leanchatlib.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.avoscloud.leanchatlib.model.MaxMessage;
import com.avoscloud.leanchatlib.model.SysMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息表
 */
public class SysMessagesTable {
    /**
     * msgType is UNIQUE, so there is at most one row per type; saveSysMessage relies on this by
     * updating the existing row instead of adding a second one.
     */
    private static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS `sysMessages`(" +
            "`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "`msgType` INTEGER UNIQUE NOT NULL, " +
            "`timestamp` INTEGER, " +
            "`unreadCount` INTEGER, " +
            "`title` VARCHAR(64), " +
            "`content` VARCHAR(128))";

    private static final String DROP_TABLE_SQL = "DROP TABLE IF EXISTS `sysMessages`";
    /**
     * Shared by all callers in the process until close clears it.
     */
    private static SysMessagesTable mInstance;
    private DBHelper mDBHelper;

    private SysMessagesTable(DBHelper dbHelper) {
        this.mDBHelper = dbHelper;
    }

    /**
     * synchronized so concurrent first calls build only one instance; the helper captured on that
     * first call is kept until close resets the field.
     */
    public synchronized static SysMessagesTable getCurrentUserInstance() {
        if (mInstance == null) {
            mInstance = new SysMessagesTable(DBHelper.getCurrentUserInstance());
        }
        return mInstance;
    }
    /**
     * 通过游标获取系统消息
     */
    private SysMessage getSysMessageByCursor(Cursor cursor) {
        // Expects a cursor already moved onto a row that carries every column, as the SELECT *
        // queries below provide.
        int id = cursor.getInt(cursor.getColumnIndex("id"));
        int msgType = cursor.getInt(cursor.getColumnIndex("msgType"));
        int unreadCount = cursor.getInt(cursor.getColumnIndex("unreadCount"));
        long timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
        String content = cursor.getString(cursor.getColumnIndex("content"));

        SysMessage sysMessage = new SysMessage();
        sysMessage.setId(id);
        sysMessage.setMsgType(msgType);
        sysMessage.setUnreadCount(unreadCount);
        sysMessage.setContent(content);
        sysMessage.setTimestamp(timestamp);
        sysMessage.setTitle(cursor.getString(cursor.getColumnIndex("title")));

        return sysMessage;
    }
    /**
     * Only forgets the singleton; the DBHelper it held is left untouched.
     */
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
     * 获取系统消息数量
     */
    public int getCount() {
        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sysMessages", null);
        // COUNT(*) always returns exactly one row, so moveToFirst succeeds and an empty table
        // gives 0.
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }
    /**
     * 获取系统消息未读总数
     */
    public int getSumUnread() {
        SQLiteDatabase db = mDBHelper.getReadableDatabase();
        // On an empty table SUM yields one row holding NULL, which getInt reads as 0.
        Cursor cursor = db.rawQuery("SELECT SUM(unreadCount) FROM sysMessages", null);
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    /**
     * 保存一个系统消息
     *
     * @param msg   msg的类型必须是预设的类型（MaxMessage），否则抛出IllegalArgumentException
     * @param title 消息的标题
     */
    public void saveSysMessage(AVIMTextMessage msg, String title) {
        int msgType = msg.getMessageType();
        // Only types from TYPE_SYSTEM (101) upward are accepted: 1 (chat notify) or the negative
        // media types throw, while 101 to 107 and any larger value pass.
        if (msgType < MaxMessage.TYPE_SYSTEM)
            throw new IllegalArgumentException("unknown sys message type:" + msgType);

        SQLiteDatabase db = mDBHelper.getWritableDatabase();

        // Fetches the existing row for this type, if any, so its unread count can be carried
        // forward.
        Cursor cursor = db.rawQuery("SELECT * FROM sysMessages WHERE msgType = ?", new String[]{msgType + ""});
        SysMessage sysMessage = null;
        try {
            if (cursor.moveToNext()) {
                sysMessage = getSysMessageByCursor(cursor);
            }
        } finally {
            cursor.close();
        }

        // First message of this type creates the row with an unread count of 1.
        if (sysMessage == null) {
            ContentValues values = new ContentValues();
            values.put("title", title);
            values.put("msgType", msg.getMessageType());
            values.put("timestamp", msg.getTimestamp());
            values.put("unreadCount", 1);
            values.put("content", msg.getText());

            db.insert("sysMessages", null, values);
        } else {
            // Later messages overwrite title, text and timestamp with the newest ones and add one
            // to the count, e.g. a stored 3 becomes 4; msgType itself stays unchanged.
            ContentValues values = new ContentValues();
            values.put("title", title);
            values.put("timestamp", msg.getTimestamp());
            values.put("unreadCount", sysMessage.getUnreadCount() + 1);
            values.put("content", msg.getText());

            db.update("sysMessages", values, "msgType=?", new String[]{msgType + ""});
        }
    }

    /**
     * 查询最新的一条系统消息, 没有则返回null
     */
    public SysMessage selectLastSysMessages() {
        SQLiteDatabase db = mDBHelper.getReadableDatabase();

        // The bound "1" fills LIMIT 0,?, so only the row with the largest timestamp comes back; an
        // empty table returns null.
        Cursor cursor = db.rawQuery("SELECT * FROM sysMessages ORDER BY timestamp DESC LIMIT 0,?", new String[]{"1"});
        try {
            if (cursor.moveToNext()) {
                return getSysMessageByCursor(cursor);
            }
        } finally {
            cursor.close();
        }

        return null;
    }

    /**
     * 查询所有系统消息
     */
    public List<SysMessage> selectSysMessages() {
        SQLiteDatabase db = mDBHelper.getReadableDatabase();

        // Newest first; an empty table gives an empty list, never null.
        Cursor cursor = db.rawQuery("SELECT * FROM sysMessages ORDER BY timestamp DESC", new String[]{});
        List<SysMessage> mSysMessages = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                mSysMessages.add(getSysMessageByCursor(cursor));
            }
        } finally {
            cursor.close();
        }
        return mSysMessages;
    }

    /**
     * 查询所有系统消息未读数
     */
    public int selectUnread() {
        // Gives the same total as getSumUnread but adds it up in Java after loading every row.
        int unread = 0;
        for (SysMessage sysMessage : selectSysMessages()) {
            unread += sysMessage.getUnreadCount();
        }
        return unread;
    }

    /**
     * 把某一分类的系统消息都设置为已读
     */
    public void setSysMessageReaded(int msgType) {
        // Same type guard as saveSysMessage.
        if (msgType < MaxMessage.TYPE_SYSTEM)
            throw new IllegalArgumentException("unknown sys message type:" + msgType);

        SQLiteDatabase db = mDBHelper.getWritableDatabase();
        
        Cursor cursor = db.rawQuery("SELECT * FROM sysMessages WHERE msgType = ?", new String[]{msgType + ""});
        SysMessage sysMessage = null;
        try {
            if (cursor.moveToNext()) {
                sysMessage = getSysMessageByCursor(cursor);
            }
        } finally {
            cursor.close();
        }

        // A missing row is left absent; an existing row is kept and only its count is zeroed, so
        // it still shows up in the select methods.
        if (sysMessage != null) {
            ContentValues values = new ContentValues();
            values.put("unreadCount", 0);

            db.update("sysMessages", values, "msgType=?", new String[]{msgType + ""});
        }
    }
}
