/*
 * Wraps one SQLite file holding a single table. The constructor opens it writable at once. When
 * that fails and db is null, queryLogs returns an empty list and markUploaded changes nothing.
 */
package com.netease.neliveplayer.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/** The SDK logs waiting for upload (table upload_log). db is null when it cannot be opened. */
public class LogDatabase extends SQLiteOpenHelper {
    public SQLiteDatabase db;

    public LogDatabase(Context context) {
        // At version 1, onCreate builds the table on first open, and onUpgrade does nothing.
        super(context, "neliveplayer_log.db", null, 1);
        try {
            db = getWritableDatabase();
        } catch (RuntimeException e) {
            // The open failure is swallowed here, so callers see only the null db.
            db = null;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE upload_log(id INTEGER PRIMARY KEY AUTOINCREMENT, sdkInfo TEXT, sdkLog TEXT,"
                + " status INTEGER, createTime TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The stored logs, newest first. */
    public List<UploadLogRecord> queryLogs() {
        List<UploadLogRecord> logs = new ArrayList<UploadLogRecord>();
        if (db == null) return logs;
        // Ordering by id descending gives newest first, because the autoincrement id grows with
        // each insert.
        Cursor cursor = db.rawQuery("SELECT id, sdkInfo, sdkLog, status, createTime FROM upload_log ORDER BY id DESC", null);
        try {
            while (cursor.moveToNext()) {
                UploadLogRecord record = new UploadLogRecord();
                record.id = cursor.getInt(0);
                record.sdkInfo = cursor.getString(1);
                record.sdkLog = cursor.getString(2);
                record.status = cursor.getInt(3);
                record.createTime = cursor.getString(4);
                logs.add(record);
            }
        } finally {
            // Closing in finally keeps an exception during reading from leaking the cursor.
            cursor.close();
        }
        return logs;
    }

    /** Marks a log as uploaded. */
    public void markUploaded(int id) {
        // The id is bound as an argument instead of being spliced into the SQL text.
        if (db != null) db.execSQL("UPDATE upload_log SET status = 1 WHERE id = ?", new Object[]{id});
    }
}
