/*
 * Behaves exactly as TextView. With only the XML-inflation constructor, it is created from layouts
 * with their attributes.
 */
package com.cyladex.instareport.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView for the app's regular text. The project ships no font files, so it keeps the default
 * typeface.
 */
public class RegularTextView extends TextView {

    public RegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
