/*
 * Tests how RealmResultsManager turns rows in the application's Realm into the report's lists,
 * counts and averages. setUp drops the cached singleton, takes the shared Realm from MyApplication
 * and stores ME as the logged-in USER_ID. Each test then writes its rows inside one
 * executeTransaction through the small builders (user, post, activity, tagged) and queries the
 * manager afterwards. Tests about "new" items also store LAST_FETCHED_TIME as T, so cut-offs are
 * probed with dates at T-1, T and T+1 and later. Results are compared as ordered id lists, so both
 * which rows come back and their order are checked.
 */
package com.cyladex.instareport.instagram.TrackingEngines;

import static org.junit.Assert.assertEquals;

import com.cyladex.instareport.instagram.trackingmodel.TrackedInstagramActivity;
import com.cyladex.instareport.instagram.trackingmodel.TrackedInstagramPost;
import com.cyladex.instareport.instagram.trackingmodel.TrackedInstagramPostForTaggedPhoto;
import com.cyladex.instareport.instagram.trackingmodel.TrackedInstagramUser;
import com.cyladex.instareport.utils.MyApplication;
import com.cyladex.instareport.utils.SharePref;

import io.realm.Realm;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RealmResultsManagerTest {

    /**
     * Matches the USER_ID stored in setUp; tests give rows this id to mark them as the logged-in
     * user's, which some queries leave out and others count alone.
     */
    private static final String ME = "1001";
    /**
     * Dates are built as T plus or minus a few milliseconds so that each test shows whether a
     * cut-off at the fetch time is inclusive.
     */
    private static final long T = 1_717_000_000_000L; // LAST_FETCHED_TIME in the tests that use it

    private Realm realm;
    private RealmResultsManager manager;

    @Before
    public void setUp() {
        // Clearing the static instance makes getInstance build a new manager, so each test starts
        // from a fresh one rather than an earlier test's.
        RealmResultsManager.instance = null;
        manager = RealmResultsManager.getInstance();
        realm = MyApplication.getRealm();
        // The manager compares rows against this preference, so ME must equal it for the "mine"
        // rows below to be recognised.
        SharePref.setPreference(SharePref.USER_ID, ME);
    }

    /** Sets a field the model has no public setter for. */
    private static void set(Object row, String name, Object value) {
        try {
            Field f = row.getClass().getDeclaredField(name);
            f.setAccessible(true);
            f.set(row, value);
        } catch (ReflectiveOperationException e) {
            // A wrong field name fails the test as an AssertionError, an unchecked error that the
            // transaction lambdas are allowed to throw.
            throw new AssertionError(e);
        }
    }

    /**
     * Must run inside a transaction because it creates the row in the Realm; calling it twice with
     * one id makes two rows, which the tests use to model duplicates.
     */
    private TrackedInstagramUser user(String id) {
        TrackedInstagramUser u = realm.createObject(TrackedInstagramUser.class);
        set(u, "userId", id);
        return u;
    }

    /**
     * Keeps the list order, so an assertEquals on the result also checks how the manager sorted
     * the rows.
     */
    private static <E> List<String> ids(List<E> rows, Function<E, String> id) {
        return rows.stream().map(id).collect(Collectors.toList());
    }

    private static List<String> userIds(List<TrackedInstagramUser> users) {
        return ids(users, TrackedInstagramUser::getUserId);
    }

    @Test
    public void followersAndNonFollowersComeFromTheStoredUsers() {
        realm.executeTransaction(r -> {
            user("a").setFollowsMe(true, r);
            user("a").setFollowsMe(true, r); // a second row of the same user
            TrackedInstagramUser mutual = user("b");
            mutual.setFollowsMe(true, r);
            mutual.setiFollow(true, r);
            user("c").setiFollow(true, r);
            user("d");
        });

        // The two "a" rows give one entry and the mutual "b" still counts as a follower; "d", with
        // neither flag set, is in neither list.
        assertEquals(Arrays.asList("a", "b"), userIds(manager.getFollowers()));
        assertEquals(Arrays.asList("c"), userIds(manager.getNonfollowers()));
    }

    @Test
    public void blockedUsersAreNewestFirstAndNewBlocksCountFromTheLastFetch() {
        SharePref.setLongPreference(SharePref.LAST_FETCHED_TIME, T);
        realm.executeTransaction(r -> {
            user("at-fetch").setBlockedMeAt(new Date(T), r);
            user("after").setBlockedMeAt(new Date(T + 60_000), r);
            user("before").setBlockedMeAt(new Date(T - 60_000), r);
            user("not-blocked");
        });

        // Sorted by block date, newest first; the row with no block date is not returned.
        assertEquals(Arrays.asList("after", "at-fetch", "before"), userIds(manager.getBlocked()));
        // The counter includes a block at exactly the fetch time; getBlockedNews does not.
        assertEquals(2, manager.getNewBlockedCount());
        // Called with null, this keeps only the block strictly after T, unlike the counter, which
        // also includes the one at T.
        assertEquals(Arrays.asList("after"), userIds(manager.getBlockedNews(null)));
    }

    @Test
    public void newFollowerFollowingAndLostFollowerCountsStartAtTheLastFetchAndLeaveBlocksOut() {
        SharePref.setLongPreference(SharePref.LAST_FETCHED_TIME, T);
        realm.executeTransaction(r -> {
            user("followed-at-fetch").setFollowedMeAt(new Date(T), r);
            user("followed-before").setFollowedMeAt(new Date(T - 1), r);
            TrackedInstagramUser left = user("followed-then-left");
            left.setFollowedMeAt(new Date(T + 1), r);
            left.setUnfollowedMeAt(new Date(T + 2), r);
            TrackedInstagramUser blocked = user("followed-then-blocked");
            blocked.setFollowedMeAt(new Date(T + 1), r);
            blocked.setBlockedMeAt(new Date(T + 2), r);
            user("left-before").setUnfollowedMeAt(new Date(T - 1), r);
            TrackedInstagramUser leftBlocked = user("left-then-blocked");
            leftBlocked.setUnfollowedMeAt(new Date(T + 1), r);
            leftBlocked.setBlockedMeAt(new Date(T + 2), r);
            TrackedInstagramUser followedByMe = user("followed-by-me");
            followedByMe.setiFollow(true, r);
            followedByMe.setFollowedByMeAt(new Date(T + 1), r);
            TrackedInstagramUser followedByMeBefore = user("followed-by-me-before");
            followedByMeBefore.setiFollow(true, r);
            followedByMeBefore.setFollowedByMeAt(new Date(T - 1), r);
        });

        // Only one gained follower counts: "followed-before" predates T and
        // "followed-then-blocked" is left out because of its block.
        assertEquals(1, manager.getNewGainedFollowersCount());
        // The one lost follower is "followed-then-left" (unfollowed at T+2); "left-before"
        // predates T and "left-then-blocked" is left out because of its block.
        assertEquals(1, manager.getNewLostFollowersCount());
        // Only "followed-by-me" (T+1) counts; the follow at T-1 is before the fetch.
        assertEquals(1, manager.getNewGainedFollowingsCount());
    }

    @Test
    public void recentFavouritesSkipZeroAndTheLoggedInUserAndComeLowestRecencyFirst() {
        realm.executeTransaction(r -> {
            user("third").setLikedByMeRecencyConstant(9, r);
            user("never-liked");
            user(ME).setLikedByMeRecencyConstant(1, r);
            user("first").setLikedByMeRecencyConstant(2, r);
            user("second").setLikedByMeRecencyConstant(5, r);
        });

        // Order is by ascending recency constant (2, 5, 9); a constant of 0 and the logged-in
        // user's own row (constant 1) are both skipped.
        assertEquals(Arrays.asList("first", "second", "third"),
                userIds(manager.getEngagementListMyRecentFavouriteUsers()));
    }

    /**
     * mediaType 1 marks a photo and 2 a video, as the photo and video totals in the tests below
     * show; fields are written through the realmSet$ accessors.
     */
    private void post(Realm r, TrackedInstagramUser owner, String id, int mediaType, int likes, int comments) {
        TrackedInstagramPost p = r.createObject(TrackedInstagramPost.class);
        p.realmSet$postId(id);
        p.realmSet$user(owner);
        p.realmSet$mediaType(mediaType);
        p.realmSet$likeCount(likes);
        p.realmSet$commentCount(comments);
    }

    @Test
    public void perPhotoAndPerVideoAveragesCountOnlyTheLoggedInUsersPostsOnce() {
        realm.executeTransaction(r -> {
            TrackedInstagramUser me = user(ME);
            post(r, me, "p1", 1, 10, 4);
            post(r, me, "p1", 1, 10, 4); // a second row of the same post
            post(r, me, "p2", 1, 20, 8);
            post(r, me, "v1", 2, 30, 3);
            post(r, user("other"), "o1", 1, 1000, 1000);
        });

        // Photos p1 (10 likes, 4 comments) and p2 (20, 8) average 15 likes and (4+8)/2 = 6
        // comments; the duplicate p1 row and the other user's post are ignored.
        assertEquals(6f, manager.getCommentsPerPhotoCount(), 0f);
        assertEquals(15f, manager.getLikesPerPhotosCount(), 0f);
        assertEquals(2, manager.getTotalPhotosCount());
        // The single video v1 gives 3 comments and 30 likes per video.
        assertEquals(3f, manager.getCommentsPerVideoCount(), 0f);
        assertEquals(30f, manager.getLikesPerVideoCount(), 0f);
        assertEquals(1, manager.getTotalVideosCount());
        // Over all three posts: comments (4+8+3)/3 = 5, likes (10+20+30)/3 = 20, totals 60 and 15.
        assertEquals(5f, manager.getCommentsPerPostCount(), 0f);
        assertEquals(20f, manager.getLikesPerPostCount(), 0f);
        assertEquals(3, manager.getTotalPostsCount());
        assertEquals(60, manager.getTotalLikesCount());
        assertEquals(15, manager.getTotalCommentsCount());
    }

    @Test
    public void averagesAreZeroNotNaNWithoutPostsOfThatKind() {
        realm.executeTransaction(r -> post(r, user(ME), "p1", 1, 10, 4));

        // With no video the average would be 0/0; the manager returns 0 instead.
        assertEquals(0f, manager.getCommentsPerVideoCount(), 0f);
        assertEquals(0f, manager.getLikesPerVideoCount(), 0f);
        assertEquals(0, manager.getTotalVideosCount());
        // After the id changes, no stored post belongs to the logged-in user, and the manager
        // picks up the new id on these later calls, so photo and overall figures fall to zero.
        SharePref.setPreference(SharePref.USER_ID, "someone-else");
        assertEquals(0f, manager.getCommentsPerPhotoCount(), 0f);
        assertEquals(0f, manager.getLikesPerPostCount(), 0f);
        assertEquals(0, manager.getTotalCommentsCount());
    }

    /**
     * A null deletedAt leaves the activity undeleted; fromUser is set by reflection.
     */
    private void activity(Realm r, String pk, TrackedInstagramUser from, Date deletedAt) {
        TrackedInstagramActivity a = r.createObject(TrackedInstagramActivity.class);
        a.setPk(pk);
        set(a, "fromUser", from);
        a.setDeletedAt(deletedAt, r);
    }

    @Test
    public void deletedCommentsAndLikesLeaveOutMyOwnAndCountNewOnesFromTheLastFetch() {
        SharePref.setLongPreference(SharePref.LAST_FETCHED_TIME, T);
        realm.executeTransaction(r -> {
            TrackedInstagramUser friend = user("friend");
            activity(r, "comment_old", friend, new Date(T - 1));
            activity(r, "like_new", friend, new Date(T));
            activity(r, "comment_live", friend, null);
            activity(r, "comment_mine", user(ME), new Date(T + 1));
        });

        // Newest deletion first (T before T-1); the undeleted row and the logged-in user's own
        // activity are excluded.
        assertEquals(Arrays.asList("like_new", "comment_old"),
                ids(manager.getDeletedCommentsAndLikes(), TrackedInstagramActivity::getPk));
        // "like_new", deleted exactly at T, counts as new, so this cut-off includes the fetch
        // time.
        assertEquals(1, manager.getNewDeletedCommentsAndLikes());
    }

    private void tagged(Realm r, String postId, TrackedInstagramUser owner, Date deletedAt) {
        TrackedInstagramPostForTaggedPhoto p = r.createObject(TrackedInstagramPostForTaggedPhoto.class);
        set(p, "postId", postId);
        set(p, "trackedInstagramUser", owner);
        p.setDeletedAt(deletedAt, r);
    }

    @Test
    public void deletedTaggedPhotosLeaveOutMyOwnAndCountNewOnesFromTheLastFetch() {
        SharePref.setLongPreference(SharePref.LAST_FETCHED_TIME, T);
        realm.executeTransaction(r -> {
            TrackedInstagramUser friend = user("friend");
            tagged(r, "old", friend, new Date(T - 1));
            tagged(r, "new", friend, new Date(T + 1));
            tagged(r, "live", friend, null);
            tagged(r, "mine", user(ME), new Date(T + 2));
        });

        // Newest deletion first; the undeleted photo and the logged-in user's own one are left
        // out.
        assertEquals(Arrays.asList("new", "old"),
                ids(manager.getDeletedTaggedPhotos(), TrackedInstagramPostForTaggedPhoto::getPostId));
        // Only "new" (T+1) counts; "old" predates the fetch and "mine" is excluded as the user's
        // own.
        assertEquals(1, manager.getNewDeletedTaggedPhotoCount());
    }
}
