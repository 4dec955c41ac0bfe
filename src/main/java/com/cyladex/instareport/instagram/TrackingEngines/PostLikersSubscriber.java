/*
 * Stores the likers of one post and counts the post against the batch whose likes were requested
 * together. In one synchronous Realm transaction it creates or updates the post and writes one
 * like activity per user, with descending recency numbers. It also records each like's primary key
 * in the engine's likeCache and registers the post for the end-of-run deleted-likes check.
 * Whichever post brings the shared pendingCount to zero reports success to the listener, still
 * inside its own transaction.
 */
package com.cyladex.instareport.instagram.TrackingEngines;

import com.cyladex.instareport.instagram.ApiModel.InstagramPost;
import com.cyladex.instareport.instagram.ApiModel.InstagramUser;
import com.cyladex.instareport.instagram.trackingmodel.TrackedInstagramActivity;
import com.cyladex.instareport.instagram.trackingmodel.TrackedInstagramPost;

import io.reactivex.subscribers.ResourceSubscriber;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the likes response for one post. The pendingCount and failureReported arrays are shared
 * with the subscribers started for the other posts. The listener hears success once, when the last
 * post finishes, and hears failure at most once.
 */
class PostLikersSubscriber extends ResourceSubscriber<JSONObject> {
    final PostTrackingEngine engine;
    /**
     * The post id, as passed by the engine; it is the key in postCacheForLikes.
     */
    final String cacheKey;
    final InstagramPost post;
    final int[] pendingCount;
    final TrackingListener listener;
    final boolean[] failureReported;

    PostLikersSubscriber(PostTrackingEngine engine, String cacheKey, InstagramPost post, int[] pendingCount, TrackingListener listener, boolean[] failureReported) {
        super();
        this.engine = engine;
        this.cacheKey = cacheKey;
        this.post = post;
        this.pendingCount = pendingCount;
        this.listener = listener;
        this.failureReported = failureReported;
    }

    public void onComplete() {
        // Also the only call made when the engine dropped the request because the run was over.
        this.engine.setProgress();
    }

    public void onError(Throwable e) {
        System.out.println("==================================== onFailure PostTrackingEngine queryAndProcessLikesForPosts 22 " + e.toString());
        // Only the first failure across all posts reaches the listener. Later failures are only
        // logged.
        if (!this.failureReported[0]) {
            this.failureReported[0]=true;
            this.listener.OnTrackingProcessFailure("");
        }
    }

    public void onNext(final JSONObject response) {

        System.out.println("==================================== PostTrackingEngine queryAndProcessLikesForPosts onNext " + response);
        // After the run has ended, nothing is written and the post is not counted, so the batch
        // never reports success.
        if (this.engine.shouldStop) {
            return;
        }

        if (this.engine.getkeyValue_Str(response, "status").equals("ok")) {

            // Set before the write, as soon as the status is ok.
            this.engine.postCacheForLikes.put(this.cacheKey, "true");

            // Null until opened, so the finally skips close if getRealm throws.
            Realm realm = null;

            try {
                realm = this.engine.getRealm();
                this.engine.setProgress();

                // Synchronous; the likes, the cache entries and the count are all updated before
                // onNext returns.
                realm.executeTransaction(new Realm.Transaction() {
                    public void execute(final Realm realm) {
                        try {
                            // A response without a users array throws here; the catch below
                            // reports failure, and the post is never counted.
                            JSONArray usersArray = response.getJSONArray("users");
                            ArrayList<InstagramUser> likes = new InstagramUser().fromArray(usersArray);

                            // New likes are numbered from 1000 above the highest recencyConstant
                            // already stored for this post's likes, so they sort ahead of older
                            // likes. For example, a stored maximum of 40 gives the first new like
                            // 1040. With no stored likes, numbering starts at 1000.
                            int maxRecency = 0;
                            // The query does not filter on deletedAt, so likes already marked
                            // deleted also count toward the maximum.
                            RealmResults<TrackedInstagramActivity> previousLikes = realm.where(TrackedInstagramActivity.class)
                                    .equalTo("toPost.postId", post.getPostId())
                                    .equalTo("activityType", TrackedInstagramActivity.kInstagramActivityTypeLike)
                                    .sort("recencyConstant", Sort.DESCENDING)
                                    .findAll();
                            if (previousLikes != null && previousLikes.size() > 0) {
                                // The first row is the maximum because of the descending sort.
                                maxRecency = previousLikes.get(0).getRecencyConstant();
                            }
                            maxRecency += 1000;

                            // Written before the likes, which are attached to the returned row.
                            TrackedInstagramPost trackedInstagramPost = new TrackedInstagramPost().createOrUpdateWithPost(post, realm);
                            for (InstagramUser user : likes) {
                                TrackedInstagramActivity like = new TrackedInstagramActivity().createOrUpdateInstagramLikeFromUser(user, trackedInstagramPost, realm);
                                like.setRecencyConstant(maxRecency, realm);
                                // Each following user in the response gets a lower value, so
                                // response order is kept when sorting by descending
                                // recencyConstant.
                                maxRecency -= 1;
                                if (like.getPk() != null) {
                                    // Only likes recorded here escape being marked deleted at the
                                    // end of the run; a like with no key is never marked either,
                                    // since markUnseenActivities skips null keys.
                                    engine.likeCache.put(like.getPk(), true);
                                } else {
                                    System.out.println("$$$ like.getPk() is null");
                                }
                            }
                            // Runs in the same transaction, after this response's likes are
                            // written.
                            engine.queryDiskForDeletedLikesForPost(trackedInstagramPost, realm);

                            // Only the post that brings the shared count to zero reports success.
                            pendingCount[0] -= 1;
                            if (pendingCount[0] == 0) {
                                // The listener is called inside this transaction.
                                listener.OnTrackingProcessSuccess("");
                                System.out.println("&%& listener success for queryAndProcessLikesForPosts ");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (!failureReported[0]) {
                                failureReported[0]=true;
                                // Caught inside the transaction, so execute returns normally and
                                // the transaction commits; nothing has been written yet when users
                                // is missing.
                                listener.OnTrackingProcessFailure("");
                            }
                        }

                        // Runs on both the success path and the JSON-failure path.
                        engine.setProgress();
                    }
                });
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
        } else {
            System.out.println("==================================== onFailure PostTrackingEngine queryAndProcessLikesForPosts 21 " + response);
            // Only the first failure of the batch reaches the listener; the engine's subscribe
            // also ends the run for a non-ok status.
            if (!this.failureReported[0]) {
                this.failureReported[0]=true;
                this.listener.OnTrackingProcessFailure("");
            }
        }
    }
}
