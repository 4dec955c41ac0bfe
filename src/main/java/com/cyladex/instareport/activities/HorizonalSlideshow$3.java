package com.cyladex.instareport.activities;

import java.util.TimerTask;

class HorizonalSlideshow$3 extends TimerTask {
    final HorizonalSlideshow slideshow;

    HorizonalSlideshow$3(HorizonalSlideshow slideshow){
        this.slideshow = slideshow;
    }
    @Override
    public void run() {
        // This is called on the Timer's background thread, not the UI thread.
        this.slideshow.startAutoScrolling();
    }
}
