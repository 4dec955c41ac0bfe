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
class PostTrackingEngine$1 extends ResourceSubscriber<JSONObject> {
    final PostTrackingEngine this$0;
    final ArrayList<InstagramPost> val$posts;

    PostTrackingEngine$1(PostTrackingEngine engine, ArrayList<InstagramPost> posts) {
        super();
        this.this$0 = engine;
        this.val$posts = posts;
    }

    public void onComplete() {
        this.this$0.setProgress();
    }

    public void onError(Throwable e) {
        System.out.println("==================================== onFailure PostTrackingEngine queryUserPostsWithMaxId 12 " + e.toString());
        this.this$0.trackingFailed("Your request failed");
    }

    public void onNext(final JSONObject response) {

        if (this.this$0.shouldStop) {
            return;
        }

        System.out.println("==================================== PostTrackingEngine queryUserPostsWithMaxId onNext " + response);

        if (this.this$0.getkeyValue_Str(response, "status").equals("ok")) {

            try {
                final ArrayList<InstagramPost> pagePosts = new ArrayList<>();
                if (response.has("items")) {
                    JSONArray postsArray = response.getJSONArray("items");
                    pagePosts.addAll(new InstagramPost().fromArray(postsArray));
                }

                Realm realm = this.this$0.getRealm();
                try {
                    realm.executeTransaction(new Realm.Transaction() {
                        public void execute(Realm realm) {
                            for (InstagramPost post : pagePosts) {
                                // A post without an id can be neither stored nor queried.
                                if (post.getPostId() == null) {
                                    continue;
                                }
                                new TrackedInstagramPost().createOrUpdateWithPost(post, realm);
                                val$posts.add(post);
                            }
                        }
                    });
                } finally {
                    realm.close();
                }

                // A missing more_available counts as true, so next_max_id alone decides.
                String maxId = this.this$0.getkeyValue_Str(response, "next_max_id");
                if (response.optBoolean("more_available", true) && !maxId.equalsIgnoreCase("")) {
                    this.this$0.queryUserPostsWithMaxId(maxId, this.val$posts);
                } else {
                    this.this$0.queryAndProcessPosts(this.val$posts);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                this.this$0.trackingFailed("");
            }
        } else {
            System.out.println("==================================== onFailure PostTrackingEngine queryUserPostsWithMaxId 11 " + response);
            this.this$0.trackingFailed("Your request failed");
        }

        this.this$0.setProgress();
    }
}
