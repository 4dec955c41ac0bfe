/*
 * Keeps a stored Realm record of one Instagram post and fills it from an API InstagramPost. A
 * caller hands the API post to createOrUpdateWithPost. That method finds the row by postId or
 * creates one, then calls updateWithPost, which copies counts and flags, resolves the author,
 * preview comments and caption to stored rows, attaches image and video records, and derives the
 * engagement count. Every setter that takes a Realm starts a write transaction when none is open
 * and leaves it open, so committing is the caller's job. The realmGet$/realmSet$ pairs at the end
 * back the getters and setters.
 */
package com.cyladex.instareport.instagram.trackingmodel;

import com.cyladex.instareport.instagram.ApiModel.InstagramComment;
import com.cyladex.instareport.instagram.ApiModel.InstagramPost;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.com_cyladex_instareport_instagram_trackingmodel_TrackedInstagramPostRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * Realm model class whose field reads and writes go through the realmGet$/realmSet$ methods of the
 * proxy interface it implements.
 */
public class TrackedInstagramPost extends RealmObject
        implements com_cyladex_instareport_instagram_trackingmodel_TrackedInstagramPostRealmProxyInterface {


    /**
     * Indexed because every lookup in this class filters on postId with equalTo and takes the
     * first match with findFirst; the field is not a primary key.
     */
    @Index
    private String postId;

    /**
     * Copied straight from the API post on each update, and then summed into engagementCount.
     */
    private int likeCount;
    private int commentCount;
    /**
     * Copied from the API post on each update and not used in any calculation here.
     */
    private int maxNumberOfVisibleComments;

    /**
     * Derived rather than copied: commentCount plus likeCount, recomputed at the end of
     * updateWithPost.
     */
    private int engagementCount;

    /**
     * Both are stored as ints exactly as the API post returns them; no conversion happens here.
     */
    private int hasLiked;
    private int mediaOfYou;

    /**
     * updateWithPost never writes this field. It changes only through the public setter or when
     * setManagedTrackedPost copies a post into a new row.
     */
    private int recencyConstantForLikedByMe;

    private int mediaType;

    /**
     * updateWithPost never writes this; it is filled only when setManagedTrackedPost copies a post
     * into a new row.
     */
    private Date createdAt;
    /**
     * The image and video links change only when the API post supplies a value, so a missing image
     * keeps whatever record was linked before.
     */
    private TrackedInstagramImage image;
    private TrackedInstagramVideo video;
    private TrackedInstagramImage thumbnailImage;
    private TrackedInstagramImage mediumResolutionImage;
    private TrackedInstagramUser user;
    /**
     * Holds the managed activity rows returned by setManagedActivity, in the API's preview order.
     */
    private RealmList<TrackedInstagramActivity> previewComments;
    private TrackedInstagramActivity caption;


    /**
     * Private because only updateWithPost and setManagedTrackedPost set this link.
     */
    private void setMediumResolutionImage(TrackedInstagramImage mediumResolutionImage, Realm realm) {
        if(!realm.isInTransaction()){
            realm.beginTransaction();
        }
        realmSet$mediumResolutionImage(mediumResolutionImage);
    }

    /**
     * When Realm builds its managed proxy subclass, this injects the object context into the
     * instance; for a plain `new` instance the check fails and nothing happens.
     */
    public TrackedInstagramPost() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Ignores `this` and works only on the given post. No lookup is done, so the caller must pass
     * the stored row for igPost or null.
     */
    public TrackedInstagramPost createOrUpdateWithPost(TrackedInstagramPost post, InstagramPost igPost, Realm realm){
        // A null post means no row is known, so a new one is created keyed by the API postId
        // before the full update.
        if(post == null){
            // Realm's createObject needs an open write transaction, and nothing before this line
            // starts one, so the caller must have begun it.
            post = realm.createObject(TrackedInstagramPost.class);
            post.setPostId(igPost.getPostId());
            realm.insertOrUpdate(post);
        }
        post.updateWithPost(igPost,realm);
        return post;
    }

    /**
     * Looks up the row by the API post's postId instead of trusting the caller. Repeated calls for
     * the same post therefore reuse one row, unless a second row with that postId already exists,
     * in which case the first match wins.
     */
    public TrackedInstagramPost createOrUpdateWithPost(InstagramPost post,  Realm realm) {
        TrackedInstagramPost trackedPost = null;
        trackedPost = realm.where(TrackedInstagramPost.class).equalTo("postId",post.getPostId()).findFirst();
        if(trackedPost == null){
            trackedPost = realm.createObject(TrackedInstagramPost.class);
            trackedPost.setPostId(post.getPostId());
            realm.insertOrUpdate(trackedPost);
        }
        trackedPost.updateWithPost(post, realm);
        return trackedPost;
    }


    private void setpKey(String pKey) {
    }


    /**
     * Must run on the managed row, which both createOrUpdateWithPost overloads guarantee. That is
     * because `this` is handed to each activity as its target post and later resolved by postId.
     */
    private void updateWithPost(InstagramPost post, Realm realm) {

        if(post.getPrimaryKey() != null){
            setpKey(post.getPrimaryKey());
        }

        // Counts are written before anything else so that the engagement sum at the end reads the
        // new values, not the old ones.
        setLikeCount(post.getLikeCount());
        setCommentCount(post.getCommentCount());
        setMaxNumberOfVisibleComments(post.getMaxNumberOfVisibleComments(), realm);
        // Builds or updates a user record from the API author, and setManagedTrackedUser then
        // swaps it for the stored row with the same userId.
        TrackedInstagramUser user = new TrackedInstagramUser().createOrUpdateWithUser(post.getUser(), realm);
        setUser(setManagedTrackedUser(realm, user),realm);
        // Each update builds a new list for previewComments, so preview comments never build up
        // across updates.
        RealmList<TrackedInstagramActivity> comments = new RealmList<TrackedInstagramActivity>();
        // Each preview comment becomes an activity. A comment that matches the caption is flagged
        // as a caption, so it can be told apart from ordinary comments.
        for(InstagramComment comment:post.getPreviewComments()) {

            boolean isCaption = false;
            if(post.getCaption() != null)
            {
                // The match ignores case: caption id "AbC1" and comment id "abc1" give isCaption
                // true, while "abc2" gives false. With no caption, every comment keeps false.
                isCaption = post.getCaption().getCommentId().equalsIgnoreCase(comment.getCommentId());
            }
            // This post is passed as the comment's target. setManagedActivity links the stored row
            // with this post's postId.
            TrackedInstagramActivity activity = new TrackedInstagramActivity().createOrUpdateFromInstagramComment(comment, this, isCaption, realm);
            // An activity that cannot be built comes back null and is simply left out, so the list
            // can be shorter than the API's preview list.
            if(activity != null){
                comments.add(setManagedActivity(realm, activity));
                realm.insertOrUpdate(activity);
            }
        }
        // Swaps in the freshly built list, dropping links to activities that are no longer in the
        // preview.
        setPreviewComments(comments,realm);

        // The caption is also stored through its own activity and link, separate from the preview
        // list, and is always flagged as a caption.
        if(post.getCaption() != null){
            TrackedInstagramActivity caption = new TrackedInstagramActivity().createOrUpdateFromInstagramComment(post.getCaption(), this, true, realm);
            if(caption!= null){
                TrackedInstagramActivity managedCaption = setManagedCaption(realm, caption);
                setCaption(managedCaption, realm);
            }
        }
        setMediaType(post.getMediaType(), realm);
        setMediaOfYou(post.getMediaOfYou(), realm);
        // Each media record is rebuilt from the API object and linked only when present. A null
        // from the API leaves the old link untouched rather than clearing it.
        if(post.getImage() != null){
            TrackedInstagramImage trackedInstagramImage = new TrackedInstagramImage().createOrUpdateFromInstagramImage(post.getImage(), realm);
            setImage(trackedInstagramImage, realm);
        }
        if(post.getThumbnailImage() != null){
            TrackedInstagramImage trackedInstagramImage = new TrackedInstagramImage().createOrUpdateFromInstagramImage(post.getThumbnailImage(), realm);
            setThumbnailImage(trackedInstagramImage, realm);
        }
        if(post.getMediumResolutionImage() != null){
            TrackedInstagramImage trackedInstagramImage = new TrackedInstagramImage().createOrUpdateFromInstagramImage(post.getMediumResolutionImage(), realm);
            setMediumResolutionImage(trackedInstagramImage, realm);
        }
        if(post.getVideo() != null){
            setVideo(new TrackedInstagramVideo().createOrUpdateWithVideo(post.getVideo(),realm), realm);
        }
        setHasLiked(post.getHasLiked(), realm);
        // The sum uses the values set at the top: 12 comments and 30 likes give 42. The int
        // addition is not range-checked.
        setEngagementCount(getCommentCount() + getLikeCount(), realm);
    }


    /**
     * Copies the caption into Realm and rewrites its fields on the managed copy. Unlike
     * setManagedActivity, the sender is assigned as passed, without a userId lookup, while the
     * target post is still resolved by postId.
     */
    private TrackedInstagramActivity setManagedCaption(Realm realm, TrackedInstagramActivity caption) {
        TrackedInstagramActivity activity = realm.copyToRealmOrUpdate(caption);
        activity.setText(caption.getText());
        activity.setCommentId(caption.getCommentId());
        activity.setActivityType(caption.getActivityType());
        activity.setCreatedAt(caption.getCreatedAt());
        activity.setAddedAt(caption.getAddedAt());
        activity.setDeletedAt(caption.getDeletedAt(), realm);
        activity.setRecencyConstant(caption.getRecencyConstant(), realm);
        activity.setCaption(caption.isCaption(), realm);
        activity.setFromUser(caption.getFromUser(), realm);
        // Points the stored caption at the stored post row with the same postId, so it links to a
        // managed object rather than an unmanaged instance.
        TrackedInstagramPost managedToPost = setManagedTrackedPost(realm, caption.getToPost());
        activity.setToPost(managedToPost, realm);

        return activity;
    }

    /**
     * Stores the activity with copyToRealmOrUpdate, then rewrites its fields on the returned
     * object. The sender is resolved to the stored user row by userId, and the target post to the
     * stored row by postId.
     */
    private TrackedInstagramActivity setManagedActivity(Realm realm, TrackedInstagramActivity activity) {
        // copyToRealmOrUpdate returns the managed object. All following writes target that
        // returned object, not the unmanaged input.
        TrackedInstagramActivity trackedInstagramActivity = realm.copyToRealmOrUpdate(activity);
        trackedInstagramActivity.setText(activity.getText());
        trackedInstagramActivity.setCommentId(activity.getCommentId());
        trackedInstagramActivity.setActivityType(activity.getActivityType());
        trackedInstagramActivity.setCreatedAt(activity.getCreatedAt());
        trackedInstagramActivity.setAddedAt(activity.getAddedAt());
        trackedInstagramActivity.setDeletedAt(activity.getDeletedAt(), realm);
        trackedInstagramActivity.setRecencyConstant(activity.getRecencyConstant(), realm);
        trackedInstagramActivity.setCaption(activity.isCaption(), realm);
        // Resolving the sender first keeps each activity pointing at the single stored user row
        // for that userId.
        TrackedInstagramUser trackedInstagramUser = setManagedTrackedUser(realm, activity.getFromUser());
        trackedInstagramActivity.setFromUser(trackedInstagramUser, realm);
        TrackedInstagramPost trackedInstagramPost = setManagedTrackedPost(realm, activity.getToPost());
        trackedInstagramActivity.setToPost(trackedInstagramPost, realm);
        return trackedInstagramActivity;
    }

    /**
     * Returns the stored row with the post's postId. Otherwise adds a new TrackedInstagramPost row
     * through createObject, even for null input. In that case the new row is returned with all
     * fields at their defaults.
     */
    private TrackedInstagramPost setManagedTrackedPost(Realm realm, TrackedInstagramPost post) {

        // Looking up by postId first means a target post that is already stored is reused as-is,
        // and none of its fields are overwritten here.
        TrackedInstagramPost storedPost = post == null ? null : realm.where(TrackedInstagramPost.class).equalTo("postId", post.getPostId()).findFirst();
        if(storedPost != null) {
            return storedPost;
        }
        // A new row is created even when post is null. That keeps the caller's setToPost from
        // receiving null.
        TrackedInstagramPost trackedInstagramPost = realm.createObject(TrackedInstagramPost.class);
        if(post == null)   {
            return trackedInstagramPost;
        }
        trackedInstagramPost.setPostId(post.getPostId());
        trackedInstagramPost.setpKey(post.getpKey());
        trackedInstagramPost.setCreatedAt(post.getCreatedAt());

        trackedInstagramPost.setLikeCount(post.getLikeCount());
        trackedInstagramPost.setCommentCount(post.getCommentCount());
        trackedInstagramPost.setMaxNumberOfVisibleComments(post.getMaxNumberOfVisibleComments(),realm);
        trackedInstagramPost.setEngagementCount(post.getEngagementCount(), realm);

        trackedInstagramPost.setHasLiked(post.getHasLiked(), realm);
        trackedInstagramPost.setMediaOfYou(post.getMediaOfYou(), realm);
        trackedInstagramPost.setMediaType(post.getMediaType(), realm);

        // Object links are copied by reference from the given post. Unlike updateWithPost, no
        // image, user or activity is resolved to stored rows first.
        trackedInstagramPost.setImage(post.getImage(), realm);
        trackedInstagramPost.setThumbnailImage(post.getThumbnailImage(), realm);
        trackedInstagramPost.setMediumResolutionImage(post.getMediumResolutionImage(), realm);

        trackedInstagramPost.setCaption(post.getCaption(), realm);

        trackedInstagramPost.setPreviewComments(post.getPreviewComments(),realm);

        trackedInstagramPost.setUser(post.getUser(),realm);
        trackedInstagramPost.setVideo(post.getVideo(), realm);
        trackedInstagramPost.setRecencyConstantForLikedByMe(post.getRecencyConstantForLikedByMe(), realm);
        return trackedInstagramPost;
    }

    /**
     * For a null user, returns null. A user with no stored row of its userId is copied into a new
     * row; otherwise the stored row with the same userId is returned.
     */
    private TrackedInstagramUser setManagedTrackedUser(Realm realm, TrackedInstagramUser trackedInstagramUser) {
        // The lookup key is userId. For an existing row nothing below runs, so the stored user's
        // fields are not refreshed from the given object.
        TrackedInstagramUser trackedUser = trackedInstagramUser == null ? null : realm.where(TrackedInstagramUser.class).equalTo("userId", trackedInstagramUser.getUserId()).findFirst();
        // Only a non-null user with no stored match reaches this branch. It creates a row and
        // copies each listed field into it one by one.
        if(trackedInstagramUser != null && trackedUser == null){
            trackedUser = realm.createObject(TrackedInstagramUser.class);
            trackedUser.setUserId(trackedInstagramUser.getUserId(), realm);
            trackedUser.setiFollow(trackedInstagramUser.getiFollow(), realm);
            trackedUser.setRecencyConstant(trackedInstagramUser.getRecencyConstant(), realm);
            trackedUser.setBlockedMeAt(trackedInstagramUser.getBlockedMeAt(), realm);
            trackedUser.setCommentsAndLikesToMe(trackedInstagramUser.getCommentsAndLikesToMe(), realm);
            trackedUser.setCommentsToMe(trackedInstagramUser.getCommentsToMe(), realm);
            trackedUser.setFollowedByMeAt(trackedInstagramUser.getFollowedByMeAt(),realm);
            trackedUser.setFollowedMeAt(trackedInstagramUser.getFollowedMeAt(), realm);
            trackedUser.setFollowerCount(trackedInstagramUser.getFollowerCount(), realm);
            trackedUser.setUsername(trackedInstagramUser.getUsername(), realm);
            trackedUser.setUnfollowedMeAt(trackedInstagramUser.getUnfollowedMeAt(), realm);
            trackedUser.setUnfollowedByMeAt(trackedInstagramUser.getUnfollowedByMeAt(), realm);
            trackedUser.setFollowingCount(trackedInstagramUser.getFollowingCount(), realm);
            trackedUser.setFollowsMe(trackedInstagramUser.getFollowsMe(), realm);
            trackedUser.setMediaCount(trackedInstagramUser.getMediaCount(), realm);
            trackedUser.setHighResolutionProfilePicUrl(trackedInstagramUser.getHighResolutionProfilePicUrl(), realm);
            trackedUser.setIsPrivate(trackedInstagramUser.getIsPrivate(), realm);
            trackedUser.setLikedByMeRecencyConstant(trackedInstagramUser.getLikedByMeRecencyConstant(), realm);
            trackedUser.setFullname(trackedInstagramUser.getFullname(), realm);
            trackedUser.setLikesFromMe(trackedInstagramUser.getLikesFromMe(), realm);
            trackedUser.setLikesToMe(trackedInstagramUser.getLikesToMe(), realm);
            trackedUser.setOutgoingRequest(trackedInstagramUser.getOutgoingRequest(), realm);
        }
        return trackedUser;
    }
    /**
     * Public read of the key that every lookup in this class filters on.
     */
    public String getPostId() {
        return realmGet$postId();
    }

    /**
     * Unlike the setters that take a Realm, this opens no transaction. On a managed row it must be
     * called inside an already open write, as happens after createObject.
     */
    private void setPostId(String postId) {
        realmSet$postId(postId);
    }

    public int getLikeCount() {
        return realmGet$likeCount();
    }
    /**
     * Returns the postId value; setManagedTrackedPost passes it on to setpKey.
     */
    private String getpKey(){
        return realmGet$postId();
    }

    /**
     * Opens no transaction. In updateWithPost it runs before any setter that would start one, so a
     * managed row needs the caller's transaction to be open already.
     */
    private void setLikeCount(int likeCount) {
        realmSet$likeCount(likeCount);
    }

    public int getCommentCount() {
        return realmGet$commentCount();
    }

    private void setCommentCount(int commentCount) {
        realmSet$commentCount(commentCount);
    }

    private int getMaxNumberOfVisibleComments() {
        return realmGet$maxNumberOfVisibleComments();
    }

    /**
     * Starts a write only when none is open and never commits. Any number of these calls in a row
     * therefore share the caller's single transaction.
     */
    private void setMaxNumberOfVisibleComments(int maxNumberOfVisibleComments, Realm realm) {
        if(!realm.isInTransaction()){
            realm.beginTransaction();
        }
        realmSet$maxNumberOfVisibleComments(maxNumberOfVisibleComments);
    }

    private int getEngagementCount() {
        return realmGet$engagementCount();
    }

    private void setEngagementCount(int engagementCount, Realm realm) {
        if(!realm.isInTransaction()){
            realm.beginTransaction();
        }
        realmSet$engagementCount(engagementCount);
    }

    public int getHasLiked() {
        return realmGet$hasLiked();
    }

    /**
     * One of the public setters, so code outside this class can change the like flag. It follows
     * the same rule: it begins a transaction if needed and leaves committing to the caller.
     */
    public void setHasLiked(int hasLiked, Realm realm) {
        if(!realm.isInTransaction()){
            realm.beginTransaction();
        }
        realmSet$hasLiked(hasLiked);
    }

    private int getMediaOfYou() {
        return realmGet$mediaOfYou();
    }

    private void setMediaOfYou(int mediaOfYou, Realm realm) {
        if(!realm.isInTransaction()){
            realm.beginTransaction();
        }
        realmSet$mediaOfYou(mediaOfYou);
    }

    private int getMediaType() {
        return realmGet$mediaType();
    }

    private void setMediaType(int mediaType, Realm realm) {
        if(!realm.isInTransaction()){
            realm.beginTransaction();
        }
        realmSet$mediaType(mediaType);
    }

    private Date getCreatedAt() {
        return realmGet$createdAt();
    }

    /**
     * Opens no transaction, like setPostId; its only caller, setManagedTrackedPost, runs after
     * createObject inside an open write.
     */
    private void setCreatedAt(Date createdAt) {
        realmSet$createdAt(createdAt);
    }

    public TrackedInstagramImage getImage() {
        return realmGet$image();
    }

    private void setImage(TrackedInstagramImage image, Realm realm) {
        if(!realm.isInTransaction()){
            realm.beginTransaction();
        }
        realmSet$image(image);
    }

    private TrackedInstagramVideo getVideo() {
        return realmGet$video();
    }

    private void setVideo(TrackedInstagramVideo video, Realm realm) {
        if(!realm.isInTransaction()){
            realm.beginTransaction();
        }
        realmSet$video(video);
    }

    private TrackedInstagramImage getThumbnailImage() {
        return realmGet$thumbnailImage();
    }

    private void setThumbnailImage(TrackedInstagramImage thumbnailImage, Realm realm) {
        if(!realm.isInTransaction()){
            realm.beginTransaction();
        }
        realmSet$thumbnailImage(thumbnailImage);
    }

    public TrackedInstagramUser getUser() {
        return realmGet$user();
    }

    private void setUser(TrackedInstagramUser user, Realm realm) {
        if(!realm.isInTransaction()){
            realm.beginTransaction();
        }
        realmSet$user(user);
    }

    public RealmList<TrackedInstagramActivity> getPreviewComments() {
        return realmGet$previewComments();
    }

    /**
     * Replaces the whole list reference instead of appending to it, which is why earlier preview
     * comments do not carry over.
     */
    private void setPreviewComments(RealmList<TrackedInstagramActivity> previewComments, Realm realm) {
        if(!realm.isInTransaction()){
            realm.beginTransaction();
        }
        realmSet$previewComments(previewComments);
    }

    public TrackedInstagramActivity getCaption() {
        return realmGet$caption();
    }

    private void setCaption(TrackedInstagramActivity caption, Realm realm) {
        if(!realm.isInTransaction()){
            realm.beginTransaction();
        }
        realmSet$caption(caption);
    }

    private TrackedInstagramImage getMediumResolutionImage() {
        return realmGet$mediumResolutionImage();
    }

    public int getRecencyConstantForLikedByMe() {
        return realmGet$recencyConstantForLikedByMe();
    }

    /**
     * Public so other code can record this value, which updateWithPost itself never computes. It
     * begins a transaction when none is open and leaves it open.
     */
    public void setRecencyConstantForLikedByMe(int recencyConstantForLikedByMe, Realm realm)
    {   if(!realm.isInTransaction())
        {
            realm.beginTransaction();
        }
        realmSet$recencyConstantForLikedByMe(recencyConstantForLikedByMe);
    }
    /**
     * The realmGet$ methods read the plain instance fields. The getters above call them rather
     * than touching the fields directly, so field access stays in one place.
     */
    @Override
    public String realmGet$postId() {
        return this.postId;
    }

    @Override
    public int realmGet$likeCount() {
        return this.likeCount;
    }

    @Override
    public int realmGet$commentCount() {
        return this.commentCount;
    }

    @Override
    public int realmGet$maxNumberOfVisibleComments() {
        return this.maxNumberOfVisibleComments;
    }

    @Override
    public int realmGet$engagementCount() {
        return this.engagementCount;
    }

    @Override
    public int realmGet$hasLiked() {
        return this.hasLiked;
    }

    @Override
    public int realmGet$mediaOfYou() {
        return this.mediaOfYou;
    }

    @Override
    public int realmGet$recencyConstantForLikedByMe() {
        return this.recencyConstantForLikedByMe;
    }

    @Override
    public int realmGet$mediaType() {
        return this.mediaType;
    }

    @Override
    public Date realmGet$createdAt() {
        return this.createdAt;
    }

    @Override
    public TrackedInstagramImage realmGet$image() {
        return this.image;
    }

    @Override
    public TrackedInstagramVideo realmGet$video() {
        return this.video;
    }

    @Override
    public TrackedInstagramImage realmGet$thumbnailImage() {
        return this.thumbnailImage;
    }

    @Override
    public TrackedInstagramImage realmGet$mediumResolutionImage() {
        return this.mediumResolutionImage;
    }

    @Override
    public TrackedInstagramUser realmGet$user() {
        return this.user;
    }

    @Override
    public RealmList<TrackedInstagramActivity> realmGet$previewComments() {
        return this.previewComments;
    }

    @Override
    public TrackedInstagramActivity realmGet$caption() {
        return this.caption;
    }

    /**
     * The realmSet$ methods assign the plain instance fields. The setters above add the
     * transaction check before calling them, and these methods do no checks of their own.
     */
    @Override
    public void realmSet$postId(String postId) {
        this.postId = postId;
    }

    @Override
    public void realmSet$likeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    @Override
    public void realmSet$commentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    @Override
    public void realmSet$maxNumberOfVisibleComments(int maxNumberOfVisibleComments) {
        this.maxNumberOfVisibleComments = maxNumberOfVisibleComments;
    }

    @Override
    public void realmSet$engagementCount(int engagementCount) {
        this.engagementCount = engagementCount;
    }

    @Override
    public void realmSet$hasLiked(int hasLiked) {
        this.hasLiked = hasLiked;
    }

    @Override
    public void realmSet$mediaOfYou(int mediaOfYou) {
        this.mediaOfYou = mediaOfYou;
    }

    @Override
    public void realmSet$recencyConstantForLikedByMe(int recencyConstantForLikedByMe) {
        this.recencyConstantForLikedByMe = recencyConstantForLikedByMe;
    }

    @Override
    public void realmSet$mediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    @Override
    public void realmSet$createdAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$image(TrackedInstagramImage image) {
        this.image = image;
    }

    @Override
    public void realmSet$video(TrackedInstagramVideo video) {
        this.video = video;
    }

    @Override
    public void realmSet$thumbnailImage(TrackedInstagramImage thumbnailImage) {
        this.thumbnailImage = thumbnailImage;
    }

    @Override
    public void realmSet$mediumResolutionImage(TrackedInstagramImage mediumResolutionImage) {
        this.mediumResolutionImage = mediumResolutionImage;
    }

    @Override
    public void realmSet$user(TrackedInstagramUser user) {
        this.user = user;
    }

    /**
     * Stores the given list reference itself. The setPreviewComments callers pass a freshly built
     * list or one taken from another post.
     */
    @Override
    public void realmSet$previewComments(RealmList<TrackedInstagramActivity> previewComments) {
        this.previewComments = previewComments;
    }

    @Override
    public void realmSet$caption(TrackedInstagramActivity caption) {
        this.caption = caption;
    }

}
