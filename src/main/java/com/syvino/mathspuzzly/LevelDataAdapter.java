/*
 * Wraps the level database used by the level screens. createDatabase must come first because it
 * creates dbHelper, then openDatabase, which stores the readable handle that every query and
 * update needs; calling them out of order leaves a null field and a NullPointerException. Rows of
 * the "score" table are addressed by levelno together with category, and refreshLevelLocks turns
 * completion of level 16 in one category into a lock preference for the next one.
 */
package com.syvino.mathspuzzly;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.IOException;

public class LevelDataAdapter {
    private SQLiteDatabase database;
    private DatabaseHelper dbHelper;
    private Context appContext;
    public LevelDataAdapter(Context context) {
        this.appContext = context;
    }
    public LevelDataAdapter createDatabase() {
        dbHelper = new DatabaseHelper(appContext);
        try {
            dbHelper.createDatabase();
        } catch (IOException e) {
            Log.e("DataAdapter", e.toString() + "  UnableToCreateDatabase");
            // The IOException becomes an Error, which is not an Exception, so callers that catch
            // Exception do not stop it.
            throw new Error("UnableToCreateDatabase");
        }
        return this;
    }
    public LevelDataAdapter openDatabase()  {
        try {
            // Opens and closes the helper's own database first, then keeps the readable handle
            // that the other methods query and update.
            dbHelper.openDatabase();
            dbHelper.close();
            database = dbHelper.getReadableDatabase();
        } catch (SQLException sqle) {
            Log.e("DataAdapter", "open >>" + sqle.toString());
            throw sqle;
        }
        return this;
    }

    public Cursor getLevelsByCategory(String category) {
        try {
            // category is bound as a parameter instead of being concatenated into the SQL
            String sql ="SELECT * FROM score where category = ?";
            // The caller owns the returned cursor and must close it.
            Cursor mCur = database.rawQuery(sql, new String[]{String.valueOf(category)});

            return mCur;
        } catch (SQLException mSQLException) {
            Log.e("DataAdapter", "getLevelData >>" + mSQLException.toString());
            throw mSQLException;
        }
    }

    /**
     * Writes score and iscompleted on the row matching both levelno and category; true means no
     * exception was thrown, even when no row matched, and false means one was.
     */
    public boolean saveLevelScore(String id, String score, Integer iscompleted,String category) {
        try {
            ContentValues values = new ContentValues();
            values.put("score", score);
            values.put("iscompleted", iscompleted.toString());
            database.update("score", values, "levelno = ? and category = ?", new String[]{id,category});
            Log.d("Save Level Score", "Score Saved.");
            return true;
        } catch (Exception mSQLException) {
            Log.d("Save Level Score", mSQLException.toString());
            return false;
        }
    }

    /**
     * Sets iscompleted to "1" for the given levelno and category; the boolean follows the same
     * rule as saveLevelScore.
     */
    public boolean unlockNextLevel(String id,String category) {
        try {
            ContentValues values = new ContentValues();

            values.put("iscompleted", "1");
            database.update("score", values, "levelno = ?  and category = ?", new String[]{id,category});
            Log.d("Unlock Next Level", "Done");
            return true;
        } catch (Exception mSQLException) {
            Log.d("Unlock Next Level", mSQLException.toString());
            return false;
        }
    }
    /**
     * Each block reads iscompleted of level 16 in one category and, only while the next category's
     * lock preference reads "true", rewrites it to "false" when that level is "1" and leaves it
     * "true" otherwise, so a lock already "false" is never set back. Example: easy level 16 at "1"
     * turns medium_level_lock from "true" to "false".
     */
    public void refreshLevelLocks(PreferenceStore preferenceStore,Context context) {
        try {
            String sql ="SELECT iscompleted FROM score where levelno = 16 and category = 'easy'";
            Cursor cursor = database.rawQuery(sql, null);
            if(cursor.moveToFirst()){
                Log.d("MEDIUM LOCK >> 2 ","*-*-*-*-" + preferenceStore.readString("medium_level_lock"));
                String str = preferenceStore.readString("medium_level_lock");
                if(str.equals("true")){
                    if(cursor.getString(0).equals("1")){preferenceStore.writeString("medium_level_lock","false");}
                    else {preferenceStore.writeString("medium_level_lock","true");}
                }
            }
            cursor.close();
        } catch (SQLException mSQLException) {
            Log.e("DataAdapter", "getLevelData >>" + mSQLException.toString());
            throw mSQLException;
        }

        try {
            String sql ="SELECT iscompleted FROM score where levelno = 16 and category = 'medium'";
            Cursor cursor = database.rawQuery(sql, null);
            if(cursor.moveToFirst()){
                String str = preferenceStore.readString("hard_level_lock");
                if(str.equals("true")){
                    if(cursor.getString(0).equals("1")){preferenceStore.writeString("hard_level_lock","false");}
                    else {preferenceStore.writeString("hard_level_lock","true");}
                }
            }
            cursor.close();
        } catch (SQLException mSQLException) {
            Log.e("DataAdapter", "getLevelData >>" + mSQLException.toString());
            throw mSQLException;
        }
    }

    public void close() {
        dbHelper.close();
    }
}
