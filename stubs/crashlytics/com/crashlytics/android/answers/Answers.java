// Stand-in for com.crashlytics.android.answers.Answers (analytics service, not available here):
// writes each logged event to the log instead of sending it.
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {

    private static final String TAG = "Answers";
    private static Answers instance;

    public static synchronized Answers getInstance() {
        if (instance == null) {
            instance = new Answers();
        }
        return instance;
    }

    /**
     * Only logs the event here; the real Answers sends it to its service.
     */
    public void logCustom(CustomEvent event) {
        Log.i(TAG, event.name + " " + event.attributes);
    }
}
