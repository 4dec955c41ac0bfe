/*
 * Processes one page of a post's comments and decides whether the crawl for that post goes on.
 * Each page writes its comments in one synchronous Realm transaction and records their primary
 * keys in the engine's commentCache. It then either asks the engine for the next page, passing the
 * updated count and the same listener, or tells the listener the post is done. Because every page
 * reuses one listener, a PostCommentsListener hears success once per post, after its last page.
 * The engine's shared caches record which posts were left incomplete.
 */
package com.cyladex.instareport.instagram.TrackingEngines;

import com.cyladex.instareport.instagram.ApiModel.InstagramComment;
import com.cyladex.instareport.instagram.ApiModel.InstagramPost;
import com.cyladex.instareport.instagram.trackingmodel.TrackedInstagramActivity;
import com.cyladex.instareport.instagram.trackingmodel.TrackedInstagramPost;

import io.reactivex.subscribers.ResourceSubscriber;
import io.realm.Realm;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles one page of comments for a post. fetchedSoFar is the number of comments from earlier
 * pages. Another page is requested with next_max_id until the cursor is empty or 150 comments have
 * been reached.
 */
class CommentsPageSubscriber extends ResourceSubscriber<JSONObject> {
    final PostTrackingEngine engine;
    final int fetchedSoFar;
    final InstagramPost post;
    final TrackingListener listener;

    CommentsPageSubscriber(PostTrackingEngine engine, int fetchedSoFar, InstagramPost post, TrackingListener listener) {
        super();
        this.engine = engine;
        this.fetchedSoFar = fetchedSoFar;
        this.post = post;
        this.listener = listener;
    }

    public void onComplete() {
        // Also reached when the run was already over and the engine made no request.
        this.engine.setProgress();
    }

    public void onError(Throwable e) {

        System.out.println("==================================== onFailure PostTrackingEngine queryAndProcessCommentsRecursivelyForPost 32 " + e.toString());

        // The per-post listener turns this into at most one failure for the whole batch.
        this.listener.OnTrackingProcessFailure("Your request failed");
    }

    public void onNext(final JSONObject response) {

        // After the run has ended, nothing is written and neither success nor failure is reported.
        if (this.engine.shouldStop) {
            return;
        }

        if (this.engine.getkeyValue_Str(response, "status").equals("ok")) {

            System.out.println("==================================== PostTrackingEngine queryAndProcessCommentsRecursivelyForPost onNext " + response);

            try {

                // An empty string stands for "no further page".
                String maxId = "";
                if (response.has("next_max_id")) {
                    // A cursor that is present but empty counts as no further page, the same as a
                    // missing one.
                    maxId = response.getString("next_max_id");
                }

                JSONArray commentsArray = response.getJSONArray("comments");
                // A page without a comments array throws JSONException and ends in the catch
                // below.
                final ArrayList<InstagramComment> comments = new InstagramComment().fromArray(commentsArray);

                // No further page although fewer comments arrived than the post reports
                boolean nextMaxIdIsEmpty  = maxId.equalsIgnoreCase("") && this.fetchedSoFar + comments.size() < this.post.getCommentCount();
                final String postId = this.post.getPostId();
                // Covers the case where there is no cursor, the page is empty, and fewer comments
                // arrived than the post reports. For example, commentCount 10 with fetchedSoFar 0
                // and an empty page. The post is flagged as inconsistent and reported as success
                // without any write.
                if (nextMaxIdIsEmpty) {
                    if (comments.size() == 0) {
                        if (postId != null) {
                            // PostCommentsListener still hands this post to the deleted check, but
                            // markDeletedItems skips it because of this flag.
                            this.engine.postCacheForInconsistentCommentCounts.put(postId, "true");
                        }

                        this.listener.OnTrackingProcessSuccess("");

                        return;
                    }
                }

                // Only posts that have another page are marked in postCacheForComments.
                if (!maxId.equalsIgnoreCase("") && postId != null) {
                    this.engine.postCacheForComments.put(postId, "true");
                }


                // Closed in the finally below, even when the transaction throws.
                Realm realm = this.engine.getRealm();
                try {
                    // executeTransaction is synchronous, so the cache entries exist before the
                    // next page is requested.
                    realm.executeTransaction(new Realm.Transaction() {
                        public void execute(Realm realm) {


                            TrackedInstagramPost trackedInstagramPost = realm.where(TrackedInstagramPost.class).equalTo("postId", postId).findFirst();

                            // Returning here writes nothing for this page; a next-page request
                            // after it is dropped by the engine's subscribe because the run is
                            // over.
                            if (engine.shouldStop) {
                                return;
                            }

                            for (InstagramComment comment : comments) {
                                // The caption can come back as a comment. Matching its comment id
                                // makes it get stored as the caption.
                                boolean isCaption = post.getCaption()!=null && post.getCaption().getCommentId().equalsIgnoreCase(comment.getCommentId());
                                TrackedInstagramActivity trackedInstagramActivity = new TrackedInstagramActivity().createOrUpdateFromInstagramComment(comment, trackedInstagramPost, isCaption, realm);
                                if (trackedInstagramActivity.getPk() != null) {
                                    // Only comments recorded here escape being marked deleted when
                                    // the run ends.
                                    engine.commentCache.put(trackedInstagramActivity.getPk(), true);
                                } else {
                                    System.out.println("!!!!!!Comment id does not exits!!!!!!!!!!");
                                }
                            }

                        }
                    });
                } finally {
                    if (realm != null) {
                        realm.close();
                    }
                }
                // Reached only when the page was written. The 150 cap counts this page too. For
                // example, 140 earlier plus 20 now gives 160, so the crawl stops and reports success.
                if (!maxId.equalsIgnoreCase("") && this.fetchedSoFar + comments.size() < 150) {
                    // The new fetchedSoFar includes this page. For example, 0 earlier plus 50 now
                    // passes 50, and the next page then checks 50 plus its own count against 150.
                    this.engine.queryAndProcessCommentsRecursivelyForPost(post, maxId, fetchedSoFar + comments.size(), listener);
                } else {
                    this.listener.OnTrackingProcessSuccess("");
                }
            } catch (Exception e) {
                // Any failure, including one thrown inside the transaction, goes to the per-post
                // listener as a failure.
                e.printStackTrace();
                this.listener.OnTrackingProcessFailure("");
            }
        } else {
            System.out.println("==================================== onFailure PostTrackingEngine queryAndProcessCommentsRecursivelyForPost 31 " + response);
            this.listener.OnTrackingProcessFailure("Your request failed");
        }

        // Reached for every status outcome except the early returns above.
        this.engine.setProgress();
    }
}
