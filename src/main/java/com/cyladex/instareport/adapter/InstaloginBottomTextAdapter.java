/*
 * Pages a fixed array of strings through a ViewPager, one page per entry, each page inflating a
 * text layout and showing strings[position]. The inflater is fetched once in the constructor and
 * reused for every page.
 */
package com.cyladex.instareport.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.cyladex.instareport.R;
import com.cyladex.instareport.ui.RegularTextView;

public class InstaloginBottomTextAdapter extends PagerAdapter {

    private LayoutInflater mLayoutInflater;
    Context context;
    private String[] strings;

    public InstaloginBottomTextAdapter(Context context, String[] strings) {
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.strings = strings;
    }


    @Override
    public int getCount() {
        // The array length is the page count, so an empty array gives a pager with no pages.
        return strings.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself as the page key, so key and view are the
        // same object.
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast assumes the root of layout_instalogin_bottom_text is a RelativeLayout.
        container.removeView((RelativeLayout) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // attachToRoot is false because the view is added to the container explicitly below.
        View itemView = mLayoutInflater.inflate(R.layout.layout_instalogin_bottom_text, container, false);
        RegularTextView regularTextView = itemView.findViewById(R.id.regularTextView);
        regularTextView.setText(strings[position]);
        container.addView(itemView);

        return itemView;
    }
}
