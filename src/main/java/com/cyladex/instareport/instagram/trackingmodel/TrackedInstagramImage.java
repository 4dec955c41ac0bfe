package com.cyladex.instareport.instagram.trackingmodel;

import com.cyladex.instareport.instagram.ApiModel.InstagramImage;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.Index;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Image record looked up by the string form of its URL, with its width and height.
 */
public class TrackedInstagramImage extends RealmObject {

    @Index
    private String pk;
    private String url;
    private float width;
    private float height;


    /**
     * url starts as an empty string rather than null.
     */
    public TrackedInstagramImage() {
        setUrl("");
    }

    /**
     * Returns null for a malformed URL. String.valueOf then yields the key "null", so every
     * malformed URL shares one lookup key.
     */
    private URL getPrimaryKeyForUrl(String url) {
        URL primaryKeyURL = null;
        try {
            primaryKeyURL = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return primaryKeyURL;
    }

    /**
     * Calls createObject, so it must run inside a write transaction.
     */
    TrackedInstagramImage createOrUpdateFromInstagramImage(InstagramImage image, Realm realm) {
        String pk = String.valueOf(getPrimaryKeyForUrl(image.getUrl())) ;

        TrackedInstagramImage trackedInstagramImage = realm.where(TrackedInstagramImage.class)
                .equalTo("pk", pk).findFirst();

        // Only a missing image is built; an existing one is returned without taking the new size.
        if(trackedInstagramImage == null) {

            trackedInstagramImage = realm.createObject(TrackedInstagramImage.class);
            trackedInstagramImage.setPk(pk);
            trackedInstagramImage.setUrl(image.getUrl());
            trackedInstagramImage.setWidth(image.getWidth());
            trackedInstagramImage.setHeight(image.getHeight());
        }
        if(!realm.isEmpty()) {
            realm.insertOrUpdate(trackedInstagramImage);
        }
        return trackedInstagramImage;
    }



    //Mark: Access methods


    // Getters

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

    public float getWidth() {
        return width;
    }



    //Setters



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

    public void setWidth(float width) {
        this.width = width;
    }
}
