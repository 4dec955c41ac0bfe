/*
 * Handles one page of posts the account is tagged in and chains to the next page. onNext parses
 * the page, then stores its new posts in an asynchronous Realm transaction. The success callback
 * runs back on the calling thread and either requests the next page, passing the running count and
 * what is left of the counter, or finishes the tagged-photo fetch. shouldStop, taggedPhotosCache,
 * the completion flags and the Realm instance are shared with the other fetches. The one-element
 * recencyCounter is shared by every page of this fetch.
 */
package com.cyladex.instareport.instagram.TrackingEngines;

import com.cyladex.instareport.instagram.ApiModel.InstagramPost;
import com.cyladex.instareport.instagram.trackingmodel.TrackedInstagramPostForTaggedPhoto;
import com.cyladex.instareport.instagram.trackingmodel.TrackedInstagramUser;

import io.reactivex.annotations.NonNull;
import io.reactivex.subscribers.ResourceSubscriber;
import io.realm.Realm;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pages through posts the account is tagged in. It uses the same countdown recencyCounter and 500
 * limit as the liked-posts fetch.
 */
class TaggedPostsPageSubscriber extends ResourceSubscriber<JSONObject> {
    final PostTrackingEngine engine;
    /**
     * One-element array, so the anonymous transaction can decrement the value and the success
     * callback can read what is left. Example: starting at 1000 with three new posts, they get
     * 1000, 999 and 998, and the next request receives 997.
     */
    final int[] recencyCounter;
    /**
     * Posts fetched on earlier pages. It is checked before this page is added: with 480 fetched
     * and a 30-post page, the next page is still requested with 510, and that page then stops.
     */
    final int fetchedCount;

    TaggedPostsPageSubscriber(PostTrackingEngine engine, int[] recencyCounter, int fetchedCount) {
        super();
        this.engine = engine;
        this.recencyCounter = recencyCounter;
        this.fetchedCount = fetchedCount;
    }

    public void onComplete() {
    }

    public void onError(@NonNull Throwable e) {
        System.out.println("==================================== onFailure PostTrackingEngine queryTaggedPostsWithMaxId 52 " + e.toString());
    }

    public void onNext(@NonNull final JSONObject response) {

        // Once the engine is stopping, the page is dropped and no further page is requested.
        if (this.engine.shouldStop) {
            return;
        }


        System.out.println("==================================== PostTrackingEngine queryTaggedPostsWithMaxId onNext " + response);

        // A status other than ok ends here: nothing is stored, no next page is requested and the
        // fetch is not marked finished.
        if (this.engine.getkeyValue_Str(response, "status").equals("ok")) {

            final ArrayList<InstagramPost> fetchedPosts = new ArrayList<>();

            try {
                if (response.has("items")) {
                    JSONArray taggedPostsArray = response.getJSONArray("items");
                    ArrayList<InstagramPost> taggedPostsPage = new InstagramPost().fromArray(taggedPostsArray);
                    fetchedPosts.addAll(taggedPostsPage);
                }

                // This instance is closed by whichever of the two callbacks runs after the
                // transaction ends.
                Realm realm = this.engine.getRealm();
                realm.executeTransactionAsync(new Realm.Transaction() {
                    // This realm parameter is the instance Realm opens for the background
                    // transaction, not the outer one.
                    public void execute(Realm realm) {
                        TrackedInstagramPostForTaggedPhoto post;
                        for (InstagramPost instagramPost : fetchedPosts) {

                            // A post with no id is skipped; the rest of the page is processed.
                            if (instagramPost.getPostId() == null) {
                                continue;
                            }

                            // Every id seen is added, whether the post is new or already stored.
                            engine.taggedPhotosCache.add(instagramPost.getPostId());

                            post = realm.where(TrackedInstagramPostForTaggedPhoto.class).equalTo("postId", instagramPost.getPostId()).findFirst();
                            boolean isNew = (post == null);
                            // Only new posts are created and counted. Posts already stored are
                            // left as they are.
                            if (isNew) {
                                // The returned object replaces the null lookup result. Its tracked
                                // user's tagged-photo count then rises by one for each newly seen
                                // post.
                                post = new TrackedInstagramPostForTaggedPhoto().createOrUpdateWithPost(post, instagramPost, realm);
                                TrackedInstagramUser user = post.getTrackedInstagramUser();
                                user.setTaggedPhoto(user.getTaggedPhoto() + 1, realm);
                                // New posts get consecutive lower values. The value left over
                                // continues on the next page.
                                post.setRecencyConstantForTaggedPhoto(recencyCounter[0], realm);
                                user.setTaggedByMeRecencyConstant(recencyCounter[0], realm);
                                recencyCounter[0] -= 1;
                            }
                        }
                    }
                }, new Realm.Transaction.OnSuccess() {
                    public void onSuccess() {
                        try {
                            if (response.has("next_max_id")) {
                                String maxId = response.getString("next_max_id");
                                if (!maxId.equalsIgnoreCase("") && fetchedCount < 500) {
                                    engine.queryTaggedPostsWithMaxId(maxId, fetchedCount + fetchedPosts.size(), recencyCounter[0]);
                                } else {
                                    // Runs only after the last page, and before
                                    // isTaggedPhotosFetched is set.
                                    engine.queryForDeletedTaggedPhotos(realm);
                                    engine.isTaggedPhotosFetched = true;
                                    // The last of the three fetches to finish calls
                                    // allPostsTrackingFinished.
                                    if (engine.isMainDataFetched && engine.isLikedMediaFetched) {
                                        engine.allPostsTrackingFinished("isTaggedPhotosFetched");
                                    }
                                }
                            } else {
                                engine.queryForDeletedTaggedPhotos(realm);
                                engine.isTaggedPhotosFetched = true;
                                if (engine.isMainDataFetched && engine.isLikedMediaFetched) {
                                    engine.allPostsTrackingFinished("isTaggedPhotosFetched");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A next_max_id that cannot be read as a string fails the whole
                            // tracking run.
                            engine.trackingFailed("Your request failed");
                        } finally {
                            // The caller's instance is closed only now, after the next request or
                            // queryForDeletedTaggedPhotos has used it.
                            if (realm != null) {
                                realm.close();
                            }
                        }
                    }
                }, new Realm.Transaction.OnError() {
                    // Realm rolls back this page's writes, but the cache entries and counter
                    // decrements made in Java memory stay.
                    public void onError(Throwable error) {
                        if (realm != null) {
                            realm.close();
                        }
                        engine.trackingFailed("Your request failed");
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
                // Reached when items is present but is not an array; the transaction is then never
                // started.
                this.engine.trackingFailed("Your request failed");
            }
        }

    }
}
