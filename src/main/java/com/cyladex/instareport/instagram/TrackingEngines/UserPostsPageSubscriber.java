/*
 * Processes one page of the account's own posts synchronously, then picks the next step. The
 * page's posts are written in a blocking Realm transaction on the calling thread, and the Realm
 * instance is closed at once. Only then is the next page or the final processing started, so each
 * step sees this page already stored. The same posts list travels through every page, and
 * setProgress runs after each handled page and again on completion.
 */
package com.cyladex.instareport.instagram.TrackingEngines;

import com.cyladex.instareport.instagram.ApiModel.InstagramPost;
import com.cyladex.instareport.instagram.trackingmodel.TrackedInstagramPost;

import io.reactivex.subscribers.ResourceSubscriber;
import io.realm.Realm;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles one page of the account's own posts (feed/user). Each post is stored and added to
 * posts, which is shared across pages. The next page is requested while more_available holds and
 * next_max_id is set; after the last page the engine fetches the likers and comments of all posts.
 */
class UserPostsPageSubscriber extends ResourceSubscriber<JSONObject> {
    final PostTrackingEngine engine;
    /**
     * List owned by the whole fetch; each page appends to it and hands the same object on.
     */
    final ArrayList<InstagramPost> posts;

    UserPostsPageSubscriber(PostTrackingEngine engine, ArrayList<InstagramPost> posts) {
        super();
        this.engine = engine;
        this.posts = posts;
    }

    public void onComplete() {
        this.engine.setProgress();
    }

    public void onError(Throwable e) {
        System.out.println("==================================== onFailure PostTrackingEngine queryUserPostsWithMaxId 12 " + e.toString());
        // Any request or stream error fails the whole run.
        this.engine.trackingFailed("Your request failed");
    }

    public void onNext(final JSONObject response) {

        // Returning here also skips the setProgress call at the end.
        if (this.engine.shouldStop) {
            return;
        }

        System.out.println("==================================== PostTrackingEngine queryUserPostsWithMaxId onNext " + response);

        if (this.engine.getkeyValue_Str(response, "status").equals("ok")) {

            try {
                final ArrayList<InstagramPost> pagePosts = new ArrayList<>();
                if (response.has("items")) {
                    JSONArray postsArray = response.getJSONArray("items");
                    pagePosts.addAll(new InstagramPost().fromArray(postsArray));
                }

                Realm realm = this.engine.getRealm();
                try {
                    // If the transaction throws, Realm cancels it and rethrows. The finally still
                    // closes the instance, and the exception leaves onNext without reaching the
                    // JSONException handler.
                    realm.executeTransaction(new Realm.Transaction() {
                        public void execute(Realm realm) {
                            for (InstagramPost post : pagePosts) {
                                // A post without an id can be neither stored nor queried.
                                if (post.getPostId() == null) {
                                    continue;
                                }
                                new TrackedInstagramPost().createOrUpdateWithPost(post, realm);
                                // Only posts that were stored join the shared list, so
                                // queryAndProcessPosts never receives an id-less post.
                                posts.add(post);
                            }
                        }
                    });
                } finally {
                    realm.close();
                }

                // A missing more_available counts as true, so next_max_id alone decides.
                String maxId = this.engine.getkeyValue_Str(response, "next_max_id");
                if (response.optBoolean("more_available", true) && !maxId.equalsIgnoreCase("")) {
                    this.engine.queryUserPostsWithMaxId(maxId, this.posts);
                } else {
                    this.engine.queryAndProcessPosts(this.posts);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Reached when items is not an array; the run fails with an empty message.
                this.engine.trackingFailed("");
            }
        } else {
            System.out.println("==================================== onFailure PostTrackingEngine queryUserPostsWithMaxId 11 " + response);
            // A status other than ok fails the run, and setProgress below still runs.
            this.engine.trackingFailed("Your request failed");
        }

        this.engine.setProgress();
    }
}
