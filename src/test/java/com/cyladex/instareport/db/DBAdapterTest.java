/*
 * Exercises DBAdapter against the SQLite database Robolectric provides: accounts are inserted by
 * user id, looked up, counted and then deleted singly and all at once. setUp builds the adapter
 * and calls open() before any query runs.
 */
package com.cyladex.instareport.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBAdapterTest {

    private DBAdapter db;

    @Before
    public void setUp() {
        // The exact counts of 2 and 0 below assume each test begins with an empty table.
        db = new DBAdapter(RuntimeEnvironment.getApplication());
        db.open();
    }

    @Test
    public void accountsAreAddedFoundListedAndDeleted() {
        // The fifth argument is left empty; lookups below only read the name, full name and image
        // columns.
        db.insertUserData("1001", "cyla.tester", "Cyla Tester", "https://example.com/u1001.jpg", "");
        db.insertUserData("1002", "second.account", "Second Account", "https://example.com/u1002.jpg", "");

        assertTrue(db.isUserExist("1001"));
        assertFalse(db.isUserExist("9999"));
        // try-with-resources closes each cursor even when an assertion inside it fails.
        try (Cursor one = db.getSingleUser("1002")) {
            assertTrue(one.moveToFirst());
            assertEquals("second.account", one.getString(one.getColumnIndexOrThrow("InstaName")));
            assertEquals("Second Account", one.getString(one.getColumnIndexOrThrow("FullName")));
            assertEquals("https://example.com/u1002.jpg", one.getString(one.getColumnIndexOrThrow("InstaImage")));
            // A count of 1 shows that the lookup returns only the row with the matching id.
            assertEquals(1, one.getCount());
        }
        try (Cursor all = db.getAllUser()) {
            assertEquals(2, all.getCount());
        }

        // Deleting by id removes just that account; deleteAllData then clears the rest.
        db.deleteUser("1001");
        assertFalse(db.isUserExist("1001"));
        assertTrue(db.isUserExist("1002"));
        db.deleteAllData();
        try (Cursor all = db.getAllUser()) {
            assertEquals(0, all.getCount());
        }
    }
}
