/*
 * Every value is a static constant set once per process. The two URLs fall back to the defaults
 * written here when no property is given.
 */
package com.cyladex.instareport.utils;

/**
 * App-wide constants. The two URLs are read from Java system properties once, when this class is
 * first loaded, so a property must be set before then to take effect.
 */
public class Constants {

    /**
     * Log tag under which PrintLogInfo writes its messages.
     */
    public static final String TAG = "InstaReport";

    // Stores at or below this version are migrated by RealmMigrations; the app opens Realm at
    // this version + 1.
    public static final long RealmsShemaVersion = 1;

    // Base URL of TrackingService's Retrofit calls.
    public static final String API_URL = System.getProperty("instareport.api.url", "https://i.instagram.com/api/v1/");

    // Login page the login WebView loads.
    public static final String LOGIN_URL = System.getProperty("instareport.login.url", "https://www.instagram.com/accounts/login/");
}
