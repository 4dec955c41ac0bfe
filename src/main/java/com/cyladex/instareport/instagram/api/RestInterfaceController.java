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

    @GET("users/{param0}/info/")
    Flowable<JSONObject> get_queryUserDetailsWithId(@Path("param0") String userId);

    @GET("feed/user/{param0}/?")
    Flowable<JSONObject> get_queryUserPostsWithUserId(@Path("param0") String id, @Query("max_id") String max_id);

    @GET("friendships/{param0}/followers/??")
    Flowable<JSONObject> get_queryFollowersForUserId(@Path("param0") String id, @Query("max_id") String max_id);

    @GET("friendships/{param0}/following/??")
    Flowable<JSONObject> get_queryFollowingsForUserId(@Path("param0") String id, @Query("max_id") String max_id);

    @GET("media/{param0}/comments/?")
    Flowable<JSONObject> get_queryCommentsForMediaId(@Path("param0") String id, @Query("max_id") String max_id);

    @GET("media/{param0}/comments/")
    Flowable<JSONObject> get_queryCommentsForMediaIdNull(@Path("param0") String id);

    @GET("media/{param0}/likers")
    Flowable<JSONObject> get_queryLikesForMediaId(@Path("param0") String id);

    @GET("feed/liked/??")
    Flowable<JSONObject> get_queryLikedPostsFeedWithMaxId(@Query("max_id") String max_id);

    @GET("usertags/{param0}/feed/??")
    Flowable<JSONObject> get_taggedPhotos(@Path("param0") String id, @Query("max_id") String max_id);

}
