/*
 * Stores one page of the posts the account liked, then continues or finishes the liked-posts
 * crawl. The page is written with an asynchronous Realm transaction, and only its success callback
 * requests the next page through the engine, so pages are processed one after another. New posts
 * raise their author's likesFromMe and take descending recency numbers, held in a one-element
 * array that the transaction changes in place. When paging ends, the engine's isLikedMediaFetched
 * flag is set, and the run finishes once main and tagged data are in too.
 */
package com.cyladex.instareport.instagram.TrackingEngines;

import com.cyladex.instareport.instagram.ApiModel.InstagramPost;
import com.cyladex.instareport.instagram.trackingmodel.TrackedInstagramPost;
import com.cyladex.instareport.instagram.trackingmodel.TrackedInstagramUser;

import io.reactivex.subscribers.ResourceSubscriber;
import io.realm.Realm;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles one page of posts the account liked. recencyCounter is shared across pages and counts
 * down. fetchedCount is the number of posts from earlier pages.
 */
class LikedPostsPageSubscriber extends ResourceSubscriber<JSONObject> {
    final PostTrackingEngine engine;
    /**
     * An array, because the anonymous transaction below cannot assign a captured local but can
     * change an element of one.
     */
    final int[] recencyCounter;
    final int fetchedCount;

    LikedPostsPageSubscriber(PostTrackingEngine engine, int[] recencyCounter, int fetchedCount) {
        super();
        this.engine = engine;
        this.recencyCounter = recencyCounter;
        this.fetchedCount = fetchedCount;
    }

    /**
     * Nothing to do here; the next page is started from onSuccess of the write.
     */
    public void onComplete() {
    }

    public void onError(Throwable e) {
        // Only logs; the engine's subscribe ends the run with a failure for a failed request.
        System.out.println("==================================== onFailure PostTrackingEngine startFetchingPhotosLikedByMeWithMaxId 42 " + e.toString());
    }

    public void onNext(final JSONObject response) {

        if (this.engine.shouldStop) {
            // Once the run has ended, the page is dropped and no further page is requested.
            return;
        }

        System.out.println("==================================== PostTrackingEngine startFetchingPhotosLikedByMeWithMaxId onNext " + response);

        if (this.engine.getkeyValue_Str(response, "status").equals("ok")) {

            // Filled before the async write, because both the transaction and onSuccess read it.
            final ArrayList<InstagramPost> fetchedPosts = new ArrayList<>();

            try {
                // Without items, the page stores nothing but still goes through the write and the
                // paging below.
                if (response.has("items")) {
                    JSONArray likedPostsArray = response.getJSONArray("items");
                    ArrayList<InstagramPost> likedPosts = new InstagramPost().fromArray(likedPostsArray);
                    fetchedPosts.addAll(likedPosts);
                }


                Realm realm = this.engine.getRealm();
                // The write runs asynchronously. The realm opened here is closed in onSuccess or
                // onError, not when this call returns.
                realm.executeTransactionAsync(new Realm.Transaction() {
                    public void execute(Realm realm) {
                        TrackedInstagramPost trackedInstagramPost;
                        for (InstagramPost post : fetchedPosts) {
                            // Looked up before createOrUpdateWithPost, so the check below can tell
                            // new posts from stored ones.
                            trackedInstagramPost = realm.where(TrackedInstagramPost.class).equalTo("postId", post.getPostId()).findFirst();
                            // Only posts not stored before raise likesFromMe and take a recency
                            // number. A re-fetched post is updated but not counted again, so
                            // repeated runs do not inflate the count.
                            boolean isNew = (trackedInstagramPost == null);
                            trackedInstagramPost = new TrackedInstagramPost().createOrUpdateWithPost(trackedInstagramPost, post, realm);
                            if (isNew) {
                                TrackedInstagramUser user = trackedInstagramPost.getUser();
                                user.setLikesFromMe(user.getLikesFromMe() + 1, realm);
                                trackedInstagramPost.setRecencyConstantForLikedByMe(recencyCounter[0], realm);
                                user.setLikedByMeRecencyConstant(recencyCounter[0], realm);
                                // New posts get consecutive lower values, for example 1000, 999,
                                // 998. The value left over is passed to the next page, so
                                // numbering continues across pages.
                                recencyCounter[0] -= 1;
                            }
                        }
                    }
                }, new Realm.Transaction.OnSuccess() {
                    public void onSuccess() {
                        try {
                            if (response.has("next_max_id")) {
                                String maxId = response.getString("next_max_id");
                                // The 500 limit is checked against the count from before this
                                // page.
                                if (!maxId.equalsIgnoreCase("") && fetchedCount < 500) {
                                    // fetchedCount grows by the page size, even for posts already
                                    // stored. For example, 480 earlier plus 40 now passes 520, and
                                    // that next page is the last, because 520 is not below 500.
                                    engine.startFetchingPhotosLikedByMeWithMaxId(maxId, fetchedCount + fetchedPosts.size(), recencyCounter[0]);
                                } else {
                                    // Main, liked and tagged data each set a flag. Whichever
                                    // finishes last calls allPostsTrackingFinished.
                                    engine.isLikedMediaFetched = true;
                                    // allPostsTrackingFinished checks the three flags again, and
                                    // only one caller ends the run.
                                    if (engine.isMainDataFetched && engine.isTaggedPhotosFetched) {
                                        engine.allPostsTrackingFinished("isLikedMediaFetched");
                                    }
                                }
                            } else {
                                // A page without next_max_id ends the liked crawl in the same way.
                                engine.isLikedMediaFetched = true;
                                if (engine.isMainDataFetched && engine.isTaggedPhotosFetched) {
                                    engine.allPostsTrackingFinished("isLikedMediaFetched");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Only getString on next_max_id can throw here, and the page is
                            // already stored by then.
                            engine.trackingFailed("Your request failed");

                        } finally {
                            if (realm != null) {
                                realm.close();
                            }
                        }
                    }
                }, new Realm.Transaction.OnError() {
                    public void onError(Throwable error) {
                        // The write failed, so Realm rolls it back and none of this page's posts
                        // are stored; the run then ends with a failure.
                        if (realm != null) {
                            realm.close();
                        }
                        engine.trackingFailed("Your request failed");
                    }
                });

            } catch (JSONException e) {
                // Thrown only while reading items, before the realm is opened, so nothing needs
                // closing.
                e.printStackTrace();
                this.engine.trackingFailed("Your request failed");
            }
        } else {
            // Only logs; the engine's subscribe reports a non-ok status as the run's failure.
            System.out.println("==================================== onFailure PostTrackingEngine startFetchingPhotosLikedByMeWithMaxId 41 " + response);
        }

    }
}
