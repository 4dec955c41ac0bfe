/*
 * Base activity that reports every start and stop to New Relic's ApplicationStateMonitor and keeps
 * the trace object New Relic hands it.
 */
package com.cyladex.instareport.activities;

import androidx.appcompat.app.AppCompatActivity;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

// New Relic
@Instrumented
public class BaseActivity extends AppCompatActivity implements TraceFieldInterface {
    public Trace _nr_trace;

    // Added to each activity by New Relic's build plugin, which this build does not run.
    @Override
    public void _nr_setTrace(Trace trace) {
        this._nr_trace = trace;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each activityStarted here is paired with activityStopped in onStop, so a subclass that
        // overrides either method must call super to keep the pair balanced.
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }
}
