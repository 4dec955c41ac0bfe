package com.cyladex.instareport.activities;

import android.support.v7.app.AppCompatActivity;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

// New Relic
@Instrumented
public class BaseActivity extends AppCompatActivity implements TraceFieldInterface {
    public Trace _nr_trace;

    @Override
    protected void onStart() {
        super.onStart();
        // Each start reported here is matched by a stop in onStop, which lets New Relic tell
        // whether the app is in the foreground.
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }
}
