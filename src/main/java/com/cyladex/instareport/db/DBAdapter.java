/*
 * Manages a single SQLite file holding a UserTable of account records, and runs every statement
 * through the SQLiteInstrumentation wrappers. DatabaseHelper creates the table on first open; when
 * the version number changes, it drops the table and builds it again, which loses all rows. open()
 * must be called before any other method, because each of them uses the static db field that
 * open() assigns. Because db is static, all DBAdapter instances share the connection opened last.
 * Lookups by InstaID bind the id as a parameter, and the methods that return a Cursor leave
 * closing it to the caller.
 */
package com.cyladex.instareport.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

@Instrumented
public class DBAdapter {

    private static final String DATABASE_NAME = "InstaReport.com.cyladex.instareport.db";
    private DatabaseHelper DBHelper;
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade, which wipes the table.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String TAG = "DBAdapter";

    // User Table
    private static final String Table_User = "create table UserTable ("
            + "id integer primary key autoincrement, "
            + "InstaID TEXT, "
            + "InstaName TEXT, "
            + "FullName TEXT, "
            + "InstaImage TEXT, "
            + "PWD TEXT);";

    private static SQLiteDatabase db;


    public DBAdapter(Context ctx) {
        DBHelper = new DatabaseHelper(ctx);
    }

    @Instrumented
    private static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // SQLiteOpenHelper calls this only when the database file does not exist yet.
            SQLiteInstrumentation.execSQL(db, Table_User);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
                    + newVersion + ", which will destroy all old data");

            SQLiteInstrumentation.execSQL(db, "DROP TABLE IF EXISTS UserTable");
            // Rebuilds the empty table right after the drop so later queries still find UserTable.
            onCreate(db);
        }
    }

    //Open the database connection
    public void open() {
        // The first call creates the file, or upgrades it, through DatabaseHelper.
        db = DBHelper.getWritableDatabase();
    }

    // Close the database connection
    public void close() {
        // Closes the database that the helper opened.
        DBHelper.close();
    }

    // Insert Data User Table
    public void insertUserData(String instaId, String instaName, String fullName, String instaImage, String pwd) {
        ContentValues values = new ContentValues();
        try {
            // Passing a null argument stores SQL NULL in that column.
            values.put("InstaID", instaId);
            values.put("InstaName", instaName);
            values.put("FullName", fullName);
            values.put("InstaImage", instaImage);
            values.put("PWD", pwd);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Nothing makes InstaID unique, so inserting the same id twice adds two rows with
        // different autoincrement ids.
        SQLiteInstrumentation.insert(db, "UserTable", null, values);
    }


    // Delete All Data from User Table
    public void deleteAllData() {
        // Removes every row; because the table uses AUTOINCREMENT, new ids keep counting up from
        // the old maximum.
        SQLiteInstrumentation.execSQL(db, "delete from UserTable");
    }


    // Delete A specific User
    public void deleteUser(String userID) {
        String sql = "DELETE FROM UserTable WHERE InstaID= ?";
        // Removes every row with this InstaID, including duplicates. For a null userID,
        // String.valueOf yields the text "null", which only matches rows whose InstaID is that
        // literal text.
        SQLiteInstrumentation.execSQL(db, sql, new Object[]{String.valueOf(userID)});
    }


    // Check User Is Exist
    public boolean isUserExist(String userID) {
        String query = "SELECT * FROM UserTable WHERE InstaID= ?";
        Cursor cursor = SQLiteInstrumentation.rawQuery(db, query, new String[]{String.valueOf(userID)});
        // moveToFirst returns false when the result is empty, and the cursor is closed before
        // returning, so only the boolean leaves this method.
        boolean exists = cursor.moveToFirst();
        cursor.close();
        return exists;
    }


    // Get A specific User
    public Cursor getSingleUser(String userID) {
        String query = "SELECT * FROM UserTable WHERE InstaID= ?";
        // The caller must close this cursor; on duplicate ids it holds several rows.
        return SQLiteInstrumentation.rawQuery(db, query, new String[]{String.valueOf(userID)});
    }


    // Return all Users
    public Cursor getAllUser() {
        String selectQuery = "SELECT * FROM UserTable";
        // The selection arguments are null because the query has no placeholders.
        return SQLiteInstrumentation.rawQuery(db, selectQuery, null);
    }
}
