/*
 * One lazily created instance holds both values in memory for the life of the process. Each value
 * stays null until a screen sets it, and a later set overwrites it.
 */
package com.cyladex.instareport.utils;

import com.cyladex.instareport.instagram.trackingmodel.TrackedInstagramActivity;

/**
 * Holds what one screen selected for the next one to show: the user id of a profile and the
 * activity whose post is opened.
 */
public class DataManager {

    private static DataManager dataManager;

    private String currentSelectedUser;
    private TrackedInstagramActivity currentActivity;

    /**
     * The first call creates the instance; every later call returns that same object.
     */
    public static DataManager getInstance() {
        if (dataManager == null) {
            dataManager = new DataManager();
        }
        return dataManager;
    }

    public String getCurrentSelectedUser() {
        return currentSelectedUser;
    }

    public void setCurrentSelectedUser(String currentSelectedUser) {
        this.currentSelectedUser = currentSelectedUser;
    }

    public TrackedInstagramActivity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(TrackedInstagramActivity currentActivity) {
        this.currentActivity = currentActivity;
    }
}
