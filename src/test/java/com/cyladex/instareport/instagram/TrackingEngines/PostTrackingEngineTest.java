/*
 * Runs PostTrackingEngine against posts served from a JSON data file, whose path
 * StandInServer.start returns, and inspects what lands in Realm. logIn runs before each test: it
 * starts the server, clears the RealmResultsManager singleton, and sets the user id and session
 * cookie. Tests then edit the data file between runs, so the second run sees what the server lost
 * and marks it with deletedAt. run starts the engine and blocks until its listener reports, and
 * activities and usernames read stored activities in stored recency order.
 */
package com.cyladex.instareport.instagram.TrackingEngines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.cyladex.instareport.StandInServer;
import com.cyladex.instareport.instagram.trackingmodel.TrackedInstagramActivity;
import com.cyladex.instareport.instagram.trackingmodel.TrackedInstagramImage;
import com.cyladex.instareport.instagram.trackingmodel.TrackedInstagramPost;
import com.cyladex.instareport.instagram.trackingmodel.TrackedInstagramPostForTaggedPhoto;
import com.cyladex.instareport.instagram.trackingmodel.TrackedInstagramVideo;
import com.cyladex.instareport.models.CookieModel;
import com.cyladex.instareport.utils.MyApplication;
import com.cyladex.instareport.utils.SharePref;

import io.realm.Realm;
import io.realm.Sort;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PostTrackingEngineTest {

    /**
     * The cookie carries ds_user_id 1001, the same id the preference and cookie model hold.
     */
    private static final String SESSION = "sessionid=sess1001sample;ds_user_id=1001;csrftoken=csrf1001sample;";
    private Path data;

    @Before
    public void logIn() throws Exception {
        data = StandInServer.start();
        // Clearing the instance makes getInstance build a new manager for this test instead of
        // reusing an earlier test's.
        RealmResultsManager.instance = null;
        SharePref.setPreference(SharePref.USER_ID, "1001");
        useCookie(SESSION);
    }

    @Test
    public void firstRunStoresPostsLikesCommentsLikedAndTaggedPosts() throws Exception {
        assertEquals(Collections.singletonList("success"), run());

        Realm realm = MyApplication.getRealm();
        TrackedInstagramPost post = realm.where(TrackedInstagramPost.class).equalTo("postId", "3001_1001").findFirst();
        assertNotNull(post);
        assertEquals("Sunset at the pier", post.getCaption().getText());
        List<TrackedInstagramActivity> likes = activities("3001_1001", TrackedInstagramActivity.kInstagramActivityTypeLike);
        // Likers are stored in the response's order.
        assertEquals(List.of("ana.banana", "ben_rides", "carla.c"), usernames(likes));
        // One step lower per liker, in the response's order.
        assertEquals(List.of(1000, 999, 998), likes.stream().map(TrackedInstagramActivity::getRecencyConstant).toList());
        // Three pages of comments on 3003, the caption stored beside them.
        List<TrackedInstagramActivity> comments = activities("3003_1001", TrackedInstagramActivity.kInstagramActivityTypeComment);
        // Eight comments gathered from three pages, and exactly one of them is the caption.
        assertEquals(8, comments.size());
        assertEquals(1, comments.stream().filter(TrackedInstagramActivity::isCaption).count());

        List<TrackedInstagramPost> liked = realm.where(TrackedInstagramPost.class).greaterThan("recencyConstantForLikedByMe", 0)
                .sort("recencyConstantForLikedByMe", Sort.DESCENDING).findAll();
        // Posts the account liked, newest first: 3101 holds 1000 and the fourth, 3104, holds 997.
        assertEquals(List.of("3101", "3102", "3103", "3104"), liked.stream().map(p -> p.getPostId().split("_")[0]).toList());
        assertEquals(1000, liked.get(0).getRecencyConstantForLikedByMe());
        assertEquals(997, liked.get(3).getRecencyConstantForLikedByMe());
        // A liked post's owner counts at least one like from the account.
        assertTrue(liked.get(0).getUser().getLikesFromMe() >= 1);
        assertEquals(3, realm.where(TrackedInstagramPostForTaggedPhoto.class).findAll().size());

        // The first run has no earlier state to compare with, so nothing is marked deleted.
        assertTrue(RealmResultsManager.getInstance().getDeletedCommentsAndLikes().isEmpty());
        assertTrue(RealmResultsManager.getInstance().getDeletedTaggedPhotos().isEmpty());
    }

    @Test
    public void secondRunMarksExactlyWhatTheServerLost() throws Exception {
        assertEquals(Collections.singletonList("success"), run());
        JSONObject json = new JSONObject(new String(Files.readAllBytes(data), StandardCharsets.UTF_8));
        JSONObject account = json.getJSONArray("accounts").getJSONObject(0);
        JSONArray posts = account.getJSONArray("posts");
        // Indices are positions in the served JSON; entry 1 of the first post's likers is removed
        // here.
        posts.getJSONObject(0).getJSONArray("likers").remove(1);      // ben_rides unlikes 3001
        posts.getJSONObject(2).getJSONArray("comments").remove(3);    // carla.c's comment 5013 on 3003 (page two)
        account.getJSONArray("tagged").remove(1);                     // tagged post 3202 gone
        // 3002 still claims its one comment but serves none: its comments are not complete, so its
        // lost like and comment are not marked.
        JSONObject incomplete = posts.getJSONObject(1).put("comment_count", 1);
        incomplete.getJSONArray("likers").remove(0);
        incomplete.getJSONArray("comments").remove(0);
        Files.write(data, json.toString().getBytes(StandardCharsets.UTF_8));

        assertEquals(Collections.singletonList("success"), run());

        List<TrackedInstagramActivity> deleted = RealmResultsManager.getInstance().getDeletedCommentsAndLikes();
        // Exactly two marks, the like on 3001 and the comment on 3003; the incomplete post adds
        // none.
        assertEquals(2, deleted.size());
        for (TrackedInstagramActivity activity : deleted) {
            assertNotNull(activity.getDeletedAt());
            if (activity.getActivityType().equals(TrackedInstagramActivity.kInstagramActivityTypeLike)) {
                assertEquals("3001_1001", activity.getToPost().getPostId());
                assertEquals("ben_rides", activity.getFromUser().getUsername());
            } else {
                assertEquals("carla.c", activity.getFromUser().getUsername());
                assertEquals("3003_1001", activity.getToPost().getPostId());
            }
        }
        List<String> deletedTagged = new ArrayList<>();
        for (TrackedInstagramPostForTaggedPhoto post : RealmResultsManager.getInstance().getDeletedTaggedPhotos()) {
            deletedTagged.add(post.getPostId().split("_")[0]);
        }
        assertEquals(List.of("3202"), deletedTagged);

        // The second run updated the stored rows in place: one row per post, image and video.
        Realm realm = MyApplication.getRealm();
        // The second run updated rows in place: no duplicate post, image or video rows. Images and
        // videos are keyed by url as pk, and no image was stored with an empty url.
        assertEquals(1, realm.where(TrackedInstagramPost.class).equalTo("postId", "3001_1001").findAll().size());
        assertEquals(1, realm.where(TrackedInstagramImage.class).equalTo("pk", "https://example.com/p1.jpg").findAll().size());
        assertEquals(0, realm.where(TrackedInstagramImage.class).equalTo("url", "").findAll().size());
        assertEquals(1, realm.where(TrackedInstagramVideo.class).equalTo("pk", "https://example.com/p2.mp4").findAll().size());
    }

    @Test
    public void refusedOrDroppedRequestEndsTheRunWithOneFailureAndNoMarks() throws Exception {
        assertEquals(Collections.singletonList("success"), run());
        JSONObject json = new JSONObject(new String(Files.readAllBytes(data), StandardCharsets.UTF_8));
        // Removing a tagged post means a successful run would mark it, so a missing mark below
        // shows the failed runs did not compare.
        json.getJSONArray("accounts").getJSONObject(0).getJSONArray("tagged").remove(0);
        Files.write(data, json.toString().getBytes(StandardCharsets.UTF_8));

        // A wrong session makes the request be refused, which must end in exactly one failure
        // report.
        useCookie("sessionid=wrong;ds_user_id=1001;");
        assertEquals(Collections.singletonList("failure"), run());

        useCookie(SESSION);
        // With the server stopped the connection fails. The finally block restarts it even when
        // the assertion fails.
        StandInServer.stop();
        try {
            assertEquals(Collections.singletonList("failure"), run());
        } finally {
            StandInServer.start();
        }
        Realm realm = MyApplication.getRealm();
        // Neither failed run marked anything, although a tagged post had been removed.
        assertEquals(0, realm.where(TrackedInstagramActivity.class).notEqualTo("deletedAt", (Date) null).findAll().size());
        assertEquals(0, realm.where(TrackedInstagramPostForTaggedPhoto.class).notEqualTo("deletedAt", (Date) null).findAll().size());
    }

    private static void useCookie(String simpleCookie) {
        CookieModel cookie = new CookieModel();
        cookie.userId = "1001";
        cookie.simpleCookie = simpleCookie;
        SharePref.getInstance().setSelectedUserCookie(cookie);
    }

    /** Runs the engine once; returns every report it made, waiting a moment for a second one. */
    private static List<String> run() throws InterruptedException {
        // Synchronized because the listener may be called from another thread.
        List<String> reports = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch done = new CountDownLatch(1);
        new PostTrackingEngine(new TrackingListener() {
            public void OnTrackingProcessSuccess(String message) {
                reports.add("success");
                done.countDown();
            }

            public void OnTrackingProcessFailure(String message) {
                reports.add("failure");
                done.countDown();
            }
        }).startTracking();
        // Fails the test if no report arrives within 30 seconds.
        assertTrue(done.await(30, TimeUnit.SECONDS));
        // Waits 300 ms more so a second, unwanted report would be caught; a single-element result
        // proves exactly one report.
        Thread.sleep(300);
        // A copy is returned, so a late report cannot change what the caller checks.
        return new ArrayList<>(reports);
    }

    private static List<TrackedInstagramActivity> activities(String postId, String type) {
        // Sorted by descending recency constant, which yields the response's order.
        return MyApplication.getRealm().where(TrackedInstagramActivity.class).equalTo("toPost.postId", postId)
                .equalTo("activityType", type).sort("recencyConstant", Sort.DESCENDING).findAll();
    }

    private static List<String> usernames(List<TrackedInstagramActivity> activities) {
        List<String> names = new ArrayList<>();
        for (TrackedInstagramActivity activity : activities) {
            names.add(activity.getFromUser().getUsername());
        }
        return names;
    }
}
