/*
 * Shows tracked Instagram posts from a Realm collection as RecyclerView cells holding the post
 * image with its like and comment counts. onCreateViewHolder inflates item_popular_media through
 * data binding, and onBindViewHolder passes the binding and position to setItemOneWayView, which
 * fills the cell from the item at that position.
 */
package com.cyladex.instareport.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cyladex.instareport.instagram.trackingmodel.TrackedInstagramActivity;
import com.cyladex.instareport.instagram.trackingmodel.TrackedInstagramPost;
import com.cyladex.instareport.R;
import com.cyladex.instareport.databinding.ItemPopularMediaBinding;
import com.cyladex.instareport.interfaces.OnDeletedItemClickListener;
import com.cyladex.instareport.utils.MyApplication;
import com.squareup.picasso.Picasso;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

public class PopularMediaRecyclerViewAdapter extends RealmRecyclerViewAdapter<TrackedInstagramPost, PopularMediaRecyclerViewAdapter.MyViewHolder> {

    Context context;


    /**
     * With autoUpdate set, the Realm base adapter refreshes the list when the collection changes.
     */
    public PopularMediaRecyclerViewAdapter(@Nullable OrderedRealmCollection<TrackedInstagramPost> data,
                                           boolean autoUpdate, Context context, OnDeletedItemClickListener clickListener) {
        super(data, autoUpdate);

        this.context = context;
    }

    @Override
    public long getItemId(int position) {
        // Returns the position itself, so an id names a slot, not a post.
        return position;
    }

    private void setItemOneWayView(ItemPopularMediaBinding populerMediaBinding, final int i) {

        // A null item leaves the recycled cell showing whatever it held before.
        if (getData().get(i) == null)
            return;

        // Picasso shows circular_loading while fetching and on failure; without an image or URL
        // the cell shows the media_animation resource instead.
        if (getData().get(i).getImage() != null && getData().get(i).getImage().getUrl() != null) {
            Picasso.get().load(getData().get(i).getImage().getUrl())
                    .placeholder(R.drawable.circular_loading)
                    .error(R.drawable.circular_loading)
                    .into(populerMediaBinding.ivImage);
        } else populerMediaBinding.ivImage.setImageResource(R.drawable.media_animation);


        if (getData().get(i) != null) {
            // Like and comment counts are shown as MyApplication.getShorterCount renders them.
            populerMediaBinding.tvLikeCount.setText(MyApplication.getShorterCount(getData().get(i).getLikeCount()));
        }
        if (getData().get(i) != null) {
            populerMediaBinding.tvCommentCount.setText(MyApplication.getShorterCount(getData().get(i).getCommentCount()));
        }

    }

    @Override
    public void onBindViewHolder(@NonNull PopularMediaRecyclerViewAdapter.MyViewHolder holder, int position) {
        setItemOneWayView(holder.itemPopulerMediaBinding, position);
    }

    @NonNull
    @Override
    public PopularMediaRecyclerViewAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_popular_media, parent, false);
        return new PopularMediaRecyclerViewAdapter.MyViewHolder(dataBinding);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ItemPopularMediaBinding itemPopulerMediaBinding;

        MyViewHolder(ViewDataBinding itemView) {
            super(itemView.getRoot());
            // The cast holds since onCreateViewHolder inflates item_popular_media, whose binding
            // class is ItemPopularMediaBinding.
            this.itemPopulerMediaBinding = (ItemPopularMediaBinding) (itemView);

        }

        public void bind(TrackedInstagramActivity instagramOneWays) {

            // Applies pending data-binding changes to the cell's views right away.
            itemPopulerMediaBinding.executePendingBindings();
        }
    }

}
