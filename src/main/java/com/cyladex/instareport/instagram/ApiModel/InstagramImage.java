/*
 * Holds one image candidate, a URL with float width and height, built by fromObject for each image
 * size InstagramPost keeps.
 */
package com.cyladex.instareport.instagram.ApiModel;

import org.json.JSONException;
import org.json.JSONObject;

public class InstagramImage {

    private float width, height;
    private String url;

    /**
     * Width and height are read as strings and parsed, so "640" becomes 640.0f. Absent keys leave
     * 0 and a null URL. A non-numeric size throws NumberFormatException, which the JSONException
     * handler does not catch.
     */
    InstagramImage fromObject(JSONObject image){

        InstagramImage instagramImage = new InstagramImage();

        try {

            if(image.has("url")){

                instagramImage.setUrl(image.getString("url"));

            }

            if(image.has("width")){

                instagramImage.setWidth(Float.parseFloat(image.getString("width")));

            }

            if(image.has("height")){

                instagramImage.setHeight(Float.parseFloat(image.getString("height")));

            }

        } catch (JSONException e) {

            e.printStackTrace();

        }

        return instagramImage;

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
