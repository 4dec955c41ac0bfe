/*
 * Shows a list of users, built by onCreateViewHolder inflating item_viewers through data binding.
 * onBindViewHolder then passes the row's binding and position to setItemOneWayView, which reads
 * that position from getData() and fills the picture, the two name views, the row number and the
 * click handler. A null collection makes getItemCount return zero, so no row is bound. Each click
 * goes to the listener given to the constructor, together with the user the row was last bound to.
 */
package com.cyladex.instareport.adapter;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyladex.instareport.instagram.trackingmodel.StalkersInstagramUser;
import com.cyladex.instareport.R;
import com.cyladex.instareport.databinding.ItemViewersBinding;
import com.cyladex.instareport.interfaces.OnOneWayItemClickListener;
import com.cyladex.instareport.utils.SharePref;
import com.squareup.picasso.Picasso;

import io.realm.OrderedRealmCollection;

/**
 * RecyclerView adapter that lists profile viewers from a Realm collection, numbered from one.
 */
public class ViewerAdapter extends RecyclerView.Adapter<ViewerAdapter.MyViewHolder> {

    /**
     * Read again on every bind, so a row shows what the collection holds when it is bound, not
     * when the adapter was built.
     */
    private OrderedRealmCollection<StalkersInstagramUser> data;
    Context context;
    OnOneWayItemClickListener itemClickListener;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ItemViewersBinding itemViewersBinding;

        MyViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            // The cast needs a binding made from item_viewers, which onCreateViewHolder provides;
            // any other binding type throws ClassCastException.
            this.itemViewersBinding = (ItemViewersBinding) binding;
        }

        public void bind(StalkersInstagramUser model) {
            this.itemViewersBinding.executePendingBindings();
        }
    }

    public ViewerAdapter(@Nullable OrderedRealmCollection<StalkersInstagramUser> data, Context c, OnOneWayItemClickListener itemClickListener) {
        this.data = data;
        this.context = c;
        this.itemClickListener = itemClickListener;
    }

    /**
     * Called once per bind with the recycled row's binding; every view it sets has to be set again
     * here, because the row may still hold values from another user.
     */
    private void setItemOneWayView(ItemViewersBinding itemViewersBinding, int position) {

        // Blur the profile picture unless the preference flag is set
        if (!SharePref.getBooleanPreference("ksdhgodlghsdjlghladjksghlsjdhngjlshlgjshdjlgnljkdsfhjlsd")) {
            itemViewersBinding.profilePicListBlur.setVisibility(View.VISIBLE);
            itemViewersBinding.realtimeBlurView.setVisibility(View.VISIBLE);
        }
        // A null path cancels this row's earlier load and clears the picture.
        Picasso.get().load((String) null).into(itemViewersBinding.profilePicList);
        if (getData().get(position) != null) {
            if (getData().get(position).getProfilePicUrl() != null) {
                // An empty standard URL falls back to the high-resolution one. A null standard URL
                // loads nothing.
                if (!getData().get(position).getProfilePicUrl().equalsIgnoreCase("")) {
                    Picasso.get().load(getData().get(position).getProfilePicUrl()).into(itemViewersBinding.profilePicList);
                } else if (getData().get(position).getHighResolutionProfilePicUrl() != null) {
                    Picasso.get().load(getData().get(position).getHighResolutionProfilePicUrl()).into(itemViewersBinding.profilePicList);
                }
            }
            String Username = getData().get(position).getUsername();
            String Fullname = getData().get(position).getFullname();

            // An empty full name moves the username into the fullname view and blanks the username
            // view, so the row shows one name: username "user1" with full name "" shows "user1" in
            // the fullname view.
            if (Fullname.equalsIgnoreCase("")) {
                itemViewersBinding.username.setText("");
                itemViewersBinding.fullname.setText(Username);
            } else {
                itemViewersBinding.username.setText(Username);
                itemViewersBinding.fullname.setText(Fullname);
            }
        }
        // Numbering starts at one: position 0 shows "1." and position 9 shows "10.".
        itemViewersBinding.countNumber.setText((position + 1) + ".");
        // The item this row shows, taken at bind time.
        StalkersInstagramUser item = getData().get(position);
        // Binding the row again replaces this listener, so a view only reports the user from its
        // latest bind.
        itemViewersBinding.viewersRoot.setOnClickListener(v -> itemClickListener.onItemClick(item));

    }

    public OrderedRealmCollection<StalkersInstagramUser> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return this.data == null ? 0 : this.data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        setItemOneWayView(holder.itemViewersBinding, position);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to the parent itself; parent is
        // passed only for layout parameters.
        ItemViewersBinding itemOneWayBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_viewers, parent, false);

        return new MyViewHolder(itemOneWayBinding);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so it changes when rows shift and does not identify a user.
        return position;
    }
}
