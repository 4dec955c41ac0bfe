/*
 * Exercises SharePref's static preference helpers and its instance cookie storage under
 * Robolectric. String lists are saved as a single comma-joined value that keeps at most ten
 * entries, ClearSharePref wipes everything except IS_PREMIUM, and the instance methods store HTTP
 * client cookies, a selected CookieModel and a list of CookieModels, each read back in the order
 * written.
 */
package com.cyladex.instareport.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cyladex.instareport.models.CookieModel;

import cz.msebera.android.httpclient.cookie.Cookie;
import cz.msebera.android.httpclient.impl.cookie.BasicClientCookie;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SharePrefTest {

    @Test
    public void stringArraysComeBackInOrderWithAtMostTenEntries() {
        ArrayList<String> twelve = new ArrayList<>();
        for (int i = 1; i <= 12; i++) twelve.add("id" + i);
        SharePref.setStringArrayPreferences("ids", twelve);
        // Of twelve ids only the first ten come back, in order; id11 and id12 are dropped.
        assertEquals(twelve.subList(0, 10), SharePref.getStringArrayPreferences("ids"));

        // Entries are comma-joined: a comma inside one splits it, an empty one disappears.
        SharePref.setStringArrayPreferences("ids", new ArrayList<>(Arrays.asList("a,b", "", "c")));
        // "a,b" splits into two entries and the empty string is lost, giving three.
        assertEquals(Arrays.asList("a", "b", "c"), SharePref.getStringArrayPreferences("ids"));
        // A key never written reads back as an empty list.
        assertTrue(SharePref.getStringArrayPreferences("absent").isEmpty());
    }

    @Test
    public void clearingKeepsOnlyThePremiumFlag() {
        // Set before clearing so the test shows that this flag survives.
        SharePref.setBooleanPreference(SharePref.IS_PREMIUM, true);
        SharePref.setPreference(SharePref.USER_ID, "1001");
        SharePref.setBooleanPreference(SharePref.IS_LOGGED, true);

        SharePref.ClearSharePref();

        assertTrue(SharePref.getBooleanPreference(SharePref.IS_PREMIUM));
        // After clearing, a string preference reads back as "" and a boolean as false.
        assertEquals("", SharePref.getPreference(SharePref.USER_ID));
        assertFalse(SharePref.getBooleanPreference(SharePref.IS_LOGGED));
    }

    /**
     * Only userId and simpleCookie are set; the other fields keep their defaults.
     */
    private static CookieModel cookie(String userId, String simple) {
        CookieModel model = new CookieModel();
        model.userId = userId;
        model.simpleCookie = simple;
        return model;
    }

    @Test
    public void cookiesRoundTripThroughThePreferences() {
        SharePref pref = SharePref.getInstance();
        // With nothing stored, both lists are empty and no user cookie is selected.
        assertTrue(pref.getCookies().isEmpty());
        assertNull(pref.getSelectedUserCookie());
        assertTrue(pref.getAllCookies().isEmpty());

        BasicClientCookie session = new BasicClientCookie("sessionid", "sess1001");
        session.setDomain(".instagram.com");
        // Only the session cookie has a domain; the read-back checks name and value, in the jar's
        // order.
        List<Cookie> jar = Arrays.asList(session, new BasicClientCookie("ds_user_id", "1001"));
        pref.setCookies(jar);
        List<CookieModel> read = pref.getCookies();
        assertEquals(2, read.size());
        assertEquals("sessionid", read.get(0).name);
        assertEquals("sess1001", read.get(0).value);
        assertEquals("ds_user_id", read.get(1).name);
        assertEquals("1001", read.get(1).value);

        pref.setSelectedUserCookie(cookie("1001", "sessionid=sess1001;"));
        // The selected cookie comes back with the same simpleCookie string.
        assertEquals("sessionid=sess1001;", pref.getSelectedUserCookie().simpleCookie);

        pref.setAllCookies(Arrays.asList(cookie("1001", "a"), cookie("1002", "b")));
        List<CookieModel> all = pref.getAllCookies();
        // The per-user list keeps its order and each model's own simpleCookie.
        assertEquals(Arrays.asList("1001", "1002"), Arrays.asList(all.get(0).userId, all.get(1).userId));
        assertEquals("b", all.get(1).simpleCookie);
    }
}
