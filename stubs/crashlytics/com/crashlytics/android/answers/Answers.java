// Stand-in for com.crashlytics.android.answers.Answers (analytics service, not available here):
// keeps the logged events in a list and writes each to the log instead of sending it.
package com.crashlytics.android.answers;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Answers {

    private static final String TAG = "Answers";
    private static Answers instance;

    private final List<CustomEvent> events = new ArrayList<>();

    public static synchronized Answers getInstance() {
        if (instance == null) {
            instance = new Answers();
        }
        return instance;
    }

    public void logCustom(CustomEvent event) {
        events.add(event);
        Log.i(TAG, event.name + " " + event.attributes);
    }
}
