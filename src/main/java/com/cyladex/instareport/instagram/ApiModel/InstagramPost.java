/*
 * Parses media JSON into InstagramPost objects through the public fromArray, which runs the
 * private fromObject on each element. fromObject reads every key only if present, and hands nested
 * parts to the sibling parsers: user to InstagramUser, caption and preview comments to
 * InstagramComment, and image candidates to InstagramImage. Most of the setters are private, so
 * these fields are written only while parsing. Pictures come from image_versions2, else
 * image_versions, else carousel_media, and each source fills a different set of image fields.
 */
package com.cyladex.instareport.instagram.ApiModel;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InstagramPost {

    private String postId, primaryKey;
    private InstagramUser user;
    private InstagramComment caption;
    private Date createdAt;
    /**
     * hasLiked and mediaOfYou hold 1 for true and 0 for false.
     */
    private int mediaType, likeCount, commentCount, hasLiked,
            maxNumberOfVisibleComments, mediaOfYou;
    private InstagramImage image, mediumResolutionImage, thumbnailImage;
    private InstagramVideo video;
    /**
     * Starts empty and is only replaced by a fromArray result, so getPreviewComments never returns
     * null.
     */
    private ArrayList<InstagramComment> previewComments = new ArrayList<>();

    /**
     * Builds a new post and leaves the instance it is called on untouched. A JSONException outside
     * the inner try blocks ends parsing, and later fields keep their defaults. Integer.parseInt
     * calls outside those blocks can throw NumberFormatException, which escapes this method.
     */
    private InstagramPost fromObject(JSONObject post){

        InstagramPost instagramPost = new InstagramPost();

        try {

            if(post.has("id")){

                instagramPost.setPostId(post.getString("id"));

            }

            if(post.has("pk")){

                instagramPost.setPrimaryKey(post.getString("pk"));

            }

            if(post.has("user")){

                InstagramUser user = new InstagramUser().fromObject(post.getJSONObject("user"));

                instagramPost.setUser(user);

            }

            if(post.has("taken_at")){

                String date = post.getString("taken_at");
                Date createdAt = new Date();
                // taken_at is in seconds since the epoch; setTime takes milliseconds.
                createdAt.setTime(Long.parseLong(date) * 1000);

                instagramPost.setCreatedAt(createdAt);

            }

            // Without media_type the post is given type 1.
            if(post.has("media_type")){

                instagramPost.setMediaType(Integer.parseInt(post.getString("media_type")));

            } else {

                instagramPost.setMediaType(1);

            }

            // Caption

            if(post.has("caption")){

                try {

                    // A JSON null caption prints as "null" and is skipped, leaving caption null.
                    // The inner catch keeps a bad caption from stopping the remaining keys.
                    if(!post.get("caption").toString().equalsIgnoreCase("null")){

                        InstagramComment instagramComment = new InstagramComment().fromObject(post.getJSONObject("caption"));

                        instagramPost.setCaption(instagramComment);

                    }

                } catch (Exception e){

                    e.printStackTrace();

                }

            }

            // Preview Comments

            if(post.has("preview_comments")){

                // getJSONArray throws when the value is not an array, such as JSON null. The inner
                // catch then leaves previewComments as the empty list.
                try {

                    if(post.get("preview_comments") != null){

                        ArrayList<InstagramComment> instagramComments = new InstagramComment().fromArray(post.getJSONArray("preview_comments"));

                        instagramPost.setPreviewComments(instagramComments);

                    }

                } catch (Exception e) {

                    e.printStackTrace();

                }

            }

            if(post.has("like_count")){

                instagramPost.setLikeCount(Integer.parseInt(post.getString("like_count")));

            }

            if(post.has("comment_count")){

                instagramPost.setCommentCount(Integer.parseInt(post.getString("comment_count")));

            }

            if(post.has("max_num_visible_preview_comments")){

                instagramPost.setMaxNumberOfVisibleComments(Integer.parseInt(post.getString("max_num_visible_preview_comments")));

            }

            // A missing photo_of_you is stored as 0.
            if(post.has("photo_of_you")){

                instagramPost.setMediaOfYou(post.getBoolean("photo_of_you") ? 1 : 0);

            } else {

                instagramPost.setMediaOfYou(0);

            }

            // Without has_liked, hasLiked keeps the int default 0.
            if(post.has("has_liked")){

                instagramPost.setHasLiked(post.getBoolean("has_liked") ? 1 : 0);

            }

            // Video Versions

            if(post.has("video_versions")){

                try {

                    // Only the first entry of video_versions is kept, and an empty array leaves
                    // video null.
                    ArrayList<InstagramVideo> instagramVideos = new InstagramVideo().fromArray(post.getJSONArray("video_versions"));

                    if(instagramVideos.size() > 0){

                        instagramPost.setVideo(instagramVideos.get(0));

                    }

                } catch (Exception e){

                    e.printStackTrace();

                }

            }

            // Images

            if(post.has("image_versions2")){

                try {

                    // Candidates are picked by position. Index 0 becomes the image and the last
                    // one the thumbnail. The medium image is index 2 when there are more than two
                    // candidates, otherwise index 0. With four candidates that gives image 0,
                    // medium 2, thumbnail 3. With one candidate all three use the same entry. An
                    // empty list leaves all three null.
                    JSONArray versions = post.getJSONObject("image_versions2").getJSONArray("candidates");

                    if(versions.length() > 0) {

                        instagramPost.setImage(new InstagramImage().fromObject(versions.getJSONObject(0)));

                        instagramPost.setThumbnailImage(new InstagramImage().fromObject(versions.getJSONObject(versions.length() - 1)));

                        if(versions.length() > 2){

                            instagramPost.setMediumResolutionImage(new InstagramImage().fromObject(versions.getJSONObject(2)));

                        } else {

                            instagramPost.setMediumResolutionImage(new InstagramImage().fromObject(versions.getJSONObject(0)));

                        }

                    }

                } catch (Exception e){

                    e.printStackTrace();

                }

            } else if(post.has("image_versions")){

                // Used only without image_versions2. The first entry becomes the image and the
                // last the thumbnail, and mediumResolutionImage stays null. A JSONException here
                // reaches the outer handler.
                JSONArray imageVersions = post.getJSONArray("image_versions");

                if(imageVersions.length() > 0){

                    instagramPost.setImage(new InstagramImage().fromObject(imageVersions.getJSONObject(0)));

                    instagramPost.setThumbnailImage(new InstagramImage().fromObject(imageVersions.getJSONObject(imageVersions.length() - 1)));

                }

            } else if(post.has("carousel_media")){

                // Used only when neither image key exists. The first candidate of the first
                // carousel item becomes both image and thumbnail, and the medium image stays null.
                // An empty carousel throws JSONException at get(0), and the outer handler then
                // returns the post with the fields already set.
                JSONArray carouselMedia = post.getJSONArray("carousel_media");

                JSONObject firstCandidate = (JSONObject)((JSONObject)carouselMedia.get(0)).getJSONObject("image_versions2").getJSONArray("candidates").get(0);

                instagramPost.setImage(new InstagramImage().fromObject(firstCandidate));

                instagramPost.setThumbnailImage(new InstagramImage().fromObject(firstCandidate));

            }

        } catch (JSONException e) {

            e.printStackTrace();

        }

        return instagramPost;

    }

    private Date getCreatedAt() {
        return createdAt;
    }

    private void setCaption(InstagramComment caption) {
        this.caption = caption;
    }

    private void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    private void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    private void setHasLiked(int hasLiked) {
        this.hasLiked = hasLiked;
    }

    private void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    private void setMaxNumberOfVisibleComments(int maxNumberOfVisibleComments) {
        this.maxNumberOfVisibleComments = maxNumberOfVisibleComments;
    }

    private void setMediaOfYou(int mediaOfYou) {
        this.mediaOfYou = mediaOfYou;
    }

    private void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    private void setPostId(String postId) {
        this.postId = postId;
    }

    private void setPreviewComments(ArrayList<InstagramComment> previewComments) {
        this.previewComments = previewComments;
    }

    private void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    private void setThumbnailImage(InstagramImage thumbnailImage) {
        this.thumbnailImage = thumbnailImage;
    }

    private void setVideo(InstagramVideo video) {
        this.video = video;
    }

    /**
     * A non-object element is printed and skipped, so the result can be shorter than mediaArray.
     * An empty array yields an empty list.
     */
    public ArrayList<InstagramPost> fromArray(JSONArray mediaArray) {

        int count = mediaArray.length();
        ArrayList<InstagramPost> instagramMediaArray = new ArrayList<InstagramPost>();

        for(int i = 0; i < count; i++){

            try {

                instagramMediaArray.add(fromObject(mediaArray.getJSONObject(i)));

            } catch (JSONException e) {

                e.printStackTrace();

            }

        }

        return instagramMediaArray;

    }

    public InstagramComment getCaption() {
        return caption;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getHasLiked() {
        return hasLiked;
    }

    public InstagramImage getImage() {
        return image;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getMaxNumberOfVisibleComments() {
        return maxNumberOfVisibleComments;
    }

    public int getMediaOfYou() {
        return mediaOfYou;
    }

    public int getMediaType() {
        return mediaType;
    }

    public InstagramImage getMediumResolutionImage() {
        return mediumResolutionImage;
    }

    public String getPostId() {
        return postId;
    }

    public ArrayList<InstagramComment> getPreviewComments() {
        return previewComments;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public InstagramImage getThumbnailImage() {
        return thumbnailImage;
    }

    public InstagramUser getUser() {
        return user;
    }

    public InstagramVideo getVideo() {
        return video;
    }

    public void setImage(InstagramImage image) {
        this.image = image;
    }

    public void setMediumResolutionImage(InstagramImage mediumResolutionImage) {
        this.mediumResolutionImage = mediumResolutionImage;
    }

    public void setUser(InstagramUser user) {
        this.user = user;
    }

}
