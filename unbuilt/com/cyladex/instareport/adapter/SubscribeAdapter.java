/*
 * Builds the pages of a ViewPager, one per entry in images. Each page shows the image, a plain
 * line of text and a second line parsed from HTML, all taken from the three arrays at the same
 * index. The page count comes from images alone, so strings and boldString must be at least as
 * long.
 */
package com.cyladex.instareport.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cyladex.instareport.R;
import com.cyladex.instareport.ui.BoldTextView;
import com.cyladex.instareport.ui.RegularTextView;
import com.squareup.picasso.Picasso;

/**
 * <p>
 * This class is an adapter to populate the subscription pages
 */
public class SubscribeAdapter extends PagerAdapter {

    Context context;
    private int[] images;
    private String[] strings;
    private String[] boldString;
    private LayoutInflater mLayoutInflater;

    public SubscribeAdapter(Context context, int[] images, String[] strings, String[] boldString) {

        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.images = images;
        this.strings = strings;
        this.boldString = boldString;

    }

    @Override
    public int getCount() {
        return images.length;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        View itemView = mLayoutInflater.inflate(R.layout.layout_subscribe, container, false);

        ImageView imageView = itemView.findViewById(R.id.imageView);

        // The ints are drawable resource ids, and Picasso loads them by id.
        Picasso.get().load(images[position]).into(imageView);

        RegularTextView textView = itemView.findViewById(R.id.regularTextView);

        textView.setText(strings[position]);

        BoldTextView boldTextView = itemView.findViewById(R.id.regularTextViewBold);
        // From Android N onward, the legacy mode flag is passed. Older versions use the
        // one-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            boldTextView.setText(Html.fromHtml(boldString[position], Html.FROM_HTML_MODE_LEGACY));
        } else {
            boldTextView.setText(Html.fromHtml(boldString[position]));
        }

        // The pager expects instantiateItem to add the page itself. The returned view is also the
        // key that isViewFromObject compares against.
        container.addView(itemView);

        return itemView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        // The cast needs the root of layout_subscribe to be a RelativeLayout. Any other root type
        // throws ClassCastException.
        container.removeView((RelativeLayout) object);

    }
}
