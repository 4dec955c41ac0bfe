/*
 * Shows the learn-more layout and binds its views with ButterKnife; clicks on imageView14 go to a
 * LearnMoreFinishListener that is given this activity.
 */
package com.cyladex.instareport.activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyladex.instareport.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A scrolling page of text on how the app works, opened from the login screen. imageView14 closes
 * it.
 */
@Instrumented
public class LearnMoreActivity extends AppCompatActivity {

    ImageView background_blur_image;
    ScrollView scrollView;
    ImageView imageView14;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_more);
        // Binds against the decor view, so it runs after setContentView.
        unbinder = ButterKnife.bind(this);
        imageView14.setOnClickListener(new LearnMoreFinishListener(this));
    }

    @Override
    protected void onDestroy() {
        // Unbinding before super.onDestroy releases the view references that ButterKnife set on
        // the fields.
        unbinder.unbind();
        super.onDestroy();
    }
}
