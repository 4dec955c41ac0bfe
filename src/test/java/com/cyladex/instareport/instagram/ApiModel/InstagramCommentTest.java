/*
 * Checks that InstagramComment.fromArray turns a JSON array into comments in source order. It
 * reads pk as a string id whether the JSON gives a number or a string, parses the nested user, and
 * skips entries that are not objects, such as null.
 */
package com.cyladex.instareport.instagram.ApiModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstagramCommentTest {

    @Test
    public void commentsParseInOrderWithTheirAuthorsSkippingNonObjects() throws Exception {
        List<InstagramComment> comments = new InstagramComment().fromArray(new JSONArray("["
                + "{\"pk\": 5002, \"text\": \"Wow\", \"created_at\": 1717000300, \"user\": {\"pk\": 2002, \"username\": \"bea\"}},"
                + "null,"
                + "{\"pk\": \"5001\", \"text\": \"No author\"}]"));

        // Three entries with the null dropped, leaving two.
        assertEquals(2, comments.size());
        // The numeric pk 5002 comes back as the string "5002".
        assertEquals("5002", comments.get(0).getCommentId());
        assertEquals("Wow", comments.get(0).getText());
        assertEquals("2002", comments.get(0).getUser().getUserId());
        assertEquals("bea", comments.get(0).getUser().getUsername());
        assertEquals("5001", comments.get(1).getCommentId());
        // A comment without a "user" key gets a null user, not an empty one.
        assertNull(comments.get(1).getUser());
    }
}
