package com.cyladex.instareport.instagram.TrackingEngines;

import com.cyladex.instareport.instagram.ApiModel.InstagramPost;
import com.cyladex.instareport.instagram.trackingmodel.TrackedInstagramPost;

import io.realm.Realm;

/**
 * Listener for one post's comment crawl. It uses the same shared pendingCount and failureReported
 * pattern as the likes subscriber, so failure is reported at most once overall.
 */
class PostTrackingEngine$3 implements TrackingListener {
    final PostTrackingEngine this$0;
    final InstagramPost val$post;
    final int[] val$pendingCount;
    final TrackingListener val$listener;
    final boolean[] val$failureReported;

    PostTrackingEngine$3(PostTrackingEngine engine, InstagramPost post, int[] pendingCount, TrackingListener listener, boolean[] failureReported) {
        this.this$0 = engine;
        this.val$post = post;
        this.val$pendingCount = pendingCount;
        this.val$listener = listener;
        this.val$failureReported = failureReported;
    }

    public void OnTrackingProcessFailure(String cusror) {
        if (!val$failureReported[0]) {
            System.out.println("Error at querying comments");
            val$failureReported[0]=true;
            val$listener.OnTrackingProcessFailure("");
        }
    }

    public void OnTrackingProcessSuccess(String cusror) {
        if (this.this$0.shouldStop) {
            return;
        }

        // Counted before the transaction, so progress covers posts whose comment crawl has
        // finished.
        this.this$0.postCommentComplete++;

        Realm realm = null;
        try {
            this.this$0.setProgress();
            realm = this.this$0.getRealm();

            realm.executeTransaction(new Realm.Transaction() {
                public void execute(Realm realm) {
                    TrackedInstagramPost trackedInstagramPost = realm.where(TrackedInstagramPost.class).equalTo("postId", val$post.getPostId()).findFirst();
                    // If the post has no stored row, the deleted-comments check is skipped, but
                    // the post still counts toward pendingCount.
                    if (trackedInstagramPost != null) {
                        this$0.queryDiskForDeletedCommentsForPost(trackedInstagramPost, realm);
                    }


                    val$pendingCount[0] = val$pendingCount[0] - 1;
                    if (val$pendingCount[0] == 0) {
                        val$listener.OnTrackingProcessSuccess("");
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
