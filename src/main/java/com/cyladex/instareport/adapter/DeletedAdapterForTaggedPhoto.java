/*
 * Binds rows of the same item_deleted layout to a live Realm collection of tagged-photo posts.
 * Each bind first clears the row. When the post has a tracked user, it then writes that username
 * followed by a fixed string, loads the post image and the user's profile picture through Picasso,
 * and makes the name a link. Tapping the name hands the post to the listener's onItemClick. Rows
 * without a user stay blank and have no link.
 */
package com.cyladex.instareport.adapter;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyladex.instareport.instagram.trackingmodel.TrackedInstagramActivity;
import com.cyladex.instareport.instagram.trackingmodel.TrackedInstagramPostForTaggedPhoto;
import com.cyladex.instareport.R;
import com.cyladex.instareport.databinding.ItemDeletedBinding;
import com.cyladex.instareport.interfaces.OnDeletedItemClickListener;
import com.squareup.picasso.Picasso;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

public class DeletedAdapterForTaggedPhoto extends RealmRecyclerViewAdapter<TrackedInstagramPostForTaggedPhoto, DeletedAdapterForTaggedPhoto.MyViewHolder> {
    Context context;
    OnDeletedItemClickListener deletedItemClickListener;

    /**
     * autoUpdate is handed to the Realm base adapter, which then follows changes to the
     * collection.
     */
    public DeletedAdapterForTaggedPhoto(@Nullable OrderedRealmCollection<TrackedInstagramPostForTaggedPhoto> data, boolean autoUpdate,
                                        Context context, OnDeletedItemClickListener deletedItemClickListener) {
        super(data, autoUpdate);
        this.context = context;
        this.deletedItemClickListener = deletedItemClickListener;
    }

    /**
     * The position doubles as the id, so ids shift when the list changes.
     */
    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        setItemOneWayView(holder.itemDeletedBinding, position);
    }


    /**
     * Every write after the clearing depends on getTrackedInstagramUser being non-null, which is
     * checked separately in each step.
     */
    private void setItemOneWayView(final ItemDeletedBinding binding, final int position){

        // The text and pictures of a recycled row are cleared first; a null path also cancels the
        // row's earlier loads.
        binding.tvDeleteText.setText("");
        Picasso.get().load((String) null).into(binding.ivMedia);
        Picasso.get().load((String) null).into(binding.ivProfilePic);
        if (getData().get(position).getTrackedInstagramUser() != null)
        {
            // The name comes first so the spans below can cover characters 0 to the username
            // length; e.g. the user ann gets spans over characters 0 to 3.
            binding.tvDeleteText.setText(getData().get(position).getTrackedInstagramUser().getUsername()+ " " + context.getString(R.string.xx_deleted_tag));

            // The post image loads only when a user is present; otherwise ivMedia stays cleared.
            if (getData().get(position).getImage() != null && getData().get(position).getImage().getUrl() != null)
                Picasso.get().load(getData().get(position).getImage().getUrl()).into(binding.ivMedia);

        }

        if (getData().get(position).getTrackedInstagramUser() != null && getData().get(position).getTrackedInstagramUser().getHighResolutionProfilePicUrl() != null) {
                Picasso.get().load(getData().get(position).getTrackedInstagramUser().getHighResolutionProfilePicUrl()).into(binding.ivProfilePic);
        }

        // Built from plain text, dropping spans from an earlier bind; for a row without a user
        // this is the empty string set above.
        SpannableString spannableString = new SpannableString(binding.tvDeleteText.getText().toString());
        // The record this row shows, taken at bind time: the live collection may have moved since.
        final TrackedInstagramPostForTaggedPhoto post = getData().get(position);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Tapping the name passes the record this row shows to the listener.
                deletedItemClickListener.onItemClick(post);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Drops the underline; the app_blue colour comes from the separate span.
                ds.setUnderlineText(false);
            }
        };
        // Spans and the movement method are applied only when the name was written, since the span
        // end needs the username length.
        if (getData().get(position).getTrackedInstagramUser() != null)
        {
            spannableString.setSpan(clickableSpan, 0, getData().get(position).getTrackedInstagramUser().getUsername().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(this.context.getResources().getColor(R.color.app_blue)), 0, getData().get(position).getTrackedInstagramUser().getUsername().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            binding.tvDeleteText.setText(spannableString);

            // LinkMovementMethod makes the TextView deliver taps to the ClickableSpan.
            binding.tvDeleteText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Same layout and binding class as DeletedAdapter, so the holder's cast to
        // ItemDeletedBinding holds.
        final ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext())
                , R.layout.item_deleted
                , parent
                , false);
        return new MyViewHolder(binding);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ItemDeletedBinding itemDeletedBinding;

        MyViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.itemDeletedBinding = (ItemDeletedBinding) binding;
        }

        public void bind(TrackedInstagramActivity trackedInstagramActivity) {
            // Applies pending data-binding changes at once instead of on the next frame.
            itemDeletedBinding.executePendingBindings();
        }
    }
}
