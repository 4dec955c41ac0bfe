package com.cyladex.instareport.instagram.api;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import org.json.JSONObject;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RestInterfaceController {

    @GET("users/{userId}/info/")
    Observable<JSONObject> getQueryUserDetailsWithId(@Path("userId") String userId);

    @GET("users/{userId}/info/")
    Flowable<JSONObject> get_queryUserDetailsWithId(@Path("userId") String userId);

    @GET("feed/user/{userId}/?")
    Flowable<JSONObject> get_queryUserPostsWithUserId(@Path("userId") String userId, @Query("max_id") String maxId);

    @GET("friendships/{userId}/followers/??")
    Flowable<JSONObject> get_queryFollowersForUserId(@Path("userId") String userId, @Query("max_id") String maxId);

    @GET("friendships/{userId}/following/??")
    Flowable<JSONObject> get_queryFollowingsForUserId(@Path("userId") String userId, @Query("max_id") String maxId);

    @GET("media/{mediaId}/comments/?")
    Flowable<JSONObject> get_queryCommentsForMediaId(@Path("mediaId") String mediaId, @Query("max_id") String maxId);

    @GET("media/{mediaId}/comments/")
    Flowable<JSONObject> get_queryCommentsForMediaIdNull(@Path("mediaId") String mediaId);

    @GET("media/{mediaId}/likers")
    Flowable<JSONObject> get_queryLikesForMediaId(@Path("mediaId") String mediaId);

    @GET("feed/liked/??")
    Flowable<JSONObject> get_queryLikedPostsFeedWithMaxId(@Query("max_id") String maxId);

    @GET("usertags/{userId}/feed/??")
    Flowable<JSONObject> get_taggedPhotos(@Path("userId") String userId, @Query("max_id") String maxId);

}
