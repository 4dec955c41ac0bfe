/*
 * Lists tracked Instagram users from a Realm collection in a RecyclerView, one data-bound
 * item_oneway row each. onBindViewHolder hands every row to setItemOneWayView, which wires its
 * click handlers, chooses the background from the item's box-checked flag, loads the profile
 * picture, fills the name fields and decides which of the two follow buttons show. Row clicks
 * either toggle that flag inside a Realm transaction or go to the OnOneWayItemClickListener,
 * depending on the multi-selection flag. The title given at construction also matters: when it
 * equals the users_blocking_me_nav string, neither follow button is shown.
 */
package com.cyladex.instareport.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyladex.instareport.instagram.trackingmodel.TrackedInstagramUser;
import com.cyladex.instareport.R;
import com.cyladex.instareport.databinding.ItemOnewayBinding;
import com.cyladex.instareport.interfaces.OnOneWayItemClickListener;
import com.cyladex.instareport.utils.MyApplication;
import com.squareup.picasso.Picasso;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

public class OneWayAdapter extends RealmRecyclerViewAdapter<TrackedInstagramUser, OneWayAdapter.MyViewHolder> {

    private boolean isMultipleSelectionEnabled = false;
    private boolean isFromSearchingFragment = false;

    /**
     * Does not rebind or notify; it only changes what the next row click does, since the click
     * handler reads the field when it fires.
     */
    public void setMultiSelection(boolean isMultipleSelectionEnabled) {
        this.isMultipleSelectionEnabled = isMultipleSelectionEnabled;
    }

    private String title;
    OnOneWayItemClickListener itemClickListener;
    Context context;
    private Drawable drawable;

    public OneWayAdapter(@Nullable OrderedRealmCollection<TrackedInstagramUser> data,
                         boolean autoUpdate, Context context, OnOneWayItemClickListener clickListener, String title) {
        super(data, autoUpdate);

        this.context = context;
        itemClickListener = clickListener;
        this.title = title;
        // Unselected rows all share this one background drawable; selected rows get a fresh
        // buttonshape_list_selected drawable on each bind.
        drawable = context.getResources().getDrawable(R.drawable.buttonshape_normal_extra);
    }

    private boolean getIsMultiSelection() {
        return isMultipleSelectionEnabled;
    }


    private void setItemOneWayView(ItemOnewayBinding itemOneWayBinding, final int i) {

        // Handlers capture the bind-time position i and look the item up again when clicked.
        itemOneWayBinding.parentLayout.setOnClickListener(v -> {

            if (isMultipleSelectionEnabled) {
                // Realm objects may only be changed inside a write transaction, hence the begin
                // and commit around the toggle of boxChecked.
                MyApplication.getRealm().beginTransaction();

                boolean selected = !getData().get(i).isBoxChecked();

                getData().get(i).setBoxChecked(selected);

                MyApplication.getRealm().commitTransaction();

            } else {
                itemClickListener.onItemClick(getData().get(i));
            }
        });

        itemOneWayBinding.btnFollowsYou.setOnClickListener(v -> {
            itemClickListener.onBtnFollowsYouClick(getData().get(i));
        });

        itemOneWayBinding.btnYouFollow.setOnClickListener(v -> {
            itemClickListener.onBtnYouFollowClicked(getData().get(i));
        });

        // Background follows the persisted box-checked flag, so a toggled row shows its new state
        // once it is bound again.
        if (getData().get(i).isBoxChecked()) {
            itemOneWayBinding.parentLayout.setBackground(context.getResources().getDrawable(R.drawable.buttonshape_list_selected));
        } else {
            itemOneWayBinding.parentLayout.setBackground(drawable);
        }


        if (getData().get(i) != null) {

            // The high-resolution URL is tried only when the normal URL is non-null but empty;
            // with a null normal URL no picture is loaded.
            if (getData().get(i).getProfilePicUrl() != null) {
                if (!getData().get(i).getProfilePicUrl().equalsIgnoreCase("")) {
                    Picasso.get().load(getData().get(i).getProfilePicUrl()).into(itemOneWayBinding.profilePicList);

                } else if (getData().get(i).getHighResolutionProfilePicUrl() != null && !getData().get(i).getHighResolutionProfilePicUrl().equalsIgnoreCase("")) {
                    Picasso.get().load(getData().get(i).getHighResolutionProfilePicUrl()).into(itemOneWayBinding.profilePicList);
                }
            }

            String username = getData().get(i).getUsername();
            String fullName = getData().get(i).getFullname();

            // An empty full name hides the full-name line and shows the username in white;
            // otherwise the username turns app_gray above the visible full name.
            if (fullName.equalsIgnoreCase("")) {
                itemOneWayBinding.username.setTextColor(context.getResources().getColor(R.color.White));
                itemOneWayBinding.username.setText(username);
                itemOneWayBinding.fullname.setText("");
                itemOneWayBinding.fullname.setVisibility(View.GONE);
            } else {
                itemOneWayBinding.username.setTextColor(context.getResources().getColor(R.color.app_gray));
                itemOneWayBinding.username.setText(username);
                itemOneWayBinding.fullname.setText(fullName);
                itemOneWayBinding.fullname.setVisibility(View.VISIBLE);
            }

        }

        // Branches that keep btnYouFollow visible return early; all others hide it below.
        if (isFromSearchingFragment || title.equalsIgnoreCase(context.getResources().getString(R.string.users_blocking_me_nav))) {
            itemOneWayBinding.btnFollowsYou.setVisibility(View.GONE);
        } else {
            // Whether an outgoing request exists and is true picks one of three near-identical
            // blocks; within each, both follow flags show both buttons, and iFollow alone shows
            // just btnYouFollow.
            if (getData().get(i).getOutgoingRequest() != null) {
                if (getData().get(i).getOutgoingRequest().getVal()) {
                    if (getData().get(i).getiFollow() && getData().get(i).getFollowsMe()) {
                        itemOneWayBinding.btnYouFollow.setText(R.string.you_follow);
                        itemOneWayBinding.btnFollowsYou.setText(R.string.follows_you);
                        itemOneWayBinding.btnFollowsYou.setVisibility(View.VISIBLE);
                        itemOneWayBinding.btnYouFollow.setVisibility(View.VISIBLE);
                        return;

                    } else if (getData().get(i).getiFollow()) {
                        itemOneWayBinding.btnYouFollow.setText(R.string.you_follow);
                        itemOneWayBinding.btnFollowsYou.setVisibility(View.GONE);
                        itemOneWayBinding.btnYouFollow.setVisibility(View.VISIBLE);
                        return;

                    } else if (getData().get(i).getFollowsMe() && getData().get(i).getOutgoingRequest().getVal()) {
                        itemOneWayBinding.btnYouFollow.setText(R.string.Requested);
                        itemOneWayBinding.btnFollowsYou.setVisibility(View.VISIBLE);
                        itemOneWayBinding.btnYouFollow.setVisibility(View.VISIBLE);
                        return;

                    } else {
                        // With neither flag set and a request pending, btnFollowsYou shows while
                        // btnYouFollow is hidden at the end of the method.
                        itemOneWayBinding.btnYouFollow.setText(R.string.you_follow);
                        itemOneWayBinding.btnFollowsYou.setVisibility(View.VISIBLE);

                    }

                } else {
                    if (getData().get(i).getiFollow() && getData().get(i).getFollowsMe()) {
                        itemOneWayBinding.btnYouFollow.setText(R.string.you_follow);
                        itemOneWayBinding.btnFollowsYou.setText(R.string.follows_you);
                        itemOneWayBinding.btnFollowsYou.setVisibility(View.VISIBLE);
                        itemOneWayBinding.btnYouFollow.setVisibility(View.VISIBLE);
                        return;

                    } else if (getData().get(i).getiFollow()) {
                        itemOneWayBinding.btnYouFollow.setText(R.string.you_follow);
                        itemOneWayBinding.btnFollowsYou.setVisibility(View.GONE);
                        itemOneWayBinding.btnYouFollow.setVisibility(View.VISIBLE);
                        return;

                    } else if (getData().get(i).getFollowsMe()) {
                        itemOneWayBinding.btnYouFollow.setText(R.string.you_follow);
                        itemOneWayBinding.btnFollowsYou.setVisibility(View.VISIBLE);

                    } else {
                        // Neither flag set: both buttons end up hidden.
                        itemOneWayBinding.btnFollowsYou.setVisibility(View.GONE);
                    }
                }

            } else {
                if (getData().get(i).getiFollow() && getData().get(i).getFollowsMe()) {
                    itemOneWayBinding.btnYouFollow.setText(R.string.you_follow);
                    itemOneWayBinding.btnFollowsYou.setText(R.string.follows_you);
                    itemOneWayBinding.btnFollowsYou.setVisibility(View.VISIBLE);
                    itemOneWayBinding.btnYouFollow.setVisibility(View.VISIBLE);
                    return;

                } else if (getData().get(i).getiFollow()) {
                    itemOneWayBinding.btnYouFollow.setText(R.string.you_follow);
                    itemOneWayBinding.btnFollowsYou.setVisibility(View.GONE);
                    itemOneWayBinding.btnYouFollow.setVisibility(View.VISIBLE);
                    return;

                } else if (getData().get(i).getFollowsMe()) {
                    // Example: no outgoing request, iFollow false, followsMe true: btnFollowsYou
                    // becomes visible, control falls through, and btnYouFollow is hidden at the
                    // end, so only the follows-you button remains.
                    itemOneWayBinding.btnYouFollow.setText(R.string.you_follow);
                    itemOneWayBinding.btnFollowsYou.setVisibility(View.VISIBLE);

                } else {
                    itemOneWayBinding.btnFollowsYou.setVisibility(View.GONE);
                }

            }
        }


        // Also runs after the blocking-list or search case, where btnFollowsYou was already
        // hidden, leaving no follow button at all.
        itemOneWayBinding.btnYouFollow.setVisibility(View.GONE);

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        setItemOneWayView(holder.itemOnewayBinding, position);

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates item_oneway through data binding with attachToRoot false, since RecyclerView
        // attaches the row itself.
        ViewDataBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_oneway, parent, false);
        return new MyViewHolder(dataBinding);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ItemOnewayBinding itemOnewayBinding;

        MyViewHolder(ViewDataBinding itemView) {
            super(itemView.getRoot());
            // The cast holds because onCreateViewHolder inflates item_oneway, whose binding class
            // is ItemOnewayBinding.
            this.itemOnewayBinding = (ItemOnewayBinding) (itemView);

        }

        public void bind(TrackedInstagramUser instagramOneWays) {

            // Applies any pending data-binding changes to the row's views immediately.
            itemOnewayBinding.executePendingBindings();
        }
    }
}
