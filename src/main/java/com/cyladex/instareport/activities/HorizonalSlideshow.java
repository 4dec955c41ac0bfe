/*
 * Scrolls a horizontal strip one pixel per tick and wraps back to the start. After the first
 * layout, FirstLayoutListener computes scrollMax and calls startAutoScrolling, which creates the
 * Timer. Each timer tick calls startAutoScrolling again from the timer thread; since the timer now
 * exists, that call only posts moveScrollView to the UI thread. onDestroy cancels the timer, and
 * both entry points check isDestroyed so late ticks do nothing.
 */
package com.cyladex.instareport.activities;

import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.cyladex.instareport.R;

import java.util.Timer;
import java.util.TimerTask;

// A strip of placeholder images that scrolls by itself. FirstLayoutListener measures the scroll
// range after the first layout and starts the scrolling; ScrollTask is the timer's task.
public class HorizonalSlideshow extends AppCompatActivity {

    /**
     * Serves as both the delay before the first tick and the gap between ticks; at one pixel per
     * tick this is about 33 pixels a second.
     */
    private static final long SCROLL_PERIOD_MS = 30;

    HorizontalScrollView horizontalScrollview;
    LinearLayout horizontalOuterLayout;

    // Largest scrollX: the strip's width less the visible width.
    int scrollMax;
    // Set once, by the first startAutoScrolling; the timer's ticks call startAutoScrolling again.
    volatile Timer scrollTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_horizonal_slideshow);

        horizontalScrollview = findViewById(R.id.horizontalScrollview);
        horizontalOuterLayout = findViewById(R.id.horizontalOuterLayout);
        horizontalOuterLayout.getViewTreeObserver().addOnGlobalLayoutListener(new FirstLayoutListener(this));
    }

    public void getScrollMaxAmount() {
        // Clamped at 0 for a strip narrower than the view. For example, a 1200-pixel strip in a
        // 1080-pixel view gives 120, while a 900-pixel strip gives 0, and moveScrollView then
        // keeps resetting the position to 0.
        scrollMax = Math.max(0, horizontalOuterLayout.getMeasuredWidth() - horizontalScrollview.getWidth());
    }

    // First call (from FirstLayoutListener): starts the timer. Later calls (each tick of
    // ScrollTask, on the timer's thread): move the strip one step on the UI thread.
    public void startAutoScrolling() {
        if (isDestroyed()) {
            return;
        }
        // Only the first call, made on the UI thread, finds the timer unset; every later call
        // comes from a tick, after the timer is assigned.
        if (scrollTimer == null) {
            scrollTimer = new Timer();
            scrollTimer.schedule(new ScrollTask(this), SCROLL_PERIOD_MS, SCROLL_PERIOD_MS);
        } else {
            runOnUiThread(this::moveScrollView);
        }
    }

    // One step right; past the end, back to the start.
    void moveScrollView() {
        if (isDestroyed()) {
            return; // a tick posted before the timer was cancelled
        }
        // With scrollMax 120: from 119 the strip moves to 120, and from 120 the next value, 121,
        // exceeds the limit, so it jumps back to 0.
        int scrollPos = horizontalScrollview.getScrollX() + 1;
        if (scrollPos > scrollMax) {
            scrollPos = 0;
        }
        horizontalScrollview.scrollTo(scrollPos, 0);
    }

    @Override
    protected void onDestroy() {
        if (scrollTimer != null) {
            // cancel stops future ticks, but a tick already handed to runOnUiThread can still run
            // afterwards.
            scrollTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Static nested class, so it holds the activity only through the field passed in.
     */
    static class FirstLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        final HorizonalSlideshow slideshow;

        FirstLayoutListener(HorizonalSlideshow slideshow){
            this.slideshow = slideshow;
        }

        @Override
        public void onGlobalLayout() {

            // This runs once, after the first layout when sizes are known, so scroll limits exist
            // before auto-scrolling starts.
            this.slideshow.horizontalOuterLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            // Runs after removing the listener, when the measured widths that getScrollMaxAmount
            // needs are available.
            this.slideshow.getScrollMaxAmount();

            slideshow.startAutoScrolling();

        }
    }

    static class ScrollTask extends TimerTask {
        final HorizonalSlideshow slideshow;

        ScrollTask(HorizonalSlideshow slideshow){
            this.slideshow = slideshow;
        }
        @Override
        public void run() {
            // This is called on the Timer's background thread, not the UI thread.
            this.slideshow.startAutoScrolling();
        }
    }
}
