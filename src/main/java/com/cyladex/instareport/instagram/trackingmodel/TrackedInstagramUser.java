/*
 * Persists one Realm record per Instagram account, holding its profile fields, interaction
 * counters and dates for follows, unfollows and blocks. createOrUpdateWithUser finds the record by
 * userId or creates it, then hands it to updateWithUser, which copies profile data from an
 * InstagramUser through the Realm-aware setters. Each setter that takes a Realm opens a write
 * transaction when none is active but never commits or cancels it. A chain of setter calls
 * therefore shares one transaction, and the caller must end it. The checkbox flag is the only
 * field changed without any transaction check.
 */
package com.cyladex.instareport.instagram.trackingmodel;

import com.cyladex.instareport.instagram.ApiModel.InstagramUser;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.Index;

import java.util.Date;

public class TrackedInstagramUser extends RealmObject {
    /**
     * Indexed because createOrUpdateWithUser finds records by an equality match on this field. The
     * string "userId" in that query must stay the same as this field's name.
     */
    @Index
    private String userId;
    private String username;
    private String fullname;
    private String profilePicUrl;
    private boolean isPrivate;
    private int followingCount;
    private int commentsToMe;
    private int likedByMeRecencyConstant;
    private int followerCount;
    private int commentsAndLikesToMe;
    private int mediaCount;
    private int likesFromMe;
    private int likesToMe;
    private int recencyConstant;
    private int taggedByMeRecencyConstant;
    private int taggedPhoto;
    private boolean followsMe;
    private boolean iFollow;
    private boolean outgoingRequest;
    private Date unfollowedMeAt;
    private Date blockedMeAt;
    private Date followedByMeAt;
    private Date followedMeAt;
    private Date unfollowedByMeAt;
    private String highResolutionProfilePicUrl;
    /**
     * Set to false by the constructor and changed only through setBoxChecked, which opens no
     * transaction.
     */
    private boolean isBoxChecked;

    // Each setter below opens a write transaction on the given Realm if none is in progress yet.

    public TrackedInstagramUser() {
        isBoxChecked = false;
    }

    Date getUnfollowedByMeAt() {
        return unfollowedByMeAt;
    }

    void setLikesToMe(int likesToMe, Realm realm) {
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        this.likesToMe = likesToMe;
    }

    void setFullname(String fullname, Realm realm) {
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        this.fullname = fullname;
    }

    int getLikedByMeRecencyConstant() {
        return likedByMeRecencyConstant;
    }

    void setCommentsToMe(int commentsToMe, Realm realm) {
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        this.commentsToMe = commentsToMe;
    }

    void setHighResolutionProfilePicUrl(String url, Realm realm) {
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        this.highResolutionProfilePicUrl = url;
    }

    /**
     * Private, so profilePicUrl changes only through updateWithUser.
     */
    private void setProfilePicUrl(String url, Realm realm) {
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        this.profilePicUrl = url;
    }

    void setCommentsAndLikesToMe(int commentsAndLikesToMe, Realm realm) {
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        this.commentsAndLikesToMe = commentsAndLikesToMe;
    }

    void setUserId(String userId, Realm realm) {
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        this.userId = userId;
    }

    /**
     * Looks up the record whose userId equals the incoming user's id. If there is none, it opens a
     * write transaction when needed, creates a record, stamps its id and inserts it. In both cases
     * the record is then refreshed from instagramUser. It reads no state of this instance, so any
     * instance can serve as the entry point. The transaction may still be open on return.
     */
    public TrackedInstagramUser createOrUpdateWithUser(InstagramUser instagramUser, Realm realm) {
        TrackedInstagramUser trackedInstagramUser = realm.where(TrackedInstagramUser.class).
                equalTo("userId", instagramUser.getUserId()).
                findFirst();

        if (trackedInstagramUser == null) {
            if (!realm.isInTransaction()) {
                realm.beginTransaction();
            }
            // createObject needs an active write transaction, which is why the check above comes
            // first.
            trackedInstagramUser = realm.createObject(TrackedInstagramUser.class);
            trackedInstagramUser.setUserId(instagramUser.getUserId(), realm);
            realm.insertOrUpdate(trackedInstagramUser);
        }

        // Runs for new and existing records alike, so an existing record also has its profile
        // fields overwritten by the incoming data.
        trackedInstagramUser.updateWithUser(instagramUser, realm);

        return trackedInstagramUser;
    }

    public Date getBlockedMeAt() {
        return blockedMeAt;
    }

    public int getCommentsAndLikesToMe() {
        return commentsAndLikesToMe;
    }

    public int getCommentsToMe() {
        return commentsToMe;
    }

    public Date getFollowedByMeAt() {
        return followedByMeAt;
    }

    public Date getFollowedMeAt() {
        return followedMeAt;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public int getFollowingCount() {
        return followingCount;
    }

    public boolean getFollowsMe() {
        return followsMe;
    }

    public String getFullname() {
        return fullname;
    }

    /**
     * Note, this field should not persist to the database
     */
    public String getHighResolutionProfilePicUrl() {
        return highResolutionProfilePicUrl;
    }

    /**
     * Returns, as a plain string, the name of the field that the Javadoc above marks as not to be
     * persisted.
     */
    public String getIgnoredProperties() {
        return "highResolutionProfilePicUrl";
    }

    public boolean getIsPrivate() {
        return isPrivate;
    }

    public int getLikesFromMe() {
        return likesFromMe;
    }

    public int getLikesToMe() {
        return likesToMe;
    }

    public int getMediaCount() {
        return mediaCount;
    }

    public boolean getOutgoingRequest() {
        return outgoingRequest;
    }

    /**
     * The key is the same userId field that createOrUpdateWithUser matches on.
     */
    public String getPrimaryKey() {
        return userId;
    }

    public String getProfilePicUrl() {
        return profilePicUrl;
    }

    public int getRecencyConstant() {
        return recencyConstant;
    }

    public int getTaggedByMeRecencyConstant() {
        return taggedByMeRecencyConstant;
    }

    public int getTaggedPhoto() {
        return taggedPhoto;
    }

    public Date getUnfollowedMeAt() {
        return unfollowedMeAt;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public boolean getiFollow() {
        return iFollow;
    }

    /**
     * Builds a larger-image URL by deleting every "/s150x150" segment from the stored picture URL.
     * For example, "a/s150x150/p.jpg" becomes "a/p.jpg", and a URL without that segment comes back
     * unchanged. profilePicUrl must be non-null here. The pattern has no regex metacharacters, so
     * replaceAll acts as a literal replace.
     */
    public String highResolutionProfilePicUrl() {
        return profilePicUrl.replaceAll("/s150x150", "");
    }

    public boolean isBoxChecked() {
        return isBoxChecked;
    }

    public void setBlockedMeAt(Date date, Realm realm) {
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }

        this.blockedMeAt = date;
    }

    /**
     * Writes without any transaction check, unlike the Realm-aware setters. On a managed record
     * the caller must already be inside a write transaction.
     */
    public void setBoxChecked(boolean boxChecked) {
        isBoxChecked = boxChecked;
    }

    public void setFollowedByMeAt(Date date, Realm realm) {
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        this.followedByMeAt = date;
    }

    public void setFollowedMeAt(Date date, Realm realm) {
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }

        this.followedMeAt = date;
    }

    public void setFollowerCount(int followerCount, Realm realm) {
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        this.followerCount = followerCount;
    }

    public void setFollowingCount(int followingCount, Realm realm) {
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }

        this.followingCount = followingCount;
    }

    public void setFollowsMe(boolean followsMe, Realm realm) {
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }

        this.followsMe = followsMe;
    }

    public void setIsPrivate(boolean isPrivate, Realm realm) {
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }

        this.isPrivate = isPrivate;
    }

    public void setLikedByMeRecencyConstant(int likedByMeRecencyConstant, Realm realm) {
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }

        this.likedByMeRecencyConstant = likedByMeRecencyConstant;
    }

    public void setLikesFromMe(int likesFromMe, Realm realm) {
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }

        this.likesFromMe = likesFromMe;
    }

    public void setMediaCount(int mediaCount, Realm realm) {
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }

        this.mediaCount = mediaCount;
    }

    public void setOutgoingRequest(boolean outgoingRequest, Realm realm) {
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }

        this.outgoingRequest = outgoingRequest;
    }

    public void setRecencyConstant(int recencyConstant, Realm realm) {
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }

        this.recencyConstant = recencyConstant;
    }

    public void setTaggedByMeRecencyConstant(int taggedByMeRecencyConstant, Realm realm) {
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }

        this.taggedByMeRecencyConstant = taggedByMeRecencyConstant;
    }

    public void setTaggedPhoto(int taggedPhoto, Realm realm) {
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }

        this.taggedPhoto = taggedPhoto;
    }

    public void setUnfollowedByMeAt(Date date, Realm realm) {
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        this.unfollowedByMeAt = date;
    }

    public void setUnfollowedMeAt(Date date, Realm realm) {
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }

        this.unfollowedMeAt = date;
    }

    public void setUsername(String username, Realm realm) {
        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }

        this.username = username;
    }

    public void setiFollow(boolean iFollow, Realm realm) {

        if (!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        this.iFollow = iFollow;
    }

    /**
     * Copies profile data from user onto this record. The four strings are applied only when
     * non-null, so a partial user object leaves stored names and pictures intact. isPrivate and
     * the three counts are primitives and are always overwritten with whatever user reports.
     */
    public void updateWithUser(InstagramUser user, Realm realm) {
        String userId = user.getUserId();
        String username = user.getUsername();
        String fullname = user.getFullname();
        String profilePicUrl = user.getProfilePicUrl();

        if (userId != null) {
            setUserId(userId, realm);
        }

        if (username != null) {
            setUsername(username, realm);
        }

        if (fullname != null) {
            setFullname(fullname, realm);
        }

        // Both picture fields receive the same URL as given; the stripped form comes only from
        // highResolutionProfilePicUrl().
        if (profilePicUrl != null) {
            setProfilePicUrl(profilePicUrl, realm);
            setHighResolutionProfilePicUrl(profilePicUrl, realm);
        }

        setIsPrivate(user.getIsPrivate(), realm);

        int followingCount = user.getFollowingCount();
        int followerCount = user.getFollowerCount();
        int mediaCount = user.getMediaCount();

        setFollowingCount(followingCount, realm);
        setFollowerCount(followerCount, realm);
        setMediaCount(mediaCount, realm);
    }
}
