/*
 * Shows a Realm-backed list of tracked users in a RecyclerView, one data-bound row per user with a
 * picture, the username and an optional full name. onCreateViewHolder inflates the row.
 * onBindViewHolder passes its binding to setItemOneWayView, which reads the user at that position
 * from the live collection and wires the row click to the listener. filterResults replaces the
 * collection with a new asynchronous query, so the rows follow the search text. The base adapter's
 * autoUpdate flag decides whether changes in Realm refresh the rows by themselves.
 */
package com.cyladex.instareport.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyladex.instareport.instagram.trackingmodel.TrackedInstagramUser;
import com.cyladex.instareport.R;
import com.cyladex.instareport.databinding.ItemOnewaySearchBinding;
import com.cyladex.instareport.interfaces.OnSearchItemClickListener;
import com.squareup.picasso.Picasso;

import io.realm.Case;
import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmRecyclerViewAdapter;

public class SearchFragmentAdapter extends RealmRecyclerViewAdapter<TrackedInstagramUser, SearchFragmentAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Called with the user of the tapped row. It must be non-null by the time a row is clicked.
     */
    private OnSearchItemClickListener listener;

    public SearchFragmentAdapter(@Nullable OrderedRealmCollection<TrackedInstagramUser> data,
                                 boolean autoUpdate, Context context, OnSearchItemClickListener listener) {

        super(data, autoUpdate);
        mContext = context;
        this.listener = listener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ItemOnewaySearchBinding itemOnewaySearchBinding;

        MyViewHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            itemOnewaySearchBinding =
                    ((ItemOnewaySearchBinding) viewDataBinding);
        }

        public void bind(TrackedInstagramUser report) {

            itemOnewaySearchBinding.executePendingBindings();
        }
    }

    private void setItemOneWayView(ItemOnewaySearchBinding binding, int position) {

        // The user this row shows, taken at bind time: the live collection may have moved since.
        final TrackedInstagramUser user = getData().get(position);
        binding.parentLayout.setOnClickListener(view -> listener.onItemClick(user));

        // A null path cancels this row's earlier load and clears the picture.
        Picasso.get().load((String) null).into(binding.profilePicList);
        // Picture order: the normal URL is used when it is non-empty. The high-resolution URL is
        // used only when the normal URL is an empty string. A null normal URL leaves the picture
        // cleared.
        if (getData().get(position) != null) {

            if (getData().get(position).getProfilePicUrl() != null) {

                if (!getData().get(position).getProfilePicUrl().equalsIgnoreCase("")) {

                    Picasso.get()
                            .load(getData().get(position).getProfilePicUrl())
                            .into(binding.profilePicList);

                } else if (getData().get(position).getHighResolutionProfilePicUrl() != null
                        && !getData().get(position).getHighResolutionProfilePicUrl().equalsIgnoreCase("")) {

                    Picasso.get()
                            .load(getData().get(position).getHighResolutionProfilePicUrl())
                            .into(binding.profilePicList);
                }
            }

            String note_username = getData().get(position).getUsername();

            String note_name = getData().get(position).getFullname();

            // With an empty full name, the username is shown alone in white and the full-name line
            // is hidden. Otherwise the username turns gray and the full name is shown below it.
            if (note_name.equalsIgnoreCase("")) {

                binding.username.setTextColor(mContext.getResources().getColor(R.color.White));
                binding.username.setText(note_username);
                binding.fullname.setText("");
                binding.fullname.setVisibility(View.GONE);

            } else {

                binding.username.setTextColor(mContext.getResources().getColor(R.color.app_gray));
                binding.username.setText(note_username);
                binding.fullname.setText(note_name);
                binding.fullname.setVisibility(View.VISIBLE);
            }

        }

        // Both follow badges are hidden on every row, whatever user it shows.
        binding.btnFollowsYou.setVisibility(View.GONE);
        binding.btnYouFollow.setVisibility(View.GONE);
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so it does not follow a user when the filtered results
        // change.
        return position;
    }

    @Override
    public void onBindViewHolder(final @NonNull MyViewHolder holder, final int position) {

        setItemOneWayView(holder.itemOnewaySearchBinding, position);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull final ViewGroup parent,
                                           final int viewType) {

        // attachToRoot is false because the RecyclerView attaches the row itself. The root still
        // gives the row its layout parameters.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_oneway_search, parent, false);

        return new MyViewHolder(viewDataBinding);
    }

    public void filterResults(String text, Realm realm) {
        // Trims and lower-cases the text, so "  Ann " becomes "ann". The contains matches below
        // ignore case anyway.
        text = text == null ? null : text.toLowerCase().trim();

        RealmQuery<TrackedInstagramUser> method = realm.where(TrackedInstagramUser.class);

        // an empty search text shows all users
        if (text != null && !"".equals(text)) {
            // Keeps users whose full name or username contains the text anywhere, for example
            // "ann" matches "joanne".
            method
                    .contains("fullname", text, Case.INSENSITIVE)
                    .or()
                    .contains("username", text, Case.INSENSITIVE);
        }
        // findAllAsync returns at once with a result that fills in later. updateData rebinds the
        // adapter to it, and the rows refresh when the query completes.
        updateData(method.findAllAsync());
    }
}
