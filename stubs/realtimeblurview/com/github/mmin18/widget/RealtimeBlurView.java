// Stand-in for com.github.mmin18.widget.RealtimeBlurView (a live blur renderer, not available
// here): covers what lies under it with a translucent colour instead of blurring it.
package com.github.mmin18.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class RealtimeBlurView extends View {

    // The real view's default overlay colour: white at about two thirds opacity.
    private static final int OVERLAY_COLOR = 0xAAFFFFFF;

    /**
     * The attributes are not read: blur radius and overlay colour from XML are ignored, whereas
     * the library's view applies them.
     */
    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(OVERLAY_COLOR);
    }
}
