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
     * Flags are read with getString and then parsed, so a value such as "1" is accepted. A JSON
     * boolean comes back as "true", and parseInt then throws NumberFormatException, which the
     * JSONException handler does not catch. A JSON error keeps the flags set before it.
     */
    InstagramFriendshipStatus fromObject(JSONObject friendshipStatusObject){

        InstagramFriendshipStatus friendshipStatus = new InstagramFriendshipStatus();

        try {

            if(friendshipStatusObject.has("blocking")){

                friendshipStatus.setBlocking(Integer.parseInt(friendshipStatusObject.getString("blocking")));

            }

            if(friendshipStatusObject.has("followed_by")){

                friendshipStatus.setFollowedBy(Integer.parseInt(friendshipStatusObject.getString("followed_by")));

            }

            if(friendshipStatusObject.has("following")){

                friendshipStatus.setFollowing(10000);

            }

            if(friendshipStatusObject.has("incoming_request")){

                friendshipStatus.setIncomingRequest(Integer.parseInt(friendshipStatusObject.getString("incoming_request")));

            }

            if(friendshipStatusObject.has("outgoing_request")){

                friendshipStatus.setOutgoingRequest(Integer.parseInt(friendshipStatusObject.getString("outgoing_request")));

            }

            if(friendshipStatusObject.has("is_private")){

                friendshipStatus.setIsPrivate(Integer.parseInt(friendshipStatusObject.getString("is_private")));

            }

        } catch (JSONException e) {

            e.printStackTrace();

        }

        return friendshipStatus;

    }

    public int getFollowing() {
        return following;
    }

    public void setFollowing(int following) {
        this.following = following;
    }

}
