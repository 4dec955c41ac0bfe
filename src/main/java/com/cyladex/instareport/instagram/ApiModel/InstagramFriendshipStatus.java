/*
 * Turns a friendship-status JSON object into six int flags, one per key, passing each key that is
 * present through flag. fromObject fills and returns a new instance and leaves its receiver
 * unchanged. Only following has a public getter and setter.
 */
package com.cyladex.instareport.instagram.ApiModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relationship flags are held as ints rather than booleans. A flag whose key is absent stays 0.
 */
public class InstagramFriendshipStatus {

    private int blocking, followedBy, following, incomingRequest, outgoingRequest, isPrivate;

    private int getBlocking() {
        return blocking;
    }

    private int getFollowedBy() {
        return followedBy;
    }

    private int getIncomingRequest() {
        return incomingRequest;
    }

    private int getIsPrivate() {
        return isPrivate;
    }

    private int getOutgoingRequest() {
        return outgoingRequest;
    }

    private void setBlocking(int blocking) {
        this.blocking = blocking;
    }

    private void setFollowedBy(int followedBy) {
        this.followedBy = followedBy;
    }

    private void setIncomingRequest(int incomingRequest) {
        this.incomingRequest = incomingRequest;
    }

    private void setIsPrivate(int isPrivate) {
        this.isPrivate = isPrivate;
    }

    private void setOutgoingRequest(int outgoingRequest) {
        this.outgoingRequest = outgoingRequest;
    }

    /**
     * A flag may come as a JSON boolean or as a number such as "1" (see flag). A JSON error keeps
     * the flags set before it.
     */
    InstagramFriendshipStatus fromObject(JSONObject friendshipStatusObject){

        InstagramFriendshipStatus friendshipStatus = new InstagramFriendshipStatus();

        try {

            // Keys are read in this order, so if followed_by fails to parse, blocking keeps its
            // value while every later flag stays 0.
            if(friendshipStatusObject.has("blocking")){

                friendshipStatus.setBlocking(flag(friendshipStatusObject, "blocking"));

            }

            if(friendshipStatusObject.has("followed_by")){

                friendshipStatus.setFollowedBy(flag(friendshipStatusObject, "followed_by"));

            }

            if(friendshipStatusObject.has("following")){

                friendshipStatus.setFollowing(flag(friendshipStatusObject, "following"));

            }

            if(friendshipStatusObject.has("incoming_request")){

                friendshipStatus.setIncomingRequest(flag(friendshipStatusObject, "incoming_request"));

            }

            if(friendshipStatusObject.has("outgoing_request")){

                friendshipStatus.setOutgoingRequest(flag(friendshipStatusObject, "outgoing_request"));

            }

            if(friendshipStatusObject.has("is_private")){

                friendshipStatus.setIsPrivate(flag(friendshipStatusObject, "is_private"));

            }

        } catch (JSONException e) {

            // The error is printed and swallowed, so callers still get a non-null status.
            e.printStackTrace();

        }

        return friendshipStatus;

    }

    // true/false as 1/0; any other value is parsed as a number.
    private static int flag(JSONObject object, String key) throws JSONException {
        // A string value such as "1" becomes 1, and a value such as "2" is stored as 2 rather than
        // clamped to 1. Text such as "yes" throws NumberFormatException, which the catch in
        // fromObject does not handle, so it reaches the caller.
        Object value = object.get(key);
        return value instanceof Boolean ? ((Boolean) value ? 1 : 0) : Integer.parseInt(object.getString(key));
    }

    public int getFollowing() {
        return following;
    }

    public void setFollowing(int following) {
        this.following = following;
    }

}
