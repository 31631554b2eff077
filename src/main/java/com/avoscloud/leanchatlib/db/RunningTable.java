/*
 * Keeps running records in a local SQLite table, one row per running ID, holding both separate
 * numeric columns and a JSON copy of the whole Running object. Writes fill the columns used for
 * filtering, ordering and sums. Every read that returns Running objects parses only json_text, so
 * any change to a record must rewrite json_text as updateRunning does. A shared instance is bound
 * lazily to the current user's DBHelper, while createTable and dropTable act on a database passed
 * in by the caller.
 */
package com.avoscloud.leanchatlib.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alibaba.fastjson.JSON;
import com.avoscloud.leanchatlib.model.Running;

import java.util.ArrayList;
import java.util.List;

public class RunningTable {
  private static final String RUNNING_ID = "running_id";
  private static final String DISTANCE = "distance";
  private static final String TIMESPAN = "timespan";
  private static final String CALORIE = "calorie";
  private static final String LOCATIONS = "locations";
  private static final String TIME = "time";
  private static final String ID = "id";
  private static final String PACEINFO = "paceInfo";
  private static final String STATUS = "status";
  private static final String JSON_TEXT = "json_text";
  private static final String TABLE_NAME = "running";
  /**
   * running_id is UNIQUE and NOT NULL, so each running ID can appear once. time defaults to the
   * current date only when an insert omits it, and saveRunning always supplies it.
   */
  private static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS `" + TABLE_NAME + "`("
  		+ "`id` INTEGER PRIMARY KEY AUTOINCREMENT,"
  		+ "`running_id` VARCHAR(63) UNIQUE NOT NULL,"
  		+ "`distance` FLOAT DEFAULT 0,"
  		+ "`timespan` FLOAT DEFAULT 0,"
  		+ "`calorie` FLOAT DEFAULT 0,"
  		+ "`time` DATE DEFAULT CURRENT_DATE,"
  		+ "`locations` TEXT,"
  		+ "`paceInfo` TEXT,"
  		+ "`status` INTEGER DEFAULT 0,"
  		+ "`json_text` TEXT"
  		+ ")";

  private static final String DROP_TABLE_SQL = "DROP TABLE IF EXISTS `" + TABLE_NAME + "`";
  
  private DBHelper mDBHelper;

  private static RunningTable mInstance;

  private RunningTable(DBHelper dbHelper) {
    mDBHelper = dbHelper;
  }

  /**
   * Created on first call under the class lock. close() clears it, so the next call binds to the
   * DBHelper current at that time.
   */
  public static synchronized RunningTable getCurrentUserInstance() {
    if (null == mInstance) {
      mInstance = new RunningTable(DBHelper.getCurrentUserInstance());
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

  public void deleteRunning(String runningId) {
    SQLiteDatabase writableDB = mDBHelper.getWritableDatabase();
    String[] args = { runningId };
    // Removes the row matching the running ID; an unknown ID deletes nothing.
    writableDB.delete(TABLE_NAME, RUNNING_ID + "=?" , args);
  }
  
  public void saveRunning(Running entity) {
    SQLiteDatabase db = mDBHelper.getWritableDatabase();
    ContentValues values = new ContentValues();
    values.put(RUNNING_ID, entity.getRunningId());
    values.put(DISTANCE, entity.getDistance());
    values.put(TIMESPAN, entity.getTimespan());
    values.put(CALORIE, entity.getCalorie());
    values.put(TIME, entity.getTime());
    values.put(LOCATIONS, entity.getLocations());
    // paceInfo is stored as its JSON string. json_text holds the whole entity serialized at this
    // moment, including its status and ID.
    values.put(PACEINFO, JSON.toJSONString(entity.getPaceInfo()));
    values.put(STATUS, entity.getStatus());
    values.put(JSON_TEXT, JSON.toJSONString(entity));
    // SQLiteDatabase.insert returns -1 instead of throwing when a row with the same running_id
    // exists, so a repeated save leaves the first row unchanged.
    db.insert(TABLE_NAME, null, values);
  }
  
  public void updateRunning(String oldId, String newId) {
    // The record is loaded from json_text, changed, then written back with matching running_id,
    // status and json_text columns. If no row has oldId, nothing is written.
    Running running = this.selectRunning(oldId);
    if (running != null) {
      running.setRunningId(newId);
      // Status 1 takes the row out of the status=0 set that selectUpload returns.
      running.setStatus(1);
      SQLiteDatabase db = mDBHelper.getWritableDatabase();
      ContentValues values = new ContentValues();
      values.put(RUNNING_ID, running.getRunningId());
      values.put(STATUS, running.getStatus());
      values.put(JSON_TEXT, JSON.toJSONString(running));
      // Columns other than these three keep their stored values.
      db.update(TABLE_NAME, values, RUNNING_ID + "=?", new String[] {oldId});
    }
  }
  
  private Running getRunningByCursor(Cursor cursor) {
    String text = cursor.getString(cursor.getColumnIndex(JSON_TEXT));
    // Rebuilds the Running only from json_text; the separate columns are not read back.
    return JSON.parseObject(text, Running.class);
  }

  public Running selectRunning(String runningId) {
    SQLiteDatabase db = mDBHelper.getReadableDatabase();
    Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME 
        + " WHERE " + RUNNING_ID + "=?", 
        new String[] { runningId });
    try {
      if (cursor.moveToNext()) {
        return getRunningByCursor(cursor);
      }
    } finally {
      cursor.close();
    }
    return null;
  }
  
  public List<Running> selectUpload() {
    SQLiteDatabase db = mDBHelper.getReadableDatabase();
    // Returns rows still at status 0, meaning saved but not yet passed through updateRunning. No
    // ORDER BY is given, so they come in whatever order SQLite returns.
    Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME 
        + " WHERE " + STATUS + "=0",
        new String[] { });
    List<Running> list = new ArrayList<Running>();
    try {
      while (cursor.moveToNext()) {
        list.add(getRunningByCursor(cursor));
      }
    } finally {
      cursor.close();
    }
    return list;
  }
  
  public List<Running> selectRunnings() {
    SQLiteDatabase db = mDBHelper.getReadableDatabase();
    // Ordered by the stored time column, newest first.
    Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME 
        + " ORDER BY " + TIME
        + " DESC",
        new String[] { });
    List<Running> list = new ArrayList<Running>();
    try {
      while (cursor.moveToNext()) {
        list.add(getRunningByCursor(cursor));
      }
    } finally {
      cursor.close();
    }
    return list;
  }
  
  public float getTotalDistance() {
    SQLiteDatabase db = mDBHelper.getReadableDatabase();
    // An aggregate without GROUP BY yields exactly one row, so moveToFirst finds it even on an
    // empty table.
    Cursor cursor = db.rawQuery("SELECT SUM(" + DISTANCE + ") FROM " + TABLE_NAME, null);
    cursor.moveToFirst();
    float result = cursor.getFloat(0);
    cursor.close();
    return result;
  }
  
  public int getTotalTimespan() {
    SQLiteDatabase db = mDBHelper.getReadableDatabase();
    Cursor cursor = db.rawQuery("SELECT SUM(" + TIMESPAN + ") FROM " + TABLE_NAME, null);
    cursor.moveToFirst();
    // The summed value is read as an int, so a fractional total such as 12.7 comes back as 12.
    int result = cursor.getInt(0);
    cursor.close();
    return result;
  }
  
  public int getTotalCalorie() {
    SQLiteDatabase db = mDBHelper.getReadableDatabase();
    Cursor cursor = db.rawQuery("SELECT SUM(" + CALORIE + ") FROM " + TABLE_NAME, null);
    cursor.moveToFirst();
    // As with timespan, any fractional part of the calorie total is dropped by getInt.
    int result = cursor.getInt(0);
    cursor.close();
    return result;
  }
  
  public int getCount() {
    SQLiteDatabase db = mDBHelper.getReadableDatabase();
    // COUNT(*) gives 0 for an empty table.
    Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + TABLE_NAME, null);
    cursor.moveToFirst();
    int result = cursor.getInt(0);
    cursor.close();
    return result;
  }
  
  public List<String> selectRunningIds() {
    SQLiteDatabase db = mDBHelper.getReadableDatabase();
    // Reads just the ID column, without parsing json_text.
    Cursor cursor = db.rawQuery("SELECT " + RUNNING_ID + " FROM " + TABLE_NAME,
        new String[] { });
    List<String> ids = new ArrayList<>();
    try {
      while (cursor.moveToNext()) {
        String id = cursor.getString(cursor.getColumnIndex(RUNNING_ID));
        ids.add(id);
      }
    } finally {
      cursor.close();
    }
    return ids;
  }
}
