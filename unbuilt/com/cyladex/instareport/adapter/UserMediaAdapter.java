/*
 * Fills a grid of square media thumbnails from a list of media items and reports taps by position.
 * getView reuses a recycled row's ViewHolder from the view tag, sizes the image to a third of the
 * screen width and loads the first image version's URL with Picasso. newDataReceived swaps in a
 * new list and refreshes the grid.
 */
package com.cyladex.instareport.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyladex.instareport.R;
import com.cyladex.instareport.interfaces.OnUserMediaClickListener;
import com.cyladex.instareport.models.MediaModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class UserMediaAdapter extends BaseAdapter {

    Context context;
    OnUserMediaClickListener clickListener;
    /**
     * The constructor and newDataReceived replace this list with the caller's list, so the caller
     * and the adapter share it, and it must not be null for getCount.
     */
    ArrayList<MediaModel.ItemsBean> mediaItems = new ArrayList<>();
    LayoutInflater inflater;

    public UserMediaAdapter(Context c, ArrayList<MediaModel.ItemsBean> mediaModels, OnUserMediaClickListener clickListener) {
        context = c;
        inflater = LayoutInflater.from(c);
        this.mediaItems = mediaModels;
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        return mediaItems.size();
    }

    @Override
    public MediaModel.ItemsBean getItem(int position) {
        return mediaItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when there is nothing to recycle; a recycled row brings its
        // ViewHolder back through its tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_media, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Square thumbnails, three per screen width
        DisplayMetrics displaymetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        assert wm != null;
        wm.getDefaultDisplay().getMetrics(displaymetrics);
        // On a screen 1080 pixels wide each thumbnail becomes 360 by 360.
        int width = displaymetrics.widthPixels / 3;
        viewHolder.ivUserMedia.getLayoutParams().width = width;
        viewHolder.ivUserMedia.getLayoutParams().height = width;

        // image_versions must hold at least one entry, or get(0) throws.
        Picasso.get().load((mediaItems.get(position).getImage_versions().get(0)).getUrl()).into(viewHolder.ivUserMedia);
        // The listener reports the position, not the item, so the caller must read it from the
        // same list.
        viewHolder.ivUserMedia.setOnClickListener(view -> clickListener.onUserMediaClick(position));

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.ivUserMedia)
        ImageView ivUserMedia;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Sets the same tag that getView sets after creating the holder.
            view.setTag(this);
        }
    }

    /**
     * The list is replaced by reference, not copied, and notifyDataSetChanged makes the grid fetch
     * every visible row again.
     */
    public void newDataReceived(ArrayList<MediaModel.ItemsBean> mMediaList) {
        this.mediaItems = mMediaList;
        this.notifyDataSetChanged();
    }
}
