package com.avoscloud.leanchatlib.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The signed-in user's own database, which holds the messages, rooms, system messages and runs
 * tables. Each user id gets a database file of its own.
 */
public class DBHelper extends SQLiteOpenHelper {
  private static final int DB_VERSION = 1;

  private static DBHelper currentUserInstance;

  private DBHelper(Context context, String name) {
    super(context, name, null, DB_VERSION);
  }

  /**
   * The helper of the last user set up; before any user is, that of no user (ChatManager.init).
   */
  public static synchronized DBHelper getCurrentUserInstance() {
    return currentUserInstance;
  }

  /**
   * Makes the given user's database the current one. The tables are bound to it on their next
   * getCurrentUserInstance call.
   */
  public static synchronized void setupCurrentUserInstance(Context context, String selfId) {
    String name = "chat_" + selfId + ".db";
    if (currentUserInstance == null || !name.equals(currentUserInstance.getDatabaseName())) {
      if (currentUserInstance != null) {
        currentUserInstance.closeHelper();
      }
      currentUserInstance = new DBHelper(context.getApplicationContext(), name);
    }
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    MessagesTable.getCurrentUserInstance().createTable(db);
    RoomsTable.getCurrentUserInstance().createTable(db);
    SysMessagesTable.getCurrentUserInstance().createTable(db);
    RunningTable.getCurrentUserInstance().createTable(db);
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    MessagesTable.getCurrentUserInstance().dropTable(db);
    RoomsTable.getCurrentUserInstance().dropTable(db);
    SysMessagesTable.getCurrentUserInstance().dropTable(db);
    RunningTable.getCurrentUserInstance().dropTable(db);
    onCreate(db);
  }

  /**
   * Closes the database and drops the tables' cached instances.
   */
  public synchronized void closeHelper() {
    MessagesTable.getCurrentUserInstance().close();
    RoomsTable.getCurrentUserInstance().close();
    SysMessagesTable.getCurrentUserInstance().close();
    RunningTable.getCurrentUserInstance().close();
    close();
  }
}
