/*
 * Feeds JSON arrays of feed items to InstagramPost.fromArray and checks the resulting posts.
 * Covered are ids, user, caption, preview comments, counts, flags turned into ints, and which
 * image candidate fills each of the three image slots for photos, videos and carousels. OWNER and
 * candidates build the JSON. candidates(n) gives n entries whose urls c0, c1 and so on reveal
 * their position. The last tests check the defaults for missing fields, and that one malformed
 * section does not cost the whole post.
 */
package com.cyladex.instareport.instagram.ApiModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstagramPostTest {

    private static final String OWNER =
            "{\"pk\": 1001, \"username\": \"cyla.tester\", \"full_name\": \"Cyla Tester\", \"is_private\": false}";

    /**
     * For example, candidates(2) gives {"candidates": [{"width": 1000, "height": 800, "url":
     * "c0"}, {"width": 999, "height": 800, "url": "c1"}]}.
     */
    private static String candidates(int n) {
        StringBuilder s = new StringBuilder("{\"candidates\": [");
        for (int i = 0; i < n; i++) {
            s.append(i == 0 ? "" : ", ").append("{\"width\": ").append(1000 - i).append(", \"height\": 800, \"url\": \"c").append(i).append("\"}");
        }
        return s.append("]}").toString();
    }

    private static List<InstagramPost> parse(String items) throws Exception {
        return new InstagramPost().fromArray(new JSONArray(items));
    }

    @Test
    public void aFeedPageBecomesPostsWithUserCaptionPreviewCommentsAndCounts() throws Exception {
        JSONObject page = new JSONObject("{\"items\": [{"
                + "\"taken_at\": 1717000000, \"pk\": 3001, \"id\": \"3001_1001\", \"media_type\": 1, \"user\": " + OWNER + ","
                + "\"caption\": {\"pk\": 4001, \"text\": \"Sunset at the pier\", \"user\": " + OWNER + "},"
                + "\"like_count\": 3, \"has_liked\": true, \"comment_count\": 2,"
                + "\"preview_comments\": ["
                + "  {\"pk\": 5002, \"text\": \"Wow\", \"user\": {\"pk\": 2002, \"username\": \"bea\"}},"
                + "  {\"pk\": 5001, \"text\": \"Beautiful colours!\", \"user\": {\"pk\": 2001, \"username\": \"al\"}}],"
                + "\"max_num_visible_preview_comments\": 2, \"photo_of_you\": true}], \"status\": \"ok\"}");

        // Only the "items" array reaches fromArray; the page's "status" is never parsed.
        List<InstagramPost> posts = new InstagramPost().fromArray(page.getJSONArray("items"));

        assertEquals(1, posts.size());
        InstagramPost post = posts.get(0);
        // The post id is the full "id" string, and the primary key is pk as a string.
        assertEquals("3001_1001", post.getPostId());
        assertEquals("3001", post.getPrimaryKey());
        assertEquals("1001", post.getUser().getUserId());
        assertEquals("cyla.tester", post.getUser().getUsername());
        assertEquals("4001", post.getCaption().getCommentId());
        assertEquals("Sunset at the pier", post.getCaption().getText());
        assertEquals(2, post.getPreviewComments().size());
        // Preview comments keep the response order, 5002 before 5001.
        assertEquals("5002", post.getPreviewComments().get(0).getCommentId());
        assertEquals("Wow", post.getPreviewComments().get(0).getText());
        assertEquals("al", post.getPreviewComments().get(1).getUser().getUsername());
        assertEquals(1, post.getMediaType());
        assertEquals(3, post.getLikeCount());
        assertEquals(2, post.getCommentCount());
        assertEquals(2, post.getMaxNumberOfVisibleComments());
        // The JSON booleans has_liked and photo_of_you come back as 1.
        assertEquals(1, post.getHasLiked());
        assertEquals(1, post.getMediaOfYou());
    }

    @Test
    public void imageCandidatesArePickedByPosition() throws Exception {
        List<InstagramPost> posts = parse("[{\"id\": \"four\", \"image_versions2\": " + candidates(4) + "},"
                + " {\"id\": \"two\", \"image_versions2\": " + candidates(2) + "}]");

        InstagramPost four = posts.get(0);
        // The main image is always candidate 0, taking its width and height from that entry.
        assertEquals("c0", four.getImage().getUrl());
        assertEquals(1000f, four.getImage().getWidth(), 0f);
        assertEquals(800f, four.getImage().getHeight(), 0f);
        // With four candidates the medium image is index 2 and the thumbnail is the last one,
        // index 3.
        assertEquals("c2", four.getMediumResolutionImage().getUrl());
        assertEquals("c3", four.getThumbnailImage().getUrl());
        // With fewer than three candidates the medium image is the first one.
        InstagramPost two = posts.get(1);
        // With two candidates medium falls back to c0 and the thumbnail is again the last, c1.
        assertEquals("c0", two.getImage().getUrl());
        assertEquals("c0", two.getMediumResolutionImage().getUrl());
        assertEquals("c1", two.getThumbnailImage().getUrl());
    }

    @Test
    public void aVideoKeepsItsFirstVersion() throws Exception {
        InstagramPost video = parse("[{\"id\": \"v\", \"media_type\": 2, \"image_versions2\": " + candidates(1) + ","
                + "\"video_versions\": [{\"type\": 101, \"width\": 720, \"height\": 1280, \"url\": \"v720.mp4\"},"
                + "                    {\"type\": 102, \"width\": 480, \"height\": 854, \"url\": \"v480.mp4\"}]}]").get(0);

        assertEquals(2, video.getMediaType());
        // The first video version is kept, with its own dimensions.
        assertEquals("v720.mp4", video.getVideo().getUrl());
        assertEquals(720f, video.getVideo().getWidth(), 0f);
        assertEquals(1280f, video.getVideo().getHeight(), 0f);
        // With a single candidate, the thumbnail is that candidate.
        assertEquals("c0", video.getThumbnailImage().getUrl());
    }

    @Test
    public void aCarouselShowsItsFirstSlidesFirstCandidate() throws Exception {
        InstagramPost carousel = parse("[{\"id\": \"car\", \"media_type\": 8, \"carousel_media\": ["
                + "{\"id\": \"s1\", \"media_type\": 1, \"image_versions2\": " + candidates(3) + "},"
                + "{\"id\": \"s2\", \"media_type\": 1, \"image_versions2\": {\"candidates\": [{\"url\": \"other\"}]}}]}]").get(0);

        assertEquals(8, carousel.getMediaType());
        // A carousel takes both image and thumbnail from the first slide's candidate 0. The medium
        // image stays null even though that slide has three candidates.
        assertEquals("c0", carousel.getImage().getUrl());
        assertEquals("c0", carousel.getThumbnailImage().getUrl());
        assertNull(carousel.getMediumResolutionImage());
    }

    @Test
    public void missingOrNullFieldsFallBackToDefaults() throws Exception {
        // An explicit JSON null caption yields a null caption, the same as a missing one.
        InstagramPost post = parse("[{\"id\": \"bare\", \"caption\": null}]").get(0);

        assertEquals("bare", post.getPostId());
        assertNull(post.getCaption());
        // media_type defaults to 1; the flags and counts default to 0.
        assertEquals(1, post.getMediaType());
        assertEquals(0, post.getMediaOfYou());
        assertEquals(0, post.getLikeCount());
        assertTrue(post.getPreviewComments().isEmpty());
        assertNull(post.getImage());
        assertNull(post.getVideo());
        assertNull(post.getUser());
    }

    @Test
    public void aBrokenSectionLosesOnlyWhatItHoldsAndNonObjectItemsAreSkipped() throws Exception {
        List<InstagramPost> posts = parse("["
                + "{\"id\": \"bad-preview\", \"preview_comments\": \"none\", \"image_versions2\": {}, \"like_count\": 7},"
                + "\"not a post\","
                + "{\"id\": \"empty-carousel\", \"carousel_media\": []}]");

        // The string item is skipped, so two posts remain.
        assertEquals(2, posts.size());
        InstagramPost badPreview = posts.get(0);
        assertTrue(badPreview.getPreviewComments().isEmpty());
        assertNull(badPreview.getImage());
        assertEquals(7, badPreview.getLikeCount());
        InstagramPost emptyCarousel = posts.get(1);
        assertEquals("empty-carousel", emptyCarousel.getPostId());
        // An empty carousel leaves the image null instead of failing the post.
        assertNull(emptyCarousel.getImage());
    }
}
