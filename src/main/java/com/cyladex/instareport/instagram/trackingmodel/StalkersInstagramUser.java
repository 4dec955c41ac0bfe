/*
 * Stores an Instagram user's profile as a Realm object keyed by userId, plus a creation timestamp.
 * Public getters and setters always go through the realmGet$/realmSet$ accessors, so a Realm proxy
 * subclass can override them to read and write managed storage, while an unmanaged instance just
 * uses its own fields. setUsername opens a write transaction when needed and leaves committing to
 * the caller.
 */
package com.cyladex.instareport.instagram.trackingmodel;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_cyladex_instareport_instagram_trackingmodel_StalkersInstagramUserRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class StalkersInstagramUser extends RealmObject
        implements com_cyladex_instareport_instagram_trackingmodel_StalkersInstagramUserRealmProxyInterface {

    private String fullname;
    /**
     * userId is the primary key, so it must be unique among stored users, and lookups by it use
     * the index.
     */
    @Index
    @PrimaryKey
    private String userId;
    private String username;
    private String profilePicUrl;
    private String highResolutionProfilePicUrl;
    /**
     * Boxed Long so it stays null until setCreatedAt is called; neither constructor sets it.
     */
    private Long createdAt;

    public StalkersInstagramUser() {
        // Only a Realm-generated proxy subclass passes this check; it then binds itself to the
        // Realm context that is creating it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public StalkersInstagramUser(String userId, String username, String fullname, String profilePicUrl, String highResolutionProfilePicUrl) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$userId(userId);
        realmSet$username(username);
        realmSet$fullname(fullname);
        realmSet$profilePicUrl(profilePicUrl);
        realmSet$highResolutionProfilePicUrl(highResolutionProfilePicUrl);
    }

    public void setCreatedAt(long createdAt) {
        this.realmSet$createdAt(createdAt);
    }

    /**
     * Unboxing throws NullPointerException if createdAt was never set.
     */
    public long getCreatedAt() {
        return this.realmGet$createdAt();
    }

    public String getFullname() {
        return realmGet$fullname();
    }

    public String getHighResolutionProfilePicUrl() {
        return realmGet$highResolutionProfilePicUrl();
    }

    public String getProfilePicUrl() {
        return realmGet$profilePicUrl();
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public String getUsername() {
        return realmGet$username();
    }

    public void setUsername(String username, Realm realm) {
        // Writing a managed object needs an open transaction; this begins one if none is open but
        // never commits, so the caller must commit or cancel it.
        if (!realm.isInTransaction())
            realm.beginTransaction();
        realmSet$username(username);
    }

    /**
     * The proxy overrides these accessors; in this class they only read and write the plain
     * fields.
     */
    @Override
    public Long realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public void realmSet$createdAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public String realmGet$fullname() {
        return fullname;
    }

    @Override
    public void realmSet$fullname(String fullname) {
        this.fullname = fullname;
    }

    @Override
    public String realmGet$highResolutionProfilePicUrl() {
        return highResolutionProfilePicUrl;
    }

    @Override
    public void realmSet$highResolutionProfilePicUrl(String highResolutionProfilePicUrl) {
        this.highResolutionProfilePicUrl = highResolutionProfilePicUrl;
    }

    @Override
    public String realmGet$profilePicUrl() {
        return profilePicUrl;
    }

    @Override
    public void realmSet$profilePicUrl(String profilePicUrl) {
        this.profilePicUrl = profilePicUrl;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }

    @Override
    public String realmGet$username() {
        return username;
    }

    @Override
    public void realmSet$username(String username) {
        this.username = username;
    }
}
