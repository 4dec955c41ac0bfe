/*
 * Every request goes through subscribe, which runs it on a single daemon thread and turns a failed
 * request or a non-ok status into trackingFailed. The parts never wait for each other. Each
 * records what it saw in the engine's concurrent maps and sets, sets its own done flag, and calls
 * allPostsTrackingFinished, which goes on only once all three flags are set. endRun lets exactly
 * one caller (success, failure or stop()) end the run and sets shouldStop, which subscribe and the
 * subscribers check before doing more work. markDeletedItems reads the caches only after that, in
 * one transaction.
 */
package com.cyladex.instareport.instagram.TrackingEngines;

import com.cyladex.instareport.instagram.ApiModel.InstagramPost;
import com.cyladex.instareport.instagram.api.TrackingService;
import com.cyladex.instareport.instagram.trackingmodel.TrackedInstagramActivity;
import com.cyladex.instareport.instagram.trackingmodel.TrackedInstagramPost;
import com.cyladex.instareport.instagram.trackingmodel.TrackedInstagramPostForTaggedPhoto;
import com.cyladex.instareport.utils.MyApplication;
import com.cyladex.instareport.utils.SharePref;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.ResourceSubscriber;
import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * One tracking run for the active account (USER_ID and the selected cookie in SharePref). It pages
 * the account's own posts (UserPostsPageSubscriber) and stores them, fetches each post's likers
 * (PostLikersSubscriber) and comments (CommentsPageSubscriber, PostCommentsListener), and pages the
 * posts the account liked (LikedPostsPageSubscriber) and is tagged in (TaggedPostsPageSubscriber).
 * When all three are in, the likes, comments and tagged posts this run did not see are marked
 * deleted, and the listener hears success. The listener hears success or failure once, on the
 * engine's background thread; after stop() it hears nothing.
 */
public class PostTrackingEngine {

    // Set when the run is over (success, failure or stop()); the subscribers then drop their work.
    volatile boolean shouldStop;

    // Set by the part that finishes: main (through queryAndProcessPosts), liked, tagged.
    volatile boolean isMainDataFetched;
    volatile boolean isLikedMediaFetched;
    volatile boolean isTaggedPhotosFetched;

    // Posts whose likers response came back ok.
    final Map<String, String> postCacheForLikes = new ConcurrentHashMap<>();
    // Posts with a page of comments not fetched yet: set by CommentsPageSubscriber, cleared when
    // that page is requested.
    final Map<String, String> postCacheForComments = new ConcurrentHashMap<>();
    // Posts whose comments stopped short of their comment count (CommentsPageSubscriber).
    final Map<String, String> postCacheForInconsistentCommentCounts = new ConcurrentHashMap<>();
    // Primary keys of the likes and comments seen in this run.
    final Map<String, Boolean> likeCache = new ConcurrentHashMap<>();
    final Map<String, Boolean> commentCache = new ConcurrentHashMap<>();
    // Ids of the tagged posts seen in this run.
    final Set<String> taggedPhotosCache = Collections.synchronizedSet(new HashSet<String>());

    // Posts whose comment crawl finished (PostCommentsListener).
    volatile int postCommentComplete;

    /**
     * Hears the outcome once, from allPostsTrackingFinished or trackingFailed.
     */
    private final TrackingListener listener;
    // One background thread: the subscribers share counters and caches, so they run one at a time.
    private final Scheduler scheduler = Schedulers.from(new ThreadPoolExecutor(0, 1, 30, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(), runnable -> {
                // With a core size of 0 and an unbounded queue, ThreadPoolExecutor still starts
                // one worker when none is running. It never starts more, because the maximum is 1,
                // and it lets that worker end after 30 idle seconds. A daemon thread does not keep
                // the JVM alive.
                Thread thread = new Thread(runnable, "PostTrackingEngine");
                thread.setDaemon(true);
                return thread;
            }));
    /**
     * Set by startTracking; a non-null service marks the engine as started.
     */
    private TrackingService service;
    private String userId;

    // Posts whose stored likes / comments were handed in for the deleted check
    // (PostLikersSubscriber / PostCommentsListener).
    private final Set<String> likesCheckedPosts = Collections.synchronizedSet(new HashSet<String>());
    private final Set<String> commentsCheckedPosts = Collections.synchronizedSet(new HashSet<String>());
    // Set when the tagged posts were paged to the end (TaggedPostsPageSubscriber calls
    // queryForDeletedTaggedPhotos).
    private volatile boolean taggedPhotosChecked;
    // next_max_id of the last tagged page: not empty when the 500 limit ended the paging.
    private volatile String lastTaggedMaxId = "";

    public PostTrackingEngine(TrackingListener listener) {
        this.listener = listener;
    }

    /**
     * Starts the run; an engine runs once, so later calls do nothing. Sets LAST_FETCHED_TIME.
     */
    public void startTracking() {
        if (service != null || shouldStop) {
            return;
        }
        // Written before the checks below, so it is updated even when the run fails at once.
        SharePref.setLongPreference(SharePref.LAST_FETCHED_TIME, System.currentTimeMillis());
        userId = SharePref.getPreference(SharePref.USER_ID);
        // With no user id, the run fails before any request is made and before any realm is
        // opened.
        if (userId.equals("")) {
            trackingFailed("No account is logged in");
            return;
        }
        try {
            service = new TrackingService();
        } catch (RuntimeException e) {
            e.printStackTrace();
            trackingFailed("Your request failed");
            return;
        }

        // Liked and tagged posts count down from 1000 above the highest number stored, so the posts
        // new in this run sort ahead of the older ones (1000, 999... on a first run).
        int likedStart = 1000;
        int taggedStart = 1000;
        // Opened on the calling thread for these two reads and closed before any request is made.
        Realm realm = getRealm();
        try {
            TrackedInstagramPost liked = realm.where(TrackedInstagramPost.class)
                    .sort("recencyConstantForLikedByMe", Sort.DESCENDING).findFirst();
            if (liked != null) {
                // For example, a stored maximum of 37 makes the liked posts new in this run start
                // at 1037.
                likedStart += liked.getRecencyConstantForLikedByMe();
            }
            TrackedInstagramPostForTaggedPhoto tagged = realm.where(TrackedInstagramPostForTaggedPhoto.class)
                    .sort("recencyConstantForTaggedPhoto", Sort.DESCENDING).findFirst();
            if (tagged != null) {
                taggedStart += tagged.getRecencyConstantForTaggedPhoto();
            }
        } finally {
            realm.close();
        }

        // The three crawls are queued on the single thread in this order and then progress
        // independently. A null maxId asks for the first page, and the empty list collects the
        // account's own posts across pages.
        queryUserPostsWithMaxId(null, new ArrayList<InstagramPost>());
        startFetchingPhotosLikedByMeWithMaxId(null, 0, likedStart);
        queryTaggedPostsWithMaxId(null, 0, taggedStart);
    }

    /**
     * Stops the run: requests not yet made are dropped, nothing is marked deleted and the listener
     * hears nothing more.
     */
    public void stop() {
        endRun();
    }

    // ***************************************************
    // REQUESTS (each answered by one of the subscribers)
    // ***************************************************

    /**
     * One page of the account's own posts; UserPostsPageSubscriber gathers them in posts. A null
     * maxId asks for the first page.
     */
    void queryUserPostsWithMaxId(String maxId, ArrayList<InstagramPost> posts) {
        subscribe(() -> {
            // Runs on the engine thread when the request is made, so the params are set right
            // before the call that reads them.
            service.setParams(new String[]{userId, maxId});
            return service.queryUserPostsWithUserId();
        }, new UserPostsPageSubscriber(this, posts));
    }

    /**
     * Called by UserPostsPageSubscriber after the last page: fetches the likers and comments of
     * every post. Main data is in when both the likes and the comments of all posts are.
     */
    void queryAndProcessPosts(ArrayList<InstagramPost> posts) {
        // No posts means no likes or comments to fetch, so the main data counts as in at once.
        if (posts.isEmpty()) {
            mainDataFetched();
            return;
        }
        // One listener serves both halves: it needs a success from each, and a failure from either
        // ends the run.
        MainDataListener mainListener = new MainDataListener();
        queryAndProcessLikesForPosts(posts, mainListener);
        queryAndProcessCommentsForPosts(posts, mainListener);
    }

    void queryAndProcessLikesForPosts(ArrayList<InstagramPost> posts, TrackingListener listener) {
        // A fresh pair per batch, shared by all of its subscribers; they are arrays so the inner
        // classes can change them.
        int[] pendingCount = {posts.size()};
        boolean[] failureReported = {false};
        for (InstagramPost post : posts) {
            subscribe(() -> {
                service.setParams(new String[]{post.getPostId()});
                return service.queryLikesForMediaId();
            }, new PostLikersSubscriber(this, post.getPostId(), post, pendingCount, listener, failureReported));
        }
    }

    void queryAndProcessCommentsForPosts(ArrayList<InstagramPost> posts, TrackingListener listener) {
        int[] pendingCount = {posts.size()};
        boolean[] failureReported = {false};
        for (InstagramPost post : posts) {
            // Every post starts at the first page with nothing fetched; the shared listener counts
            // posts, not pages.
            queryAndProcessCommentsRecursivelyForPost(post, "", 0,
                    new PostCommentsListener(this, post, pendingCount, listener, failureReported));
        }
    }

    /**
     * One page of a post's comments (CommentsPageSubscriber); an empty maxId asks for the first
     * page.
     */
    void queryAndProcessCommentsRecursivelyForPost(InstagramPost post, String maxId, int fetchedSoFar, TrackingListener listener) {
        // The first page, with an empty maxId, leaves the cache as it is.
        if (!maxId.equals("") && post.getPostId() != null) {
            // The page CommentsPageSubscriber noted as missing is being fetched now.
            postCacheForComments.remove(post.getPostId());
        }
        subscribe(() -> {
            service.setParams(new String[]{post.getPostId(), maxId});
            return service.queryCommentsForMediaId();
        }, new CommentsPageSubscriber(this, fetchedSoFar, post, listener));
    }

    /**
     * One page of the posts the account liked (LikedPostsPageSubscriber); recency is the next
     * number to give.
     */
    void startFetchingPhotosLikedByMeWithMaxId(String maxId, int fetchedCount, int recency) {
        // A fresh counter array per page, starting from recency, which LikedPostsPageSubscriber
        // lowers for each new post.
        subscribe(() -> {
            service.setParams(new String[]{maxId});
            return service.queryLikedPostsFeedWithMaxId();
        }, new LikedPostsPageSubscriber(this, new int[]{recency}, fetchedCount));
    }

    /**
     * One page of the posts the account is tagged in (TaggedPostsPageSubscriber); recency is the
     * next number to give.
     */
    void queryTaggedPostsWithMaxId(String maxId, int fetchedCount, int recency) {
        subscribe(() -> {
            service.setParams(new String[]{userId, maxId});
            // doOnNext runs before the subscriber's onNext, so lastTaggedMaxId holds the cursor of
            // the page being handled when TaggedPostsPageSubscriber calls
            // queryForDeletedTaggedPhotos; a missing cursor stores "".
            return service.taggedPhotos().doOnNext(response -> lastTaggedMaxId = getkeyValue_Str(response, "next_max_id"));
        }, new TaggedPostsPageSubscriber(this, new int[]{recency}, fetchedCount));
    }

    /**
     * Makes the request on the run's thread and hands the response to the subscriber.
     * TrackingService keeps its parameters between calls, so they are set there too. Once the run
     * is over nothing is requested. A failed request or a status other than ok ends the run with a
     * failure, also for the liked and tagged pages, whose subscribers only log them.
     */
    private void subscribe(Callable<Flowable<JSONObject>> request, ResourceSubscriber<JSONObject> subscriber) {
        // defer checks shouldStop on the engine thread when the request would be made. Once the
        // run is over, the empty Flowable completes without items, so the subscriber only gets
        // onComplete.
        Flowable.<JSONObject>defer(() -> shouldStop ? Flowable.<JSONObject>empty() : request.call())
                .subscribeOn(scheduler)
                .doOnNext(response -> {
                    if (!getkeyValue_Str(response, "status").equals("ok")) {
                        trackingFailed("Your request failed");
                    }
                })
                .doOnError(e -> trackingFailed("Your request failed"))
                .subscribeWith(subscriber);
    }

    // ***************************************************
    // USED BY THE PIECES
    // ***************************************************

    Realm getRealm() {
        // Every caller closes the instance it gets.
        return MyApplication.getRealm();
    }

    /**
     * The value of key as a string, or "" when the key is missing or null.
     */
    String getkeyValue_Str(JSONObject jsonObject, String key) {
        // isNull is true both for a missing key and for JSON null. For example, {"status":"ok"}
        // gives "ok", while {} and {"status":null} both give "".
        return jsonObject.isNull(key) ? "" : jsonObject.optString(key, "");
    }

    /**
     * The subscribers report each step here; no screen of the app shows tracking progress.
     */
    void setProgress() {
    }

    /**
     * Called by PostLikersSubscriber once a post's likers are stored. The stored likes of the post
     * are checked at the end of the run (markDeletedItems), so a failed run marks nothing.
     */
    void queryDiskForDeletedLikesForPost(TrackedInstagramPost post, Realm realm) {
        if (post.getPostId() != null) {
            // A post with no id is never added, so its likes are never marked.
            likesCheckedPosts.add(post.getPostId());
        }
    }

    /**
     * Called by PostCommentsListener once all pages of a post's comments are in; checked at the
     * end of the run.
     */
    void queryDiskForDeletedCommentsForPost(TrackedInstagramPost post, Realm realm) {
        if (post.getPostId() != null) {
            commentsCheckedPosts.add(post.getPostId());
        }
    }

    /**
     * Called by TaggedPostsPageSubscriber after the last tagged page. If the 500 limit ended the
     * paging, posts past it were not seen, so no tagged post is marked.
     */
    void queryForDeletedTaggedPhotos(Realm realm) {
        if (lastTaggedMaxId.equals("")) {
            // For example, a last page whose next_max_id is "" sets the flag, while a page cut off
            // by the 500 limit still carries a cursor and leaves it false.
            taggedPhotosChecked = true;
        }
    }

    /**
     * Called when main, liked or tagged data is in: with all three in, marks what this run did not
     * see as deleted and reports success.
     */
    void allPostsTrackingFinished(String from) {
        // The flags are tested first, so endRun runs, and the run ends, only when all three are
        // set. For example, if liked data finishes first, the call just returns here without
        // ending the run.
        if (!isMainDataFetched || !isLikedMediaFetched || !isTaggedPhotosFetched || !endRun()) {
            return;
        }
        System.out.println("&%& allPostsTrackingFinished from " + from);
        try {
            // shouldStop is already set, so subscribers that are still working drop their pages
            // while the marks are written.
            markDeletedItems();
        } catch (RuntimeException e) {
            e.printStackTrace();
            // The run has already ended, so this failure is the only outcome the listener hears.
            listener.OnTrackingProcessFailure("Your request failed");
            return;
        }
        listener.OnTrackingProcessSuccess("");
    }

    /**
     * Ends the run with a failure, reported once.
     */
    void trackingFailed(String message) {
        // false for a second failure, or for a failure after success or stop(); nothing is
        // reported then.
        if (endRun()) {
            System.out.println("==================================== onFailure PostTrackingEngine " + message);
            listener.OnTrackingProcessFailure(message);
        }
    }

    // ***************************************************
    // END OF THE RUN
    // ***************************************************

    /**
     * True for the one caller that ends the run.
     */
    private synchronized boolean endRun() {
        // synchronized makes the test and the set one step, so two threads ending the run at the
        // same time cannot both win.
        if (shouldStop) {
            return false;
        }
        shouldStop = true;
        return true;
    }

    /**
     * Runs after the subscribers' own transactions, so not inside one of them.
     */
    private void mainDataFetched() {
        // Realm does not allow a transaction to start while another is open on the same thread,
        // which markDeletedItems would otherwise do when this is reached from a subscriber's
        // transaction.
        scheduler.scheduleDirect(() -> {
            isMainDataFetched = true;
            allPostsTrackingFinished("isMainDataFetched");
        });
    }

    /**
     * Marks deleted (deletedAt now) the stored likes and comments of the posts whose comments were
     * fetched completely that this run did not see, and, when the tagged posts were paged to the
     * end, the stored tagged posts it did not see. Earlier marks are kept.
     */
    private void markDeletedItems() {
        // One timestamp for every mark made by this run.
        final Date now = new Date();
        Realm realm = getRealm();
        try {
            // One transaction, so the marks of the run are committed together or not at all.
            realm.executeTransaction(r -> {
                // The synchronized set is copied first: its toArray holds the lock, whereas
                // iterating the set directly would not.
                for (String postId : new ArrayList<>(commentsCheckedPosts)) {
                    // A page left out (150 limit) or comments short of the count: nothing is marked.
                    if (postCacheForComments.containsKey(postId) || postCacheForInconsistentCommentCounts.containsKey(postId)) {
                        continue;
                    }
                    markUnseenActivities(r, postId, TrackedInstagramActivity.kInstagramActivityTypeComment, commentCache, now);
                    // Likes are marked only for posts that passed the comment conditions above,
                    // and only when their likers were stored in this run.
                    if (likesCheckedPosts.contains(postId)) {
                        markUnseenActivities(r, postId, TrackedInstagramActivity.kInstagramActivityTypeLike, likeCache, now);
                    }
                }
                if (taggedPhotosChecked) {
                    // Copied first, so that setting deletedAt, which takes a row out of this
                    // deletedAt == null query, does not change the list being walked.
                    for (TrackedInstagramPostForTaggedPhoto post : new ArrayList<>(r.where(TrackedInstagramPostForTaggedPhoto.class)
                            .equalTo("deletedAt", (Date) null).findAll())) {
                        if (post.getPostId() != null && !taggedPhotosCache.contains(post.getPostId())) {
                            post.setDeletedAt(now, r);
                        }
                    }
                }
            });
        } finally {
            realm.close();
        }
    }

    /**
     * The caption is stored as a comment but is no comment, so it is never marked.
     */
    private void markUnseenActivities(Realm realm, String postId, String activityType, Map<String, Boolean> seen, Date now) {
        // Copied for the same reason as the tagged posts: marking a row takes it out of the query.
        for (TrackedInstagramActivity activity : new ArrayList<>(realm.where(TrackedInstagramActivity.class)
                .equalTo("toPost.postId", postId)
                .equalTo("activityType", activityType)
                .equalTo("deletedAt", (Date) null).findAll())) {
            // Each activity is compared by primary key with the keys this run recorded; an
            // activity without a key is never marked.
            if (!activity.isCaption() && activity.getPk() != null && !seen.containsKey(activity.getPk())) {
                activity.setDeletedAt(now, realm);
            }
        }
    }

    /**
     * Hears the likes (PostLikersSubscriber) and the comments (PostCommentsListener) of all the
     * account's posts: when both are in, the main data is.
     */
    class MainDataListener implements TrackingListener {
        /**
         * Counts successes; the likes batch and the comments batch each report success once.
         */
        private int partsDone;

        public void OnTrackingProcessSuccess(String message) {
            // For example, likes report first (1) and comments second (2), and only then does the
            // main part count as in.
            if (++partsDone == 2) {
                mainDataFetched();
            }
        }

        public void OnTrackingProcessFailure(String message) {
            // A failure in either half ends the run; endRun keeps it to a single report.
            trackingFailed(message);
        }
    }
}
