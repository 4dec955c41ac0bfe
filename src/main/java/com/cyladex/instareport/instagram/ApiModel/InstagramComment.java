/*
 * Turns comment JSON into InstagramComment objects, for post captions and preview comments.
 * fromArray passes each array element to fromObject, which copies pk, text, created_at and a
 * nested user (parsed by InstagramUser.fromObject) into a new instance. Both methods are called on
 * a throwaway instance and never read or change its fields. created_at is kept as the raw string.
 */
package com.cyladex.instareport.instagram.ApiModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InstagramComment {

    private String commentId;
    private String text, createdAt;
    private InstagramUser user;

    private String getCreatedAt() {
        return createdAt;
    }

    private void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    private void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Each element must be a JSON object. getJSONObject throws for any other value, and the catch
     * prints it and skips that element, so the list can be shorter than the array. An empty array
     * gives an empty list.
     */
    public ArrayList<InstagramComment> fromArray(JSONArray commentsArray) {

        int count = commentsArray.length();
        ArrayList<InstagramComment> instagramComments = new ArrayList<InstagramComment>();

        for(int i = 0; i < count; i++){
            try {
                instagramComments.add(fromObject(commentsArray.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return instagramComments;

    }

    InstagramComment fromObject(JSONObject comment){

        InstagramComment instagramComment = new InstagramComment();

        // A JSONException on one key stops the keys after it, leaving their fields null, but the
        // partly filled comment is still returned.
        try {

            if(comment.has("pk")){

                instagramComment.setCommentId(comment.getString("pk"));

            }

            if(comment.has("text")){

                instagramComment.setText(comment.getString("text"));

            }

            if(comment.has("created_at")){

                instagramComment.setCreatedAt(comment.getString("created_at"));

            }

            if(comment.has("user")){

                InstagramUser user = new InstagramUser().fromObject(comment.getJSONObject("user"));

                instagramComment.setUser(user);

            }

        } catch (JSONException e) {

            e.printStackTrace();

        }

        return instagramComment;

    }

    public String getCommentId() {
        return commentId;
    }

    public String getText() {
        return text;
    }

    public InstagramUser getUser() {
        return user;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUser(InstagramUser user) {
        this.user = user;
    }

}
