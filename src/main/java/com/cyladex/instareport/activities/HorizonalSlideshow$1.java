package com.cyladex.instareport.activities;

import android.view.ViewTreeObserver;

class HorizonalSlideshow$1 implements ViewTreeObserver.OnGlobalLayoutListener {

    final HorizonalSlideshow slideshow;

    HorizonalSlideshow$1(HorizonalSlideshow slideshow){
        this.slideshow = slideshow;
    }

    @Override
    public void onGlobalLayout() {

        // This runs once, after the first layout when sizes are known, so scroll limits exist
        // before auto-scrolling starts.
        this.slideshow.horizontalOuterLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        this.slideshow.getScrollMaxAmount();

        slideshow.startAutoScrolling();

    }
}
