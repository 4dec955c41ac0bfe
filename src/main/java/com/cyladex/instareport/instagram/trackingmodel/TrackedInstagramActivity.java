package com.cyladex.instareport.instagram.trackingmodel;

import com.cyladex.instareport.instagram.ApiModel.InstagramComment;
import com.cyladex.instareport.instagram.ApiModel.InstagramUser;
import com.cyladex.instareport.utils.SharePref;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * One comment or like on a tracked post. The primary key encodes the kind, so a comment and a like
 * never share a record.
 */
public class TrackedInstagramActivity extends RealmObject {

    public static String kInstagramActivityTypeComment = "comment";
    public static String kInstagramActivityTypeLike = "like";

    @PrimaryKey
    private String pk;
    private String activityType;
    private String commentId;
    private boolean isCaption;
    private Date createdAt;
    private int recencyConstant;

    private TrackedInstagramPost toPost;
    private TrackedInstagramUser fromUser;
    private String text;
    private Date deletedAt;
    private Date addedAt;

    public TrackedInstagramActivity() {
        this.deletedAt = null;
    }

    //Mark: Private methods



    public String getPrimaryKeyForCommentId(String commentId) {

        // Comment keys depend only on the comment id, e.g. id "123" gives "comment_123", so
        // fetching the same comment again updates the same record.
        return "comment_" + commentId;
    }


    private String getPrimaryKeyForLikeFromUserId(String fromUserId, String postId) {

        // One record per user and post, e.g. user "42" liking post "7" gives "like_42_7". A
        // repeated like maps to the same key and is not counted twice.
        return "like_" + fromUserId + "_" + postId;
    }

    private void updateWithComment(InstagramComment comment, Realm realm) {

        setText(comment.getText());
        setFromUser( new TrackedInstagramUser().createOrUpdateWithUser(comment.getUser(), realm) , realm );

    }

    //Mark: Access methods

    // Getters...

    public int getRecencyConstant() {
        return recencyConstant;
    }

    String getCommentId() {
        return commentId;
    }

    public boolean isCaption() {
        return isCaption;
    }

    public String getActivityType() {
        return activityType;
    }

    public String getText() {
        return text;
    }

    Date getCreatedAt() {
        return createdAt;
    }

    public Date getDeletedAt() {
        return deletedAt;
    }

    Date getAddedAt() {
        return addedAt;
    }

    public TrackedInstagramUser getFromUser() {
        return fromUser;
    }

    public String getPk() {
        return pk;
    }

    public String getPrimaryKey() {
        return pk;
    }

    public TrackedInstagramPost getToPost() {
        return toPost;
    }

    // Setters...

    public void setCaption(boolean caption, Realm realm) {
        // These Realm-aware setters begin a transaction when none is active and leave it open;
        // committing it is the caller's job.
        if(!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        isCaption = caption;
    }

    public void setDeletedAt(Date deletedAt, Realm realm) {
        if(!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        this.deletedAt = deletedAt;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    public void setRecencyConstant(int recencyConstant, Realm realm) {
        if(!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        this.recencyConstant = recencyConstant;
    }

    void setToPost(TrackedInstagramPost toPost, Realm realm) {
        if(!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        this.toPost = toPost;
    }

    public void setText(String text) {
        this.text = text;
    }

    void setFromUser(TrackedInstagramUser fromUser, Realm realm) {
        if(!realm.isInTransaction()) {
            realm.beginTransaction();
        }
        this.fromUser = fromUser;
    }

    void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    void setAddedAt(Date addedAt) {
        this.addedAt = addedAt;
    }

    // Create object
    public TrackedInstagramActivity createOrUpdateFromInstagramComment(InstagramComment instagramComment, TrackedInstagramPost post, boolean isCaption, Realm realm) {

        boolean isNewActivity = false;
        String primaryKey = getPrimaryKeyForCommentId(instagramComment.getCommentId());
        TrackedInstagramActivity trackedInstagramActivity = realm.where(TrackedInstagramActivity.class)
                .equalTo("pk", primaryKey).findFirst();

        if(trackedInstagramActivity == null) {
            isNewActivity = true;
            trackedInstagramActivity = new TrackedInstagramActivity();
            trackedInstagramActivity.setPk(primaryKey);
            // A new activity is stored at once; the fields below are set on the stored copy.
            trackedInstagramActivity = realm.copyToRealmOrUpdate(trackedInstagramActivity);
        }
        trackedInstagramActivity.updateWithComment(instagramComment, realm);
        trackedInstagramActivity.setCommentId(instagramComment.getCommentId());
        trackedInstagramActivity.setActivityType(kInstagramActivityTypeComment);
        trackedInstagramActivity.setCaption(isCaption, realm);
        trackedInstagramActivity.setToPost(post, realm);

        if (post.getUser() != null) {
            String userId = post.getUser().getUserId();
            // Counters change only the first time a comment is seen, never for captions, and only
            // when the post owner's id matches the stored user id, ignoring case.
            if (userId != null && isNewActivity &&
                    !trackedInstagramActivity.isCaption() &&
                    userId.equalsIgnoreCase(SharePref.getPreference(SharePref.USER_ID))
                    ) {
                TrackedInstagramUser fromUser = trackedInstagramActivity.getFromUser();
                // commentsToMe is raised before the total is recomputed, so the sum includes this
                // comment: 3 likes and 4 comments become 5 comments and a total of 8.
                if (fromUser != null) {
                    // Increment the 'fromUser' commentsToMe counter
                    trackedInstagramActivity.getFromUser().setCommentsToMe(trackedInstagramActivity.getFromUser().getCommentsToMe() + 1, realm);

                    // Set the comment plus like total
                    trackedInstagramActivity.getFromUser().setCommentsAndLikesToMe
                            (trackedInstagramActivity.getFromUser().getLikesToMe() + trackedInstagramActivity.getFromUser().getCommentsToMe(), realm);
                }
            }
        }
        return trackedInstagramActivity;
    }

    public TrackedInstagramActivity createOrUpdateInstagramLikeFromUser(InstagramUser instagramUser, TrackedInstagramPost post, Realm realm) {

        boolean isNewActivity = false;
        String primaryKey = getPrimaryKeyForLikeFromUserId(instagramUser.getUserId(), post.getPostId());
        TrackedInstagramActivity trackedInstagramActivity = realm.where(TrackedInstagramActivity.class)
                .equalTo("pk", primaryKey).findFirst();

        if(trackedInstagramActivity == null) {
            isNewActivity = true;
            trackedInstagramActivity = new TrackedInstagramActivity();
            trackedInstagramActivity.setPk(primaryKey);
            // Only new likes get creation and added dates; an existing like keeps its first dates.
            trackedInstagramActivity.setCreatedAt(new Date());
            trackedInstagramActivity.setAddedAt(new Date());
        }
        trackedInstagramActivity.setToPost(post, realm);
        trackedInstagramActivity.setFromUser(new TrackedInstagramUser().createOrUpdateWithUser(instagramUser, realm), realm);
        trackedInstagramActivity.setActivityType(kInstagramActivityTypeLike);

        TrackedInstagramUser fromUser = trackedInstagramActivity.getFromUser();
        // isNewActivity stops a re-fetched like from raising likesToMe again. likesToMe is raised
        // before the total, e.g. 3 likes and 4 comments give 4 likes and a total of 8.
        if (fromUser != null && isNewActivity){
            // Increment the 'fromUser' likesToMe counter
            trackedInstagramActivity.getFromUser().setLikesToMe(trackedInstagramActivity.getFromUser().getLikesToMe() + 1, realm);

            // Set the comment plus like total
            trackedInstagramActivity.getFromUser().setCommentsAndLikesToMe
                    (trackedInstagramActivity.getFromUser().getLikesToMe() + trackedInstagramActivity.getFromUser().getCommentsToMe(), realm);
        }

        // Saved after the counters change; the stored copy is returned.
        trackedInstagramActivity = realm.copyToRealmOrUpdate(trackedInstagramActivity);
        return trackedInstagramActivity;
    }


}
