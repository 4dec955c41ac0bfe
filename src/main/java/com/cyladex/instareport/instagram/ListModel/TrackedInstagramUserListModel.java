/*
 * Holds one tracked user's id and whether that user's checkbox is ticked; the flag starts
 * unchecked, and both values are read and changed only through plain accessors.
 */
package com.cyladex.instareport.instagram.ListModel;

public class TrackedInstagramUserListModel {
    private String userId;
    private boolean isBoxChecked = false;

    public String getUserId() {
        return userId;
    }

    public boolean isBoxChecked() {
        return isBoxChecked;
    }

    public void setBoxChecked(boolean boxChecked) {
        isBoxChecked = boxChecked;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
