/*
 * Receives the end of one post's comment crawl and counts it against the batch of posts started
 * together. On success it registers the post for the end-of-run deleted-comments check inside a
 * Realm transaction and decrements the count the batch shares. The listener that brings that count
 * to zero tells the outer listener that the comments of all posts are in.
 */
package com.cyladex.instareport.instagram.TrackingEngines;

import com.cyladex.instareport.instagram.ApiModel.InstagramPost;
import com.cyladex.instareport.instagram.trackingmodel.TrackedInstagramPost;

import io.realm.Realm;

/**
 * Listener for one post's comment crawl. It uses the same shared pendingCount and failureReported
 * pattern as the likes subscriber, so failure is reported at most once overall.
 */
class PostCommentsListener implements TrackingListener {
    final PostTrackingEngine engine;
    final InstagramPost post;
    final int[] pendingCount;
    final TrackingListener listener;
    final boolean[] failureReported;

    PostCommentsListener(PostTrackingEngine engine, InstagramPost post, int[] pendingCount, TrackingListener listener, boolean[] failureReported) {
        this.engine = engine;
        this.post = post;
        this.pendingCount = pendingCount;
        this.listener = listener;
        this.failureReported = failureReported;
    }

    public void OnTrackingProcessFailure(String message) {
        // The message is dropped; the outer listener always gets an empty one.
        if (!failureReported[0]) {
            System.out.println("Error at querying comments");
            failureReported[0]=true;
            listener.OnTrackingProcessFailure("");
        }
    }

    public void OnTrackingProcessSuccess(String message) {
        // After a stop, the post is neither counted nor checked, so the outer listener never hears
        // success.
        if (this.engine.shouldStop) {
            return;
        }

        // Counted before the transaction, so progress covers posts whose comment crawl has
        // finished.
        this.engine.postCommentComplete++;

        // Null until opened, so the finally skips close when getRealm throws.
        Realm realm = null;
        try {
            this.engine.setProgress();
            realm = this.engine.getRealm();

            // Synchronous, so the count is updated before this method returns.
            realm.executeTransaction(new Realm.Transaction() {
                public void execute(Realm realm) {
                    TrackedInstagramPost trackedInstagramPost = realm.where(TrackedInstagramPost.class).equalTo("postId", post.getPostId()).findFirst();
                    // If the post has no stored row, the deleted-comments check is skipped, but
                    // the post still counts toward pendingCount.
                    if (trackedInstagramPost != null) {
                        engine.queryDiskForDeletedCommentsForPost(trackedInstagramPost, realm);
                    }


                    pendingCount[0] = pendingCount[0] - 1;
                    if (pendingCount[0] == 0) {
                        // Called inside the transaction; with MainDataListener as the listener,
                        // mainDataFetched schedules the end of the run onto the engine thread
                        // instead of running it here.
                        listener.OnTrackingProcessSuccess("");
                        System.out.println("&%& listener success for queryAndProcessCommentsForPosts  " + System.currentTimeMillis());
                    }
                }
            });
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }
}
