package com.cyladex.instareport.Instagram.TrackingModel;

import com.cyladex.instareport.Instagram.ApiModel.InstagramImage;
import com.cyladex.instareport.Realm.RLMFloat;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.Index;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Image record looked up by the string form of its URL. Width and height are held as separate
 * RLMFloat objects.
 */
public class TrackedInstagramImage extends RealmObject {

    @Index
    private String pk;
    private String url;
    private RLMFloat width;
    private RLMFloat height;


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
        TrackedInstagramImage myTrackedInstagramImage = realm.createObject(TrackedInstagramImage.class);

        String pk = String.valueOf(getPrimaryKeyForUrl(image.getUrl())) ;

        TrackedInstagramImage trackedInstagramImage = realm.where(TrackedInstagramImage.class)
                .equalTo("pk", pk).findFirst();

        // Only a missing image is built; an existing one is returned without taking the new size.
        // The source image's width and height must be non-null.
        if(trackedInstagramImage == null) {

            trackedInstagramImage = realm.createObject(TrackedInstagramImage.class);
            trackedInstagramImage.setUrl(image.getUrl());
            RLMFloat width = realm.createObject(RLMFloat.class);
            width.setVal(image.getWidth().getVal());
            trackedInstagramImage.setWidth(width);
            RLMFloat height = realm.createObject(RLMFloat.class);
            height.setVal(image.getHeight().getVal());
            trackedInstagramImage.setHeight(height);
        }
        if(!realm.isEmpty()) {
            realm.insertOrUpdate(trackedInstagramImage);
        }
        return trackedInstagramImage;
    }



    //Mark: Access methods


    // Getters

    public RLMFloat getHeight() {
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

    public RLMFloat getWidth() {
        return width;
    }



    //Setters



    public void setHeight(RLMFloat height) {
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

    public void setWidth(RLMFloat width) {
        this.width = width;
    }
}
