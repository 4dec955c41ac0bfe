/*
 * Wraps a RealmList of tracked Instagram activities in one Realm object, so the list can be stored
 * as a single record and read or replaced as a whole.
 */
package com.cyladex.instareport.Realm;

import com.cyladex.instareport.instagram.trackingmodel.TrackedInstagramActivity;

import io.realm.RealmList;
import io.realm.RealmObject;

public class RLMArray extends RealmObject {
    private RealmList<TrackedInstagramActivity> trackedInstagramActivity; // RealmList to store TrackedInstagramActivity

    public RealmList<TrackedInstagramActivity> getTrackedInstagramActivity() {
        return trackedInstagramActivity;
    }

    /**
     * Replaces the list reference outright; on a managed object Realm allows this only inside a
     * write transaction.
     */
    public void setTrackedInstagramActivity(RealmList<TrackedInstagramActivity> trackedInstagramActivity) {
        this.trackedInstagramActivity = trackedInstagramActivity;
    }


    // Necessary - Realm will auto brake
    public RLMArray(){

    }
}
