/*
 * Records chat accounts in a local SQLite database. getUser looks up a row by user name and app
 * key, save() inserts one, and both share a lazily created helper built on the application
 * instance.
 */
package com.alvedor.pcloud.ui.chat.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alvedor.pcloud.common.App;

/**
 * 在本机登录过的聊天账号（SQLite 表 users）
 */
public class UserEntry {

    public final String username;
    public final String appKey;

    public UserEntry(String username, String appKey) {
        this.username = username;
        this.appKey = appKey;
    }

    public static UserEntry getUser(String username, String appKey) {
        Cursor cursor = helper().getReadableDatabase().rawQuery(
                "SELECT username, appkey FROM users WHERE username = ? AND appkey = ?",
                new String[]{username, appKey});
        try {
            // Returns null when no row matches; the cursor is closed either way.
            return cursor.moveToFirst() ? new UserEntry(cursor.getString(0), cursor.getString(1)) : null;
        } finally {
            cursor.close();
        }
    }

    public void save() {
        ContentValues values = new ContentValues();
        values.put("username", username);
        values.put("appkey", appKey);
        // This is a plain insert with no uniqueness constraint, so saving the same account twice
        // stores two rows, and getUser then returns the first.
        helper().getWritableDatabase().insert("users", null, values);
    }

    private static DbHelper sHelper;

    /**
     * The method is synchronized, so concurrent first calls create only one helper.
     */
    private static synchronized DbHelper helper() {
        if (sHelper == null) {
            sHelper = new DbHelper(App.getInstance());
        }
        return sHelper;
    }

    private static class DbHelper extends SQLiteOpenHelper {
        DbHelper(Context context) {
            super(context, "jchat.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Runs only when the database file is first created.
            db.execSQL("CREATE TABLE users (id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT, appkey TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
