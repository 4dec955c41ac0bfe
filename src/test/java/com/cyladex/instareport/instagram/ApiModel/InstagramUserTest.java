/*
 * Checks InstagramUser.fromArray. A full user parses with its counts, a non-object entry (the
 * number 7) is skipped, and a user with only pk keeps defaults for everything else. The second
 * test shows that an unreadable field stops parsing of that user: fields read before it keep their
 * values and later ones stay unset.
 */
package com.cyladex.instareport.instagram.ApiModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstagramUserTest {

    @Test
    public void usersParseWithTheirCountsAndMissingFieldsStayUnset() throws Exception {
        List<InstagramUser> users = new InstagramUser().fromArray(new JSONArray("["
                + "{\"pk\": 1001, \"username\": \"cyla.tester\", \"full_name\": \"Cyla Tester\", \"is_private\": true,"
                + " \"profile_pic_url\": \"https://example.com/u1001.jpg\", \"follower_count\": 120,"
                + " \"following_count\": 85, \"media_count\": 4},"
                + "7,"
                + "{\"pk\": \"2001\"}]"));

        // Three entries with the number skipped, leaving two users.
        assertEquals(2, users.size());
        InstagramUser full = users.get(0);
        assertEquals("1001", full.getUserId());
        assertEquals("cyla.tester", full.getUsername());
        assertEquals("Cyla Tester", full.getFullname());
        assertTrue(full.getIsPrivate());
        assertEquals("https://example.com/u1001.jpg", full.getProfilePicUrl());
        assertEquals(120, full.getFollowerCount());
        assertEquals(85, full.getFollowingCount());
        assertEquals(4, full.getMediaCount());
        InstagramUser bare = users.get(1);
        // A string pk is kept as the id.
        assertEquals("2001", bare.getUserId());
        assertNull(bare.getUsername());
        // Missing fields leave the username null, is_private false and the counts at 0.
        assertFalse(bare.getIsPrivate());
        assertEquals(0, bare.getFollowerCount());
    }

    @Test
    public void anUnreadableIsPrivateEndsParsingThereKeepingEarlierFields() throws Exception {
        // "maybe" cannot be read as a boolean. JSONObject keys have no order, so "before" and
        // "after" here mean the order the parser reads fields in, not the order in this JSON.
        InstagramUser user = new InstagramUser().fromArray(new JSONArray(
                "[{\"pk\": 1001, \"username\": \"cyla\", \"is_private\": \"maybe\", \"profile_pic_url\": \"p.jpg\", \"follower_count\": 5}]")).get(0);

        // The username is read before is_private and survives; the picture url and follower count
        // are read after it and stay at their defaults.
        assertEquals("cyla", user.getUsername());
        assertNull(user.getProfilePicUrl());
        assertEquals(0, user.getFollowerCount());
    }
}
