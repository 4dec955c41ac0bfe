/*
 * Adds no behaviour to TextView and declares only the XML-inflation constructor, so creating one
 * in code needs an AttributeSet.
 */
package com.cyladex.instareport.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView for the app's regular bold text. The project ships no font files, so it keeps the default
 * typeface.
 */
public class RegularBoldTextView extends TextView {

    public RegularBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
