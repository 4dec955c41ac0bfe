/*
 * Checks the auto-scrolling strip of HorizonalSlideshow: its measured scroll range, the step one
 * timer tick makes, the wrap back to the start, and that ticks stop moving it after destroy. The
 * first test cancels the activity's Timer and runs ScrollTask itself so positions are exact; the
 * second lets the real timer run.
 */
package com.cyladex.instareport.activities;

import android.os.Looper;
import android.widget.HorizontalScrollView;

import com.cyladex.instareport.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HorizonalSlideshowTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // One timer tick, as the Timer's thread runs it, then the UI thread's share.
    private static void tick(HorizonalSlideshow a) {
        new HorizonalSlideshow.ScrollTask(a).run();
        idle();
    }

    @Test
    public void measuresTheRangeAndMovesRightEachTickBackToTheStartPastTheEnd() throws Exception {
        HorizonalSlideshow a = Robolectric.buildActivity(HorizonalSlideshow.class).setup().get();
        idle();
        HorizontalScrollView scroll = a.findViewById(R.id.horizontalScrollview);

        // The range is the inner layout's width minus the scroll view's visible width; it must be
        // positive for anything to scroll.
        int range = a.horizontalOuterLayout.getWidth() - scroll.getWidth();
        assertTrue(range > 0);
        assertEquals(range, a.scrollMax);
        assertNotNull(a.scrollTimer);

        // The test drives the ticks itself: stop the real timer and let a tick in flight land.
        a.scrollTimer.cancel();
        Thread.sleep(100);
        idle();
        // Resetting to 0 after that makes the counted positions exact.
        scroll.scrollTo(0, 0);

        // Each tick moves one pixel: 1, 2, 3.
        for (int i = 1; i <= 3; i++) {
            tick(a);
            assertEquals(i, scroll.getScrollX());
        }
        scroll.scrollTo(range, 0);
        assertEquals(range, scroll.getScrollX());
        // At the end of the range the next tick goes back to 0 instead of moving on.
        tick(a);
        assertEquals(0, scroll.getScrollX());
    }

    @Test
    public void theTimerScrollsTheStripUntilTheActivityIsDestroyed() throws Exception {
        ActivityController<HorizonalSlideshow> c = Robolectric.buildActivity(HorizonalSlideshow.class).setup();
        idle();
        HorizonalSlideshow a = c.get();
        HorizontalScrollView scroll = a.findViewById(R.id.horizontalScrollview);

        // The real timer moves the strip.
        long deadline = System.currentTimeMillis() + 5000;
        // Polls for up to 5 seconds, idling so the scrolls the timer posts get run.
        while (scroll.getScrollX() == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(scroll.getScrollX() > 0);

        c.pause().stop().destroy();
        // Position right after destroy; a manual tick and 100 ms of the timer must leave it
        // unchanged.
        int x = scroll.getScrollX();
        tick(a);
        Thread.sleep(100);
        idle();
        assertEquals(x, scroll.getScrollX());
    }
}
