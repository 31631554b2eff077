/*
 * Stores chat messages per conversation in a local SQLite table and turns rows back into typed
 * message objects. One shared instance, built on the current user's DBHelper, serves inserts and
 * reads. createTable and dropTable act on the database handed in by the caller instead of going
 * through the helper. Rows are read back through getAVIMTypedMessageByCursor, which rebuilds the
 * message from its stored type and sender and then copies the remaining columns onto it.
 */
package com.avoscloud.leanchatlib.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avos.avoscloud.im.v2.MessageUtil;

import java.util.ArrayList;
import java.util.List;

public class MessagesTable {
  private static final String CREATE_MESSAGE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS `messages`"
      + "(`id` INTEGER PRIMARY KEY AUTOINCREMENT, " + "`convId` VARCHAR(64), "
      + "`msgId` VARCHAR(64), " + "`msgType` INTEGER, " + "`msgFrom` VARCHAR(64), "
      + "`receiptTimestamp` INTEGER, " + "`timestamp` INTEGER, " + "`content` VARCHAR(1024))";

  private static final String DROP_MESSAGE_TABLE_SQL = "DROP TABLE IF EXISTS `messages`";

  private DBHelper mDBHelper;

  private static MessagesTable mInstance;

  private MessagesTable(DBHelper dbHelper) {
    mDBHelper = dbHelper;
  }

  /**
   * Lazily creates the shared instance on first call; being synchronized, concurrent first calls
   * build only one. After close() the next call binds a fresh instance to whatever
   * DBHelper.getCurrentUserInstance() returns at that time.
   */
  public static synchronized MessagesTable getCurrentUserInstance() {
    if (mInstance == null) {
      mInstance = new MessagesTable(DBHelper.getCurrentUserInstance());
    }
    return mInstance;
  }

  /**
   * Only clears the cached instance; no database handle is closed here.
   */
  void close() {
    mInstance = null;
  }

  public void createTable(SQLiteDatabase db) {
    db.execSQL(CREATE_MESSAGE_TABLE_SQL);
  }

  public void dropTable(SQLiteDatabase db) {
    db.execSQL(DROP_MESSAGE_TABLE_SQL);
  }

  public void insertMessage(AVIMTypedMessage message) {
    SQLiteDatabase db = mDBHelper.getWritableDatabase();
    ContentValues values = new ContentValues();
    values.put("convId", message.getConversationId());
    values.put("msgFrom", message.getFrom());
    values.put("msgId", message.getMessageId());
    values.put("receiptTimestamp", message.getReceiptTimestamp());
    values.put("msgType", message.getMessageType());
    values.put("timestamp", message.getTimestamp());
    values.put("content", message.getContent());
    // No uniqueness is declared on msgId, so inserting the same message twice stores two rows.
    db.insert("messages", null, values);
  }

  public AVIMTypedMessage selectLastMessages(String conversationId) {
    SQLiteDatabase db = mDBHelper.getReadableDatabase();
    // Picks the single newest message by timestamp for the conversation, with the limit bound as
    // the string "1". Returns null when the conversation has no rows or its type cannot be
    // rebuilt.
    Cursor cursor =
        db.rawQuery("SELECT * FROM messages WHERE " + "convId=?" + " ORDER BY timestamp" + " DESC LIMIT 0,?",
            new String[] {
                conversationId, "1"
            });
    try {
      if (cursor.moveToNext()) {
        return getAVIMTypedMessageByCursor(cursor);
      }
    } finally {
      cursor.close();
    }
    return null;
  }

  public List<AVIMTypedMessage> selectMessages(String conversationId, long timestamp, int count) {
    SQLiteDatabase db = mDBHelper.getReadableDatabase();
    // The inner query takes the count newest messages strictly older than timestamp, and the outer
    // query reorders them oldest first. For example, stored timestamps 10, 20, 30, 40 with
    // timestamp 35 and count 2 give 30, 20 inside and 20, 30 returned.
    Cursor cursor =
        db.rawQuery("SELECT * FROM (SELECT * FROM messages WHERE " + "convId=?"
            + " AND timestamp<?" + " ORDER BY timestamp DESC LIMIT 0, ?) ORDER BY timestamp",
            new String[] {
                conversationId, timestamp + "", count + ""
            });
    List<AVIMTypedMessage> list = new ArrayList<>();
    try {
      while (cursor.moveToNext()) {
        AVIMTypedMessage message = getAVIMTypedMessageByCursor(cursor);
        // Rows whose type the factory cannot instantiate are skipped, so the list can be shorter
        // than count.
        if (message != null) {
          list.add(message);
        }
      }
    } finally {
      cursor.close();
    }
    return list;
  }

  private AVIMTypedMessage getAVIMTypedMessageByCursor(Cursor cursor) {
    int msgType = cursor.getInt(cursor.getColumnIndex("msgType"));
    String messageId = cursor.getString(cursor.getColumnIndex("msgId"));
    String convId = cursor.getString(cursor.getColumnIndex("convId"));
    String msgFrom = cursor.getString(cursor.getColumnIndex("msgFrom"));
    long receiptTimestamp = cursor.getLong(cursor.getColumnIndex("receiptTimestamp"));
    long timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
    String content = cursor.getString(cursor.getColumnIndex("content"));
    // The concrete message class is chosen from msgType. Fields are set only when that yields an
    // instance; otherwise null is returned.
    AVIMTypedMessage typedMessage =
        MessageUtil.newAVIMTypedMessageInstance(msgType, msgFrom);
    if (null != typedMessage) {
      typedMessage.setContent(content);
      typedMessage.setMessageId(messageId);
      typedMessage.setConversationId(convId);
      typedMessage.setReceiptTimestamp(receiptTimestamp);
      typedMessage.setTimestamp(timestamp);
    }
    return typedMessage;
  }
}
