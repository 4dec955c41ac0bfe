/*
 * Turns the entries of a video_versions JSON array into InstagramVideo objects holding a URL, a
 * width and a height. fromArray walks the array in order and hands each object entry to
 * fromObject, which builds a fresh instance and fills only the keys that are present. Both methods
 * are called on a throwaway instance, which they leave unchanged.
 */
package com.cyladex.instareport.instagram.ApiModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class InstagramVideo {

    private float width, height;
    private String url;

    /**
     * One video per entry of video_versions, in order. An entry that is not an object is skipped.
     */
    ArrayList<InstagramVideo> fromArray(JSONArray videosArray) {

        ArrayList<InstagramVideo> instagramVideos = new ArrayList<InstagramVideo>();

        for (int i = 0; i < videosArray.length(); i++) {
            try {
                // A failure is caught per entry, so one bad entry does not drop the entries after
                // it.
                instagramVideos.add(fromObject(videosArray.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return instagramVideos;

    }

    /**
     * Read like InstagramImage: missing keys leave 0 and a null URL, and on a JSON error the
     * partly filled video is still returned.
     */
    InstagramVideo fromObject(JSONObject video){

        InstagramVideo instagramVideo = new InstagramVideo();

        try {

            if(video.has("url")){

                instagramVideo.setUrl(video.getString("url"));

            }

            if(video.has("width")){

                // For example, a width of "640" is stored as 640.0f; the height is read the same
                // way.
                instagramVideo.setWidth(Float.parseFloat(video.getString("width")));

            }

            if(video.has("height")){

                instagramVideo.setHeight(Float.parseFloat(video.getString("height")));

            }

        } catch (JSONException e) {

            e.printStackTrace();

        }

        return instagramVideo;

    }

    public float getHeight() {
        return height;
    }

    public String getUrl() {
        return url;
    }

    public float getWidth() {
        return width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(float width) {
        this.width = width;
    }

}
