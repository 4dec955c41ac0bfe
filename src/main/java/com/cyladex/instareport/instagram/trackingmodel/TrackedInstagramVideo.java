/*
 * Stores Realm records for videos, keyed by the string form of each video's parsed URL.
 * createOrUpdateWithVideo converts the incoming URL through getPrimaryKeyForUrl and looks for a
 * record with that key. It creates one from the video's URL and dimensions only when none exists.
 * The setters write fields directly and open no transaction.
 */
package com.cyladex.instareport.instagram.trackingmodel;

import com.cyladex.instareport.instagram.ApiModel.InstagramVideo;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.Index;

import java.net.MalformedURLException;
import java.net.URL;

public class TrackedInstagramVideo extends RealmObject {
    private String url;
    private String urlString;

    @Index
    private String pk;

    private float width;
    private float height;

    /**
     * Returns null instead of throwing when the string is not a valid URL, after printing the
     * stack trace.
     */
    private URL getPrimaryKeyForUrl(String string) {
        URL url = null;
        try {
            url = new URL(string);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Must run inside a write transaction, because createObject is called here without opening
     * one. A malformed URL yields null, which String.valueOf turns into the text "null", so all
     * such videos share one key and one record. An existing record is returned as is, without
     * refreshing its width or height.
     */
    TrackedInstagramVideo createOrUpdateWithVideo(InstagramVideo video, Realm realm) {
        String urlString = String.valueOf(getPrimaryKeyForUrl(video.getUrl()));
        TrackedInstagramVideo instagramVideo = realm.where(TrackedInstagramVideo.class)
                .equalTo("pk", urlString).findFirst();
        if (instagramVideo == null) {
            instagramVideo = realm.createObject(TrackedInstagramVideo.class);
            instagramVideo.setPk(urlString);
            instagramVideo.setUrl(video.getUrl());
            instagramVideo.setWidth(video.getWidth());
            instagramVideo.setHeight(video.getHeight());
            realm.insertOrUpdate(instagramVideo);
        }

        return instagramVideo;
    }

    public float getHeight() {
        return height;
    }

    public String getPk() {
        return pk;
    }

    public String getPrimaryKey() {
        return pk;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlString() {
        return urlString;
    }

    public float getWidth() {
        return width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    public void setPrimaryKey(String primaryKey) {
        this.pk = primaryKey;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrlString(String urlString) {
        this.urlString = urlString;
    }

    public void setWidth(float width) {
        this.width = width;
    }
}
