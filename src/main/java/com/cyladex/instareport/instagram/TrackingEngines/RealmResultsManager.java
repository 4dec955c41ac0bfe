package com.cyladex.instareport.instagram.TrackingEngines;

import com.cyladex.instareport.instagram.trackingmodel.StalkersInstagramUser;
import com.cyladex.instareport.instagram.trackingmodel.TrackedInstagramActivity;
import com.cyladex.instareport.instagram.trackingmodel.TrackedInstagramPost;
import com.cyladex.instareport.instagram.trackingmodel.TrackedInstagramPostForTaggedPhoto;
import com.cyladex.instareport.instagram.trackingmodel.TrackedInstagramUser;
import com.cyladex.instareport.utils.MyApplication;
import com.cyladex.instareport.utils.SharePref;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Date;

/**
 * Read-only query helper over the local Realm. Each method builds a fresh query and returns the
 * live RealmResults or numbers computed from them. Nothing here writes to the database.
 */
public class RealmResultsManager {

    public static RealmResultsManager instance;

    public Realm realm = null;

    /**
     * Created on the first call and reused afterwards, so every caller shares one manager and one
     * cached Realm.
     */
    public static RealmResultsManager getInstance() {
        if(instance==null){
            instance = new RealmResultsManager();
        }
        return instance;
    }

    /**
     * The Realm is fetched once and then reused for every later query. Realm instances are bound
     * to the thread that opened them, so calls should come from that same thread.
     */
    public Realm getRealm() {
        if(realm==null)
            this.realm = MyApplication.getRealm();
        return realm;
    }

    /**
     * Returns every user in database
     */
    public RealmResults<TrackedInstagramUser> getAllUsers() {
        // distinct on userId keeps one row per user, so duplicate rows for the same user are
        // counted once.
        RealmResults<TrackedInstagramUser> results = getRealm().where(TrackedInstagramUser.class).distinct("userId").findAll();
        return results;
    }

    // ***************************************************
    // GENERAL USER LIST QUERIES
    // ***************************************************

    /**
     * Gets all users which follow logged in user
     */
    public RealmResults<TrackedInstagramUser> getFollowers(){
        RealmResults<TrackedInstagramUser> results = getRealm().where(TrackedInstagramUser.class).equalTo("followsMe",true).distinct("userId").findAll();
        return results;
    }
    /**
     * Gets all users which logged in user follows
     */
    public RealmResults<TrackedInstagramUser> getFollowings(){
        RealmResults<TrackedInstagramUser> results = getRealm().where(TrackedInstagramUser.class).equalTo("iFollow",true).distinct("userId").findAll();
        return results;
    }
    /**
     * Gets all users which logged in user follows and which follow logged in user
     */
    public RealmResults<TrackedInstagramUser> getMutualFriends(){
        RealmResults<TrackedInstagramUser> results = getRealm().where(TrackedInstagramUser.class).equalTo("followsMe",true).equalTo("iFollow",true).distinct("userId").findAll();
        return results;
    }
    /**
     * Gets all users which logged in user follows but which do not follow logged in user
     */
    public RealmResults<TrackedInstagramUser> getNonfollowers(){
        RealmResults<TrackedInstagramUser> resultsAll = getRealm().where(TrackedInstagramUser.class).equalTo("followsMe",false).equalTo("iFollow",true).distinct("userId").findAll();
        return resultsAll;
    }
    /**
     * Gets all users which follow logged in user but which logged in user does not follow
     */
    public RealmResults<TrackedInstagramUser> getNonfollowings(){
        RealmResults<TrackedInstagramUser> resultsAll = getRealm().where(TrackedInstagramUser.class).equalTo("followsMe",true).equalTo("iFollow",false).distinct("userId").findAll();
        return resultsAll;
    }
    /**
     * Gets ALL blocked users and sort it in descending order of the time they blocked me at
     */
    public RealmResults<TrackedInstagramUser> getBlocked(){
        // The (Date) cast picks the Date overload of notEqualTo, because a bare null would match
        // several overloads. Because of this filter, every returned row has a non-null
        // blockedMeAt.
        RealmResults<TrackedInstagramUser> results = getRealm().where(TrackedInstagramUser.class).notEqualTo("blockedMeAt",(Date)null).sort("blockedMeAt", Sort.DESCENDING).distinct("userId").findAll();
        return results;
    }
    /**
     * Gets Blocked users that have blocked me since the last fetch
     */
    public RealmResults<TrackedInstagramUser> getBlockedNews(Date date){
        // The cutoff is LAST_FETCHED_TIME read as epoch milliseconds. greaterThan is strict, so a
        // block stamped exactly at that instant is left out, while the counting loops below
        // include it.
        Date lastFetchedAt = new Date(SharePref.getLongPreference(SharePref.LAST_FETCHED_TIME));
        RealmResults<TrackedInstagramUser> results = getRealm().where(TrackedInstagramUser.class).greaterThan("blockedMeAt",lastFetchedAt).sort("blockedMeAt", Sort.DESCENDING).distinct("userId").findAll();
        return results;
    }

    /**
     * Get unfollowers
     */
    public RealmResults<TrackedInstagramUser> getUnfollowers(){
        // Users who also blocked me are excluded, so a block does not show up a second time as an
        // unfollow. Every row has a non-null unfollowedMeAt.
        RealmResults<TrackedInstagramUser> results = getRealm().where(TrackedInstagramUser.class).notEqualTo("unfollowedMeAt",(Date)null).equalTo("blockedMeAt",(Date)null).sort("unfollowedMeAt", Sort.DESCENDING).distinct("userId").findAll();
        return results;
    }
    public RealmResults<TrackedInstagramUser> getNewfollowers(){
        // Keeps users with a followedMeAt stamp and neither a block nor an unfollow stamp. Every
        // row has a non-null followedMeAt.
        RealmResults<TrackedInstagramUser> results = getRealm().where(TrackedInstagramUser.class).notEqualTo("followedMeAt",(Date)null).equalTo("blockedMeAt",(Date)null).equalTo("unfollowedMeAt",(Date)null).sort("followedMeAt", Sort.DESCENDING).distinct("userId").findAll();
        return results;
    }

    /**
     * Get unfollowers that have Unfollowed me since the last fetch
     */
    public RealmResults<TrackedInstagramUser> getNewLostFollowers2(Date date){
        Date lastFetchedAt = new Date(SharePref.getLongPreference(SharePref.LAST_FETCHED_TIME));
        RealmResults<TrackedInstagramUser> results = getRealm().where(TrackedInstagramUser.class).greaterThan("unfollowedMeAt",lastFetchedAt).equalTo("blockedMeAt",(Date)null).sort("unfollowedMeAt", Sort.DESCENDING).distinct("userId").findAll();
        return results;
    }

    /**
     * Get followers that have followed me since the last fetch
     */
    public RealmResults<TrackedInstagramUser> getNewfollowers2(Date date){
        Date lastFetchedAt = new Date(SharePref.getLongPreference(SharePref.LAST_FETCHED_TIME));
        // This uses the current followsMe flag rather than a null unfollowedMeAt, unlike
        // getNewfollowers.
        RealmResults<TrackedInstagramUser> results = getRealm().where(TrackedInstagramUser.class).greaterThan("followedMeAt",lastFetchedAt).equalTo("blockedMeAt",(Date)null).equalTo("followsMe",true).sort("followedMeAt", Sort.DESCENDING).distinct("userId").findAll();
        return results;
    }

    public RealmResults<TrackedInstagramUser> getSelectedUnfollowers(){
        RealmResults<TrackedInstagramUser> results = getRealm().where(TrackedInstagramUser.class).notEqualTo("unfollowedMeAt",(Date)null).equalTo("blockedMeAt",(Date)null).sort("unfollowedMeAt", Sort.DESCENDING).distinct("userId").findAll();
        return results;
    }

    public RealmResults<TrackedInstagramUser> getSelectedNewfollowers(){
        RealmResults<TrackedInstagramUser> results = getRealm().where(TrackedInstagramUser.class).notEqualTo("followedMeAt",(Date)null).equalTo("blockedMeAt",(Date)null).equalTo("unfollowedMeAt",(Date)null).sort("followedMeAt", Sort.DESCENDING).distinct("userId").findAll();
        return results;
    }

    public RealmResults<TrackedInstagramUser> getAllUsersWithFilter(String unfollowerFilter) {
        RealmResults<TrackedInstagramUser> results = getRealm().where(TrackedInstagramUser.class).distinct("userId").findAll();
        return results;
    }

    /**
     * Gets every stored profile viewer, newest createdAt first
     */
    public RealmResults<StalkersInstagramUser> getStalkerList(){
        RealmResults<StalkersInstagramUser> results = getRealm().where(StalkersInstagramUser.class).sort("createdAt", Sort.DESCENDING).findAll();
        return results;
    }

    public RealmResults<TrackedInstagramUser> getFollowingsForStalkers(){
        // The filter is on iFollow, but ordering is by when each user followed me, newest first.
        RealmResults<TrackedInstagramUser> results = getRealm().where(TrackedInstagramUser.class).equalTo("iFollow",true).sort("followedMeAt", Sort.DESCENDING).distinct("userId").findAll();
        return results;
    }

    // ***************************************************
    // INSIGHTS QUERIES
    // ***************************************************


    /**
     * Gets my most popular medias
     */
    public RealmResults<TrackedInstagramPost> getInsightsMostPopularMedia(){
        // Only posts whose user.userId equals the string stored under this preference key.
        // distinct on postId keeps one row per post.
        RealmResults<TrackedInstagramPost> results = getRealm().where(TrackedInstagramPost.class).equalTo("user.userId", SharePref.getPreference(SharePref.USER_ID)).sort("engagementCount", Sort.DESCENDING).distinct("postId").findAll();
        return results;
    }

    public RealmResults<TrackedInstagramPost> getInsightsMostLikedMedia(){
        RealmResults<TrackedInstagramPost> results = getRealm().where(TrackedInstagramPost.class).equalTo("user.userId", SharePref.getPreference(SharePref.USER_ID)).sort("likeCount", Sort.DESCENDING).distinct("postId").findAll();
        return results;
    }

    public RealmResults<TrackedInstagramPost> getInsightsMostCommentedMedia(){
        RealmResults<TrackedInstagramPost> results = getRealm().where(TrackedInstagramPost.class).equalTo("user.userId", SharePref.getPreference(SharePref.USER_ID)).sort("commentCount", Sort.DESCENDING).distinct("postId").findAll();
        return results;
    }

    /**
     * Get unfollowers
     */
    public RealmResults<TrackedInstagramUser> getInsightsAllLostFollowers(){
        RealmResults<TrackedInstagramUser> results = getRealm().where(TrackedInstagramUser.class).notEqualTo("unfollowedMeAt",(Date)null).sort("unfollowedMeAt", Sort.DESCENDING).distinct("userId").findAll();
        return results;
    }
    /**
     * Get users unfollowed by me
     */
    public RealmResults<TrackedInstagramUser> getInsightsUsersUnfollowedByMe(){
        RealmResults<TrackedInstagramUser> results = getRealm().where(TrackedInstagramUser.class).notEqualTo("unfollowedByMeAt",(Date)null).sort("unfollowedByMeAt", Sort.DESCENDING).distinct("userId").findAll();
        return results;
    }

    public RealmResults<TrackedInstagramUser> getInsightsMySecretAdmirers(){
        // greaterThan 3 means at least 4 likes. notEqualTo true rather than equalTo false keeps
        // every row whose followsMe is anything other than true.
        RealmResults<TrackedInstagramUser> results = getRealm().where(TrackedInstagramUser.class)
                .greaterThan("likesToMe",3)
                .notEqualTo("userId", SharePref.getPreference(SharePref.USER_ID))
                .notEqualTo("followsMe",true)
                .distinct("userId").findAll();
        return results;
    }

    // ***************************************************
    // ENGAGEMENT LIST QUERIES
    // ***************************************************

    /**
     * Get the users which have liked my media, sorted by most likes.
     */
    public RealmResults<TrackedInstagramUser> getEngagementListMostLikesToMe(){
        RealmResults<TrackedInstagramUser> results = getRealm().where(TrackedInstagramUser.class)
                .greaterThan("likesToMe",0)
                            .notEqualTo("userId", SharePref.getPreference(SharePref.USER_ID))
                            .sort("likesToMe", Sort.DESCENDING).distinct("userId").findAll();
        return results;
    }
    /**
     * Get the followers which have liked my media, sorted by least likes.
     */
    public RealmResults<TrackedInstagramUser> getEngagementListLeastLikesToMe(){
        // Followers with at least one like, fewest likes first.
        RealmResults<TrackedInstagramUser> results = getRealm().where(TrackedInstagramUser.class).greaterThan("likesToMe",0).equalTo("followsMe",true).sort("likesToMe", Sort.ASCENDING).distinct("userId").findAll();
        return results;
    }
    /**
     * Get the followers which have commented on my media, sorted by most comments.
     */
    public RealmResults<TrackedInstagramUser> getEngagementListMostCommentsToMe(){
        RealmResults<TrackedInstagramUser> results = getRealm().where(TrackedInstagramUser.class)
                .greaterThan("commentsToMe",0)
                                                                .equalTo("followsMe",true)
                                                                .notEqualTo("userId", SharePref.getPreference(SharePref.USER_ID))
                                                                .sort("commentsToMe", Sort.DESCENDING).distinct("userId").findAll();
        return results;
    }
    /**
     * Get the followers which have commented on my media, sorted by least comments.
     */
    public RealmResults<TrackedInstagramUser> getEngagementListLeastCommentsToMe(){
        RealmResults<TrackedInstagramUser> results = getRealm().where(TrackedInstagramUser.class).greaterThan("commentsToMe",0).equalTo("followsMe",true).notEqualTo("userId", SharePref.getPreference(SharePref.USER_ID)).sort("commentsToMe", Sort.ASCENDING).distinct("userId").findAll();
        return results;
    }


    /**
     * Get the users which have liked or commented a lot on my media, sorted by highest combined comments and likes
     */
    public RealmResults<TrackedInstagramUser> getEngagementListMostCommentsAndLikesToMe(){
        // Users with a non-zero combined score, highest first. Rows whose userId equals the stored
        // preference value are dropped.
        RealmResults<TrackedInstagramUser> results = getRealm().where(TrackedInstagramUser.class)
                .greaterThan("commentsAndLikesToMe",0)
                                                            .notEqualTo("userId", SharePref.getPreference(SharePref.USER_ID))
                                                            .sort("commentsAndLikesToMe", Sort.DESCENDING)
                                                            .distinct("userId").findAll();
        return results;


    }

    /*
    Get the users liked by me that I do not follow
     */
    public RealmResults<TrackedInstagramUser> getEngagementUsersILikeButDontFollow() {
        RealmResults<TrackedInstagramUser> results = getRealm().where(TrackedInstagramUser.class)
                .greaterThan("likesFromMe",0)
                .notEqualTo("iFollow",true)
                .distinct("userId").findAll();
        return results;
    }

    /**
     * Get the users which have neither liked nor commented on my media
     */
    public RealmResults<TrackedInstagramUser> getEngagementListNoCommentsOrLikesToMe(){
        RealmResults<TrackedInstagramUser> results = getRealm().where(TrackedInstagramUser.class)
                .equalTo("commentsAndLikesToMe",0)
                .notEqualTo("userId", SharePref.getPreference(SharePref.USER_ID))
                .distinct("userId").findAll();
        return results;
    }

    public RealmResults<TrackedInstagramUser> getEngagementListMyRecentFavouriteUsers() {
        // Zero is excluded, and the smallest positive likedByMeRecencyConstant comes first.
        RealmResults<TrackedInstagramUser> results = getRealm().where(TrackedInstagramUser.class).
                greaterThan("likedByMeRecencyConstant",0)
                                                                .notEqualTo("userId", SharePref.getPreference(SharePref.USER_ID))
                                                                .sort("likedByMeRecencyConstant", Sort.ASCENDING).distinct("userId").findAll();
        return results;
    }

    public RealmResults<TrackedInstagramUser> getEngagementMyBestFriends() {
        // greaterThan 10 means a combined count of 11 or more, highest first.
        RealmResults<TrackedInstagramUser> results = getRealm().where(TrackedInstagramUser.class)
                .greaterThan("commentsAndLikesToMe", 10)
                .notEqualTo("userId", SharePref.getPreference(SharePref.USER_ID))
                .sort("commentsAndLikesToMe", Sort.DESCENDING).distinct("userId").findAll();
        return results;
    }

    // ***************************************************
    // OVERVIEW DASHBOARD QUERIES
    // ***************************************************
    /**
     * Average comments per photo of logged in user
     */
    public float getCommentsPerPhotoCount(){
        // Restricted to mediaType 1 and to posts owned by the stored user id, one row per postId.
        RealmResults<TrackedInstagramPost> posts = getRealm().where(TrackedInstagramPost.class).equalTo("user.userId", SharePref.getPreference(SharePref.USER_ID)).equalTo("mediaType", 1).distinct("postId").findAll();
        // Without this guard, an empty result would give 0f/0, which is NaN rather than 0.
        if(posts.size()==0)
            return 0.0f;
        // Mean comments per post, e.g. 3 posts with 4, 5 and 9 comments give 18 / 3 = 6.0.
        return posts.sum("commentCount").floatValue()/posts.size();
    }
    public float getLikesPerPhotosCount(){
        RealmResults<TrackedInstagramPost> posts = getRealm().where(TrackedInstagramPost.class).equalTo("user.userId", SharePref.getPreference(SharePref.USER_ID)).equalTo("mediaType", 1).distinct("postId").findAll();
        if(posts.size()==0)
            return 0.0f;
        return posts.sum("likeCount").floatValue()/posts.size();
    }
    public int getTotalPhotosCount(){
        RealmResults<TrackedInstagramPost> posts = getRealm().where(TrackedInstagramPost.class).equalTo("user.userId", SharePref.getPreference(SharePref.USER_ID)).equalTo("mediaType", 1).distinct("postId").findAll();
        if(posts.size()==0)
            return 0;
        return posts.size();
    }
    public float getCommentsPerVideoCount(){
        // Same averaging as the mediaType 1 methods, but over mediaType 2.
        RealmResults<TrackedInstagramPost> posts = getRealm().where(TrackedInstagramPost.class).equalTo("user.userId", SharePref.getPreference(SharePref.USER_ID)).equalTo("mediaType", 2).distinct("postId").findAll();
        if(posts.size()==0)
            return 0.0f;
        return posts.sum("commentCount").floatValue()/posts.size();
    }
    public float getLikesPerVideoCount(){
        RealmResults<TrackedInstagramPost> posts = getRealm().where(TrackedInstagramPost.class).equalTo("user.userId", SharePref.getPreference(SharePref.USER_ID)).equalTo("mediaType", 2).distinct("postId").findAll();
        if(posts.size()==0)
            return 0;
        return posts.sum("likeCount").floatValue()/posts.size();
    }
    public int getTotalVideosCount(){
        RealmResults<TrackedInstagramPost> posts = getRealm().where(TrackedInstagramPost.class).equalTo("user.userId", SharePref.getPreference(SharePref.USER_ID)).equalTo("mediaType", 2).distinct("postId").findAll();
        if(posts.size()==0)
            return 0;
        return posts.size();
    }
    public float getCommentsPerPostCount(){
        // No mediaType filter, so the average covers every post of the stored user id.
        RealmResults<TrackedInstagramPost> posts = getRealm().where(TrackedInstagramPost.class).equalTo("user.userId", SharePref.getPreference(SharePref.USER_ID)).distinct("postId").findAll();
        if(posts.size()==0)
            return 0;
        return posts.sum("commentCount").floatValue()/posts.size();
    }
    public float getLikesPerPostCount(){
        RealmResults<TrackedInstagramPost> posts = getRealm().where(TrackedInstagramPost.class).equalTo("user.userId", SharePref.getPreference(SharePref.USER_ID)).distinct("postId").findAll();
        if(posts.size()==0)
            return 0;
        return posts.sum("likeCount").floatValue()/posts.size();
    }
    public int getTotalPostsCount(){
        RealmResults<TrackedInstagramPost> posts = getRealm().where(TrackedInstagramPost.class).equalTo("user.userId", SharePref.getPreference(SharePref.USER_ID)).distinct("postId").findAll();
        if(posts.size()==0)
            return 0;
        return posts.size();
    }

    public int getTotalLikesCount(){
        RealmResults<TrackedInstagramPost> posts = getRealm().where(TrackedInstagramPost.class).equalTo("user.userId", SharePref.getPreference(SharePref.USER_ID)).distinct("postId").findAll();
        if(posts.size()==0)
            return 0;
        // intValue() keeps only the low 32 bits, so a total above Integer.MAX_VALUE wraps around.
        return posts.sum("likeCount").intValue();

    }
    public int getTotalCommentsCount(){
        RealmResults<TrackedInstagramPost> posts = getRealm().where(TrackedInstagramPost.class).equalTo("user.userId", SharePref.getPreference(SharePref.USER_ID)).distinct("postId").findAll();
        if(posts.size()==0)
            return 0;
        return posts.sum("commentCount").intValue();
    }

    public RealmResults<TrackedInstagramUser> getInsightsMyEarliestFollowers() {
        // Same followers as getInsightsMyLatestFollowers, ordered by ascending recencyConstant
        // instead of descending.
        RealmResults<TrackedInstagramUser> resultsAll = getRealm().where(TrackedInstagramUser.class).equalTo("followsMe",true).sort("recencyConstant",Sort.ASCENDING).distinct("userId").findAll();
        return resultsAll;
    }

    public RealmResults<TrackedInstagramUser> getInsightsMyLatestFollowers() {
        RealmResults<TrackedInstagramUser> resultsAll = getRealm().where(TrackedInstagramUser.class).equalTo("followsMe",true).sort("recencyConstant",Sort.DESCENDING).distinct("userId").findAll();
        return resultsAll;
    }

    public RealmResults<TrackedInstagramActivity> getDeletedCommentsAndLikes() {
        // No distinct here, so every activity row counts, even several from one user. Every row
        // has a non-null deletedAt.
        RealmResults<TrackedInstagramActivity> results = getRealm().where(TrackedInstagramActivity.class).notEqualTo("deletedAt",(Date)null).notEqualTo("fromUser.userId", SharePref.getPreference(SharePref.USER_ID)).sort("deletedAt", Sort.DESCENDING).findAll();
        return results;
    }

    public RealmResults<TrackedInstagramPostForTaggedPhoto> getDeletedTaggedPhotos() {
        // Keeps only tagged photos with a deletedAt stamp, excluding those whose
        // trackedInstagramUser.userId equals the stored preference value.
        RealmResults<TrackedInstagramPostForTaggedPhoto> results = getRealm().where(TrackedInstagramPostForTaggedPhoto.class).notEqualTo("deletedAt",(Date)null).notEqualTo("trackedInstagramUser.userId", SharePref.getPreference(SharePref.USER_ID)).sort("deletedAt", Sort.DESCENDING).findAll();
        return results;
    }

    public int getNewDeletedTaggedPhotoCount(){
        int count = 0;
        // getInstance() returns this same shared manager, so the query runs on the cached Realm.
        RealmResults<TrackedInstagramPostForTaggedPhoto> results = getInstance().getDeletedTaggedPhotos();

        for (int i = 0; i <results.size() ; i++) {
            // getDeletedAt() is never null here because the query excludes null deletedAt. The
            // comparison is inclusive, so a deletion at exactly LAST_FETCHED_TIME counts as new.
            if(results.get(i).getDeletedAt().getTime()>= SharePref.getLongPreference(SharePref.LAST_FETCHED_TIME)){
                count++;
            }
        }

        return count;
    }

    public int getNewDeletedCommentsAndLikes() {
        int count = 0;
        RealmResults<TrackedInstagramActivity> results = getInstance().getDeletedCommentsAndLikes();

        for (int i = 0; i <results.size() ; i++) {
            // Relies on getDeletedCommentsAndLikes filtering out null deletedAt. An event at
            // exactly LAST_FETCHED_TIME counts as new.
            if(results.get(i).getDeletedAt().getTime()>= SharePref.getLongPreference(SharePref.LAST_FETCHED_TIME)){
                count++;
            }
        }

        return count;
    }

    public int getNewBlockedCount() {
        int blockedCount = 0;
        RealmResults<TrackedInstagramUser> results = getInstance().getBlocked();

        for (int i = 0; i <results.size() ; i++) {
            // getBlocked guarantees a non-null blockedMeAt. The >= comparison counts a block at
            // exactly LAST_FETCHED_TIME, unlike the strict cutoff in getBlockedNews.
            if(results.get(i).getBlockedMeAt().getTime()>= SharePref.getLongPreference(SharePref.LAST_FETCHED_TIME)){
                blockedCount++;
            }
        }

        return blockedCount;
    }

    public int getNewGainedFollowersCount() {
        int followersCount = 0;
        RealmResults<TrackedInstagramUser> results = getInstance().getNewfollowers();

        for (int i = 0; i <results.size() ; i++) {
            // getNewfollowers guarantees a non-null followedMeAt, so getTime() is safe to call
            // without a check.
            if(results.get(i).getFollowedMeAt().getTime()>= SharePref.getLongPreference(SharePref.LAST_FETCHED_TIME)){
                followersCount++;
            }
        }

        return followersCount;
    }

    public int getNewGainedFollowingsCount() {
        int followingCount = 0;
        RealmResults<TrackedInstagramUser> results = getInstance().getFollowings();

        try {
            int size = results.size();
            for (int i = 0; i <size ; i++) {
                // getFollowings does not filter on followedByMeAt, so the null check is needed
                // before getTime().
                if(results.get(i).getFollowedByMeAt()!=null&&results.get(i).getFollowedByMeAt().getTime()>= SharePref.getLongPreference(SharePref.LAST_FETCHED_TIME)){
                    followingCount++;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return followingCount;    }

    public int getNewLostFollowersCount() {
        int unfollowersCount = 0;
        RealmResults<TrackedInstagramUser> results = getInstance().getUnfollowers();

        for (int i = 0; i <results.size() ; i++) {
            // getUnfollowers guarantees a non-null unfollowedMeAt. Users who also blocked me are
            // never counted here.
            if(results.get(i).getUnfollowedMeAt().getTime()>= SharePref.getLongPreference(SharePref.LAST_FETCHED_TIME)){
                unfollowersCount++;
            }
        }

        return unfollowersCount;
    }


}
