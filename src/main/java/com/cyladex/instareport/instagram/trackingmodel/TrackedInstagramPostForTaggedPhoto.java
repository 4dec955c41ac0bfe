/*
 * Persists one Instagram post as a Realm row whose post id also serves as its key. The row holds
 * counts, a media type, three image links, a caption link, an owning-user link and a soft-delete
 * date. createOrUpdateWithPost is the entry point: it creates a managed row when none is passed,
 * then updateWithPost copies fields from the API InstagramPost and turns the user and images into
 * managed rows through their own createOrUpdate helpers. Every setter that takes a Realm begins a
 * write transaction when none is active and none of them commits, so the caller must finish the
 * transaction. Refreshing a post through updateWithPost resets deletedAt to null.
 */
package com.cyladex.instareport.instagram.trackingmodel;

import com.cyladex.instareport.instagram.ApiModel.InstagramPost;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.Index;

import java.util.Date;

public class TrackedInstagramPostForTaggedPhoto extends RealmObject {

    /**
     * Indexed so lookups by post id stay fast; getpKey returns this same value.
     */
    @Index
    private String postId;

    private Date createdAt;

    private int likeCount;
    private int commentCount;
    private int mediaType;

    /**
     * Written only through its public setter or copied by setManagedTrackedPost; updateWithPost
     * leaves it unchanged, so a refresh keeps the stored value.
     */
    private int recencyConstantForTaggedPhoto;


    private TrackedInstagramImage image;
    private TrackedInstagramImage thumbnailImage;
    private TrackedInstagramImage mediumResolutionImage;

    private TrackedInstagramActivity caption;

    private TrackedInstagramUser trackedInstagramUser;

    /**
     * Null marks a live post; a non-null date marks it deleted until the next updateWithPost
     * clears it.
     */
    private Date deletedAt;


    /**
     * Realm builds instances through this no-argument constructor, so it must stay.
     */
    public TrackedInstagramPostForTaggedPhoto() {
    }

    // There is no separate key field; the post id serves as the key
    private String getpKey() {
        return postId;
    }

    /**
     * Ignores its argument, so the setpKey calls in setManagedTrackedPost and updateWithPost
     * change nothing.
     */
    private void setpKey(String pKey) {}



    /**
     * Opens a write transaction only when none is active and leaves it open; the other
     * Realm-taking setters below follow the same pattern.
     */
    public void setDeletedAt(Date deletedAt, Realm realm) {
        if(realm.isInTransaction() == false) {
            realm.beginTransaction();
        }
        this.deletedAt = deletedAt;
    }

    public Date getDeletedAt() {
        return deletedAt;
    }

    public String getPostId() {
        return postId;
    }

    /**
     * Unlike the Realm-taking setters, this and the count setters open no transaction, so they
     * rely on one already being active.
     */
    private void setPostId(String postId) {
        this.postId = postId;
    }

    private Date getCreatedAt() {
        return createdAt;
    }

    private void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    private int getLikeCount() {
        return likeCount;
    }

    private void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    private int getCommentCount() {
        return commentCount;
    }

    private void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    private int getMediaType() {
        return mediaType;
    }

    private void setMediaType(int mediaType, Realm realm) {
        if(realm.isInTransaction() == false) {
            realm.beginTransaction();
        }
        this.mediaType = mediaType;
    }

    public TrackedInstagramImage getImage() {
        return image;
    }

    private void setImage(TrackedInstagramImage image, Realm realm) {
        if(realm.isInTransaction() == false) {
            realm.beginTransaction();
        }
        this.image = image;
    }

    private TrackedInstagramImage getThumbnailImage() {
        return thumbnailImage;
    }

    private void setThumbnailImage(TrackedInstagramImage thumbnailImage, Realm realm) {
        if(realm.isInTransaction() == false) {
            realm.beginTransaction();
        }
        this.thumbnailImage = thumbnailImage;
    }

    private TrackedInstagramImage getMediumResolutionImage() {
        return mediumResolutionImage;
    }

    private void setMediumResolutionImage(TrackedInstagramImage mediumResolutionImage, Realm realm) {
        if(realm.isInTransaction() == false) {
            realm.beginTransaction();
        }
        this.mediumResolutionImage = mediumResolutionImage;
    }

    private TrackedInstagramActivity getCaption() {
        return caption;
    }

    private void setCaption(TrackedInstagramActivity caption, Realm realm) {
        if(realm.isInTransaction() == false) {
            realm.beginTransaction();
        }
        this.caption = caption;
    }

    public TrackedInstagramUser getTrackedInstagramUser() {
        return trackedInstagramUser;
    }

    private void setTrackedInstagramUser(TrackedInstagramUser trackedInstagramUser, Realm realm) {
        if(realm.isInTransaction() == false) {
            realm.beginTransaction();
        }
        this.trackedInstagramUser = trackedInstagramUser;
    }

    public int getRecencyConstantForTaggedPhoto() {
        return recencyConstantForTaggedPhoto;
    }

    public void setRecencyConstantForTaggedPhoto(int recencyConstantForTaggedPhoto, Realm realm) {
        if(realm.isInTransaction() == false) {
            realm.beginTransaction();
        }
        this.recencyConstantForTaggedPhoto = recencyConstantForTaggedPhoto;
    }

    /**
     * Uses only its arguments, never this, so any instance can serve as the receiver; when
     * postEntity is null a new managed row is created and returned, otherwise the given row is
     * updated in place.
     */
    public TrackedInstagramPostForTaggedPhoto createOrUpdateWithPost(TrackedInstagramPostForTaggedPhoto postEntity,
                                                          InstagramPost post,
                                                          Realm realm) {

        if(postEntity == null) {
            // Realm only creates objects inside a write transaction, so when postEntity is null
            // the caller must already have one open.
            postEntity = realm.createObject(TrackedInstagramPostForTaggedPhoto.class);
            // The post id is stored before updateWithPost runs, so the new row is never saved
            // without its id.
            postEntity.setPostId(post.getPostId());
            realm.insertOrUpdate(postEntity);
        }

        postEntity.updateWithPost(post, realm);

        return postEntity;
    }

    /**
     * For a null input, returns null. A user with no stored row of its userId is copied into a new
     * row; otherwise the stored user with the same userId is returned.
     */
    private TrackedInstagramUser setManagedTrackedUser(Realm realm, TrackedInstagramUser trackedInstagramUser) {
        // The lookup matches on userId only; when trackedInstagramUser is null the query is
        // skipped and null is returned.
        TrackedInstagramUser managedTrackedUser = trackedInstagramUser == null ? null : realm.where(TrackedInstagramUser.class)
                .equalTo("userId", trackedInstagramUser.getUserId())
                .findFirst();
        // A new row is made only when no stored row has this userId; a matching row is returned as
        // it is, so the incoming values do not overwrite it.
        if (trackedInstagramUser != null && managedTrackedUser == null) {
            // Each setter below also opens a transaction if none is active, so the copy works
            // whether or not the caller began one.
            managedTrackedUser = realm.createObject(TrackedInstagramUser.class);

            managedTrackedUser.setUserId(trackedInstagramUser.getUserId(), realm);
            managedTrackedUser.setiFollow(trackedInstagramUser.getiFollow(), realm);
            managedTrackedUser.setRecencyConstant(trackedInstagramUser.getRecencyConstant(), realm);
            managedTrackedUser.setBlockedMeAt(trackedInstagramUser.getBlockedMeAt(), realm);
            managedTrackedUser.setCommentsAndLikesToMe(trackedInstagramUser.getCommentsAndLikesToMe(), realm);
            managedTrackedUser.setCommentsToMe(trackedInstagramUser.getCommentsToMe(), realm);
            managedTrackedUser.setFollowedByMeAt(trackedInstagramUser.getFollowedByMeAt(), realm);
            managedTrackedUser.setFollowedMeAt(trackedInstagramUser.getFollowedMeAt(), realm);
            managedTrackedUser.setFollowerCount(trackedInstagramUser.getFollowerCount(), realm);
            managedTrackedUser.setUsername(trackedInstagramUser.getUsername(), realm);
            managedTrackedUser.setUnfollowedMeAt(trackedInstagramUser.getUnfollowedMeAt(), realm);
            managedTrackedUser.setUnfollowedByMeAt(trackedInstagramUser.getUnfollowedByMeAt(), realm);
            managedTrackedUser.setFollowingCount(trackedInstagramUser.getFollowingCount(), realm);
            managedTrackedUser.setFollowsMe(trackedInstagramUser.getFollowsMe(), realm);
            managedTrackedUser.setMediaCount(trackedInstagramUser.getMediaCount(), realm);
            managedTrackedUser.setHighResolutionProfilePicUrl(trackedInstagramUser.getHighResolutionProfilePicUrl(), realm);
            managedTrackedUser.setIsPrivate(trackedInstagramUser.getIsPrivate(), realm);
            managedTrackedUser.setLikedByMeRecencyConstant(trackedInstagramUser.getLikedByMeRecencyConstant(), realm);
            managedTrackedUser.setFullname(trackedInstagramUser.getFullname(), realm);
            managedTrackedUser.setLikesFromMe(trackedInstagramUser.getLikesFromMe(), realm);
            managedTrackedUser.setLikesToMe(trackedInstagramUser.getLikesToMe(), realm);
            managedTrackedUser.setOutgoingRequest(trackedInstagramUser.getOutgoingRequest(), realm);
        }

        return managedTrackedUser;
    }


    // Creates a new managed post and copies the given post's attributes into it
    private void setManagedTrackedPost(Realm realm, TrackedInstagramPostForTaggedPhoto post) {

        // The new row is created before the null check, so a null post still leaves an empty
        // managed row behind.
        TrackedInstagramPostForTaggedPhoto managedPost = realm.createObject(TrackedInstagramPostForTaggedPhoto.class);

        if (post == null) {
            return;
        }

        managedPost.setPostId(post.getPostId());
        // Has no effect, because setpKey discards its argument and the key comes from postId set
        // just above.
        managedPost.setpKey(post.getpKey());
        managedPost.setCreatedAt(post.getCreatedAt());
        managedPost.setLikeCount(post.getLikeCount());
        managedPost.setCommentCount(post.getCommentCount());

        managedPost.setMediaType(post.getMediaType(), realm);

        managedPost.setImage(post.getImage(), realm);
        managedPost.setThumbnailImage(post.getThumbnailImage(), realm);
        managedPost.setMediumResolutionImage(post.getMediumResolutionImage(), realm);

        managedPost.setCaption(post.getCaption(), realm);
        // Links the source post's user directly instead of resolving it through
        // setManagedTrackedUser.
        managedPost.setTrackedInstagramUser(post.getTrackedInstagramUser(), realm);

        managedPost.setRecencyConstantForTaggedPhoto(post.getRecencyConstantForTaggedPhoto(), realm);
    }

    /**
     * Copies counts, id, user and media type every time, but replaces each image only when the
     * incoming post supplies it.
     */
    private void updateWithPost(InstagramPost post, Realm realm) {

        // The null check is the only guard, and setpKey stores nothing either way.
        if (post.getPrimaryKey() != null) {
            setpKey(post.getPrimaryKey());
        }

        setLikeCount(post.getLikeCount());
        setCommentCount(post.getCommentCount());
        setPostId(post.getPostId());
        // The user goes through two steps: createOrUpdateWithUser builds a TrackedInstagramUser,
        // then setManagedTrackedUser swaps it for the stored row with the same userId when one
        // exists, so many posts share one user row.
        setTrackedInstagramUser(setManagedTrackedUser(realm,
                new TrackedInstagramUser().createOrUpdateWithUser(post.getUser(), realm)), realm);
        setMediaType(post.getMediaType(), realm);

        // Resets the soft-delete marker, so a post seen again after deletion counts as live.
        setDeletedAt(null, realm);

        // A missing image leaves the earlier link in place: with an image present but no
        // thumbnail, the image is replaced and the old thumbnail stays.
        if (post.getImage() != null) {
            setImage(new TrackedInstagramImage()
                    .createOrUpdateFromInstagramImage(post.getImage(), realm), realm);
        }
        if (post.getThumbnailImage() != null) {
            setThumbnailImage(new TrackedInstagramImage()
                    .createOrUpdateFromInstagramImage(post.getThumbnailImage(), realm), realm);
        }
        if (post.getMediumResolutionImage() != null) {
            setMediumResolutionImage(new TrackedInstagramImage()
                    .createOrUpdateFromInstagramImage(post.getMediumResolutionImage(), realm), realm);
        }
    }

}
