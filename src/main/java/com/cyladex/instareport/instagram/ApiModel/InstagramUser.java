/*
 * Parses user JSON into InstagramUser objects. fromArray passes each array element to fromObject,
 * which copies id, username, full name, privacy flag, picture URL and three counts into a new
 * instance. fromObject is package-private, and the comment and post parsers call it for their
 * nested user objects. highResolutionProfilePicUrl has no JSON key here and is set only through
 * its public setter.
 */
package com.cyladex.instareport.instagram.ApiModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InstagramUser {

    private String userId, username, fullname, profilePicUrl, highResolutionProfilePicUrl;

    private boolean isPrivate;

    /**
     * Each count is zero both when its key is absent and when the value really is zero.
     */
    private int followerCount, followingCount, mediaCount;

    private InstagramFriendshipStatus friendshipStatus;

    private InstagramFriendshipStatus getFriendshipStatus() {
        return friendshipStatus;
    }

    private void setFriendshipStatus(InstagramFriendshipStatus friendshipStatus) {
        this.friendshipStatus = friendshipStatus;
    }

    /**
     * Runs on a throwaway instance and returns new users. Non-object elements are printed and
     * skipped, so the list can be shorter than followerArray, and an empty array gives an empty
     * list.
     */
    public ArrayList<InstagramUser> fromArray(JSONArray followerArray) {

        int count = followerArray.length();
        ArrayList<InstagramUser> instagramUserArray = new ArrayList<InstagramUser>();

        for(int i = 0; i < count; i++){

            try {

                instagramUserArray.add(fromObject(followerArray.getJSONObject(i)));

            } catch (JSONException e) {

                e.printStackTrace();

            }

        }
        return instagramUserArray;
    }

    /**
     * Keys are read one by one. A JSONException ends the rest but still returns the partly filled
     * user, and absent keys leave null, false or 0.
     */
    InstagramUser fromObject(JSONObject follower){

        InstagramUser instagramUser = new InstagramUser();

        try {

            if(follower.has("pk")){

                instagramUser.setUserId(follower.getString("pk"));

            }

            if(follower.has("username")){

                instagramUser.setUsername(follower.getString("username"));

            }

            if(follower.has("full_name")){

                instagramUser.setFullname(follower.getString("full_name"));

            }

            // getBoolean takes a JSON boolean or the strings "true" and "false". Any other value
            // throws JSONException and stops the fields after it.
            if(follower.has("is_private")){

                instagramUser.setIsPrivate(follower.getBoolean("is_private"));

            }

            if(follower.has("profile_pic_url")){

                instagramUser.setProfilePicUrl(follower.getString("profile_pic_url"));

            }

            // Counts are read as strings and parsed, so "1200" becomes 1200. A non-numeric count
            // throws NumberFormatException, which the JSONException handler does not catch, so it
            // escapes fromObject and fromArray.
            if(follower.has("follower_count")){

                instagramUser.setFollowerCount(Integer.parseInt(follower.getString("follower_count")));

            }

            if(follower.has("following_count")){

                instagramUser.setFollowingCount(Integer.parseInt(follower.getString("following_count")));

            }

            if(follower.has("media_count")){

                instagramUser.setMediaCount(Integer.parseInt(follower.getString("media_count")));

            }

            follower.has("friendship_status");

        } catch (JSONException e) {

            e.printStackTrace();

        }

        return instagramUser;

    }

    public int getFollowerCount() {
        return followerCount;
    }

    public int getFollowingCount() {
        return followingCount;
    }

    public String getFullname() {
        return fullname;
    }

    public String getHighResolutionProfilePicUrl() {
        return highResolutionProfilePicUrl;
    }

    public boolean getIsPrivate() {
        return isPrivate;
    }

    public int getMediaCount() {
        return mediaCount;
    }

    public String getProfilePicUrl() {
        return profilePicUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    public void setFollowingCount(int followingCount) {
        this.followingCount = followingCount;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setHighResolutionProfilePicUrl(String highResolutionProfilePicUrl) {
        this.highResolutionProfilePicUrl = highResolutionProfilePicUrl;
    }

    public void setIsPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public void setMediaCount(int mediaCount) {
        this.mediaCount = mediaCount;
    }

    public void setProfilePicUrl(String profilePicUrl) {
        this.profilePicUrl = profilePicUrl;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

}
