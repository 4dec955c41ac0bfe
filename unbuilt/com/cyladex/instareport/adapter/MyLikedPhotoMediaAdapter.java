/*
 * Feeds a grid of tracked Instagram activities, showing each one's post image in a square cell a
 * third of the screen wide. getView reuses a row's ViewHolder from its tag, sizes the image,
 * clears any earlier load, then loads the post image URL with Picasso. Taps go back through the
 * SingleClickListener with the row position. newDataReceived swaps in a new list and redraws.
 */
package com.cyladex.instareport.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyladex.instareport.instagram.trackingmodel.TrackedInstagramActivity;
import com.cyladex.instareport.R;
import com.cyladex.instareport.interfaces.SingleClickListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MyLikedPhotoMediaAdapter extends BaseAdapter {

    LayoutInflater inflater;
    Context context;
    SingleClickListener clickListener;
    ArrayList<TrackedInstagramActivity> activities = new ArrayList<>();

    public MyLikedPhotoMediaAdapter(Context context, ArrayList<TrackedInstagramActivity> instagramPosts, SingleClickListener clickListener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.activities = instagramPosts;
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        return activities.size();
    }

    @Override
    public TrackedInstagramActivity getItem(int i) {
        return activities.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row position doubles as the id, so after newDataReceived the same id can name a
        // different activity.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A fresh row gets a holder stored as its tag; a recycled row already carries one.
        if (view == null) {
            view = View.inflate(context, R.layout.item_media, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else
            holder = (ViewHolder) view.getTag();

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        assert wm != null;
        Display display = wm.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Side length is the full screen width in pixels divided by three and truncated: a
        // 1080-pixel-wide screen gives 360-pixel squares.
        float dpWidth = outMetrics.widthPixels;
        int height = (int) ((dpWidth) / 3);

        holder.ivUserMedia.getLayoutParams().width = height;
        holder.ivUserMedia.getLayoutParams().height = height;

        // A null path cancels this cell's earlier load and clears the picture. Any exception
        // while reaching the URL, such as a missing post or image, skips the load for this cell.
        Picasso.get().load((String) null).into(holder.ivUserMedia);
        try {
            String url=activities.get(i).getToPost().getImage().getUrl();
            Picasso.get().load(url).into(holder.ivUserMedia);
        } catch (Exception e) {
        }

        // Passes an empty string and the position i of the tapped cell.
        holder.ivUserMedia .setOnClickListener(view1 -> clickListener.onSingleClick("", i));

        return view;
    }

    /**
     * Keeps the given list itself as the backing list rather than a copy, then asks the view to
     * redraw.
     */
    public void newDataReceived(ArrayList<TrackedInstagramActivity> activities){
        this.activities=activities;
        notifyDataSetChanged();
    }

    static
    class ViewHolder {
        @BindView(R.id.ivUserMedia)
        ImageView ivUserMedia;


        /**
         * Fills ivUserMedia from the view, or throws if the layout lacks it; also sets the tag
         * that getView sets again.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
