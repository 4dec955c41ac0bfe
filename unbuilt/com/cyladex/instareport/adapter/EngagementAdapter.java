/*
 * Binds a live Realm collection of tracked users to list rows, each inflated through data binding
 * and filled by setItemOneWayView. A row shows a profile picture, the username and full name,
 * follow badges chosen from the user's follow and request flags, and an optional count line picked
 * by the screen title held in DataManager. When multi-selection is on, clicking a row toggles the
 * user's stored checked flag inside a Realm transaction; otherwise the user goes to the click
 * listener. The same stored flag picks the row background, so selection and drawing share that
 * state.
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
import com.cyladex.instareport.databinding.ItemEngagementBinding;
import com.cyladex.instareport.interfaces.OnOneWayItemClickListener;
import com.cyladex.instareport.utils.DataManager;
import com.cyladex.instareport.utils.MyApplication;
import com.squareup.picasso.Picasso;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

public class EngagementAdapter extends RealmRecyclerViewAdapter<TrackedInstagramUser, EngagementAdapter.MyViewHolder> {
    Context context;
    /**
     * Background for unchecked rows, loaded once in the constructor and shared by every row;
     * checked rows load the selected shape on each bind instead.
     */
    private Drawable drawable;
    OnOneWayItemClickListener itemClickListener;
    /**
     * Read by each row's click handler at click time, so setMultiSelection changes how rows react
     * without rebinding them; it starts false.
     */
    private boolean isMultipleSelectionEnabled = false;

    /**
     * data may be null, as the Realm adapter allows; autoUpdate is passed straight to it. The
     * normal background drawable is read here, once.
     */
    public EngagementAdapter(@Nullable OrderedRealmCollection<TrackedInstagramUser> data, boolean autoUpdate, Context context, OnOneWayItemClickListener itemClickListener) {
        super(data, autoUpdate);
        this.context = context;
        this.itemClickListener = itemClickListener;
        drawable = context.getResources().getDrawable(R.drawable.buttonshape_normal_extra);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // item_engagement is inflated through data binding so the holder can cast the result to
        // ItemEngagementBinding; attachToParent is false because the RecyclerView attaches the row
        // itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.item_engagement, parent,false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // All row filling happens in setItemOneWayView, which also replaces the click listener
        // each time a recycled row is bound.
        setItemOneWayView(holder.itemOnewayBinding, position);
    }

    /**
     * Keeps the row's binding so bind-time code reaches the row's views through fields instead of
     * lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ItemEngagementBinding itemOnewayBinding;
        MyViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            // This cast holds only because onCreateViewHolder inflates item_engagement.
            itemOnewayBinding = (ItemEngagementBinding) binding;
        }

        public void bind(TrackedInstagramUser obj) {
            itemOnewayBinding.executePendingBindings();
        }
    }

    private boolean getIsMultiSelection(){
        return isMultipleSelectionEnabled;
    }

    /**
     * Affects clicks from then on; row backgrounds stay as they were bound until the rows are
     * bound again.
     */
    public void setMultiSelection(boolean b){
        this.isMultipleSelectionEnabled = b;
    }

    /**
     * Fills one row from the user at position, in this order: click behaviour, background,
     * picture, names, follow badges and the count line. The holder may still show another user, so
     * the picture is cleared and the background and badge visibility are set on every bind.
     */
    private void setItemOneWayView(ItemEngagementBinding itemOnewayBinding, int position) {
        // The user this row shows, taken at bind time: the live collection may have moved since.
        final TrackedInstagramUser user = getData().get(position);
        // The listener captures user, not position, so a click acts on the user shown when the row
        // was bound. It does not redraw the row; a new background appears only when the row is
        // bound again.
        itemOnewayBinding.parentLayout.setOnClickListener(view -> {
            if (isMultipleSelectionEnabled) {
                // In selection mode a click toggles the stored checked state
                MyApplication.getRealm().beginTransaction();
                // The flip sits inside the transaction because Realm objects can only be written
                // within one.
                boolean check = !user.isBoxChecked();
                user.setBoxChecked(check);
                MyApplication.getRealm().commitTransaction();
            } else {
                itemClickListener.onItemClick(user);
            }
        });
        // The stored checked flag, not the selection mode, picks the background, so a checked user
        // keeps the selected look after selection mode is turned off.
        if (getData().get(position).isBoxChecked()) {
            itemOnewayBinding.parentLayout.setBackground(context.getResources().getDrawable(R.drawable.buttonshape_list_selected));
        } else {
            itemOnewayBinding.parentLayout.setBackground(drawable);
        }
        // A null path cancels this row's earlier load and clears the picture.
        Picasso.get().load((String) null).into(itemOnewayBinding.profilePicList);
        if (null != getData().get(position)) {
            // A non-null plain URL always wins, and the high-resolution URL is tried only when the
            // plain one is null. An empty plain URL therefore loads nothing, and the picture stays
            // cleared.
            if (getData().get(position).getProfilePicUrl() != null) {
                if (!getData().get(position).getProfilePicUrl().equalsIgnoreCase("")) {
                    Picasso.get().load(getData().get(position).getProfilePicUrl()).into(itemOnewayBinding.profilePicList);
                }
            }else if (getData().get(position).getHighResolutionProfilePicUrl() != null) {
                if (!getData().get(position).getHighResolutionProfilePicUrl().equalsIgnoreCase("")) {
                    Picasso.get().load(getData().get(position).getHighResolutionProfilePicUrl()).into(itemOnewayBinding.profilePicList);
                }
            }
            String username = getData().get(position).getUsername();
            String fullname = getData().get(position).getFullname();

            // fullname must be non-null here. An empty full name shows the username alone in White
            // and blanks the full-name view; otherwise the username turns app_gray and the full
            // name is shown.
            if (fullname.equalsIgnoreCase("")) {
                itemOnewayBinding.username.setTextColor(context.getResources().getColor(R.color.White));
                itemOnewayBinding.username.setText(username);
                itemOnewayBinding.fullname.setText("");
            } else {
                itemOnewayBinding.username.setTextColor(context.getResources().getColor(R.color.app_gray));
                itemOnewayBinding.username.setText(username);
                itemOnewayBinding.fullname.setText(fullname);
            }
        }
        // The badges depend on three values: the nullable outgoing-request wrapper, iFollow and
        // followsMe. A pending request without iFollow makes btnYouFollow read Requested. For
        // example, with a request pending, iFollow false and followsMe true, both badges show and
        // btnYouFollow reads Requested.
        if (getData().get(position).getOutgoingRequest() != null) {
            // With the wrapped value true there are four cases: both flags show you_follow and
            // follows_you; iFollow alone shows only btnYouFollow as you_follow; followsMe alone
            // shows both badges with Requested; neither shows only Requested.
            if (getData().get(position).getOutgoingRequest().getVal()) {
                if (getData().get(position).getiFollow() && getData().get(position).getFollowsMe()) {
                    itemOnewayBinding.btnYouFollow.setText(R.string.you_follow);
                    itemOnewayBinding.btnFollowsYou.setText(R.string.follows_you);
                    itemOnewayBinding.btnFollowsYou.setVisibility(View.VISIBLE);
                    itemOnewayBinding.btnYouFollow.setVisibility(View.VISIBLE);
                } else if (getData().get(position).getiFollow()) {
                    itemOnewayBinding.btnYouFollow.setText(R.string.you_follow);
                    itemOnewayBinding.btnFollowsYou.setVisibility(View.GONE);
                    itemOnewayBinding.btnYouFollow.setVisibility(View.VISIBLE);
                } else if (getData().get(position).getFollowsMe() && getData().get(position).getOutgoingRequest().getVal()) {
                    itemOnewayBinding.btnYouFollow.setText(R.string.Requested);
                    itemOnewayBinding.btnFollowsYou.setVisibility(View.VISIBLE);
                    itemOnewayBinding.btnYouFollow.setVisibility(View.VISIBLE);
                } else {
                    itemOnewayBinding.btnYouFollow.setText(R.string.Requested);
                    itemOnewayBinding.btnFollowsYou.setVisibility(View.GONE);
                    itemOnewayBinding.btnYouFollow.setVisibility(View.VISIBLE);
                }
            } else {
                // A wrapper holding false gives the same four cases as having no wrapper at all,
                // and no Requested text appears.
                if (getData().get(position).getiFollow() && getData().get(position).getFollowsMe()) {
                    itemOnewayBinding.btnYouFollow.setText(R.string.you_follow);
                    itemOnewayBinding.btnFollowsYou.setText(R.string.follows_you);
                    itemOnewayBinding.btnFollowsYou.setVisibility(View.VISIBLE);
                    itemOnewayBinding.btnYouFollow.setVisibility(View.VISIBLE);
                } else if (getData().get(position).getiFollow()) {
                    itemOnewayBinding.btnYouFollow.setText(R.string.you_follow);
                    itemOnewayBinding.btnFollowsYou.setVisibility(View.GONE);
                    itemOnewayBinding.btnYouFollow.setVisibility(View.VISIBLE);
                } else if (getData().get(position).getFollowsMe()) {
                    itemOnewayBinding.btnYouFollow.setText(R.string.you_follow);
                    itemOnewayBinding.btnFollowsYou.setVisibility(View.VISIBLE);
                    itemOnewayBinding.btnYouFollow.setVisibility(View.GONE);
                } else {
                    itemOnewayBinding.btnFollowsYou.setVisibility(View.GONE);
                    itemOnewayBinding.btnYouFollow.setVisibility(View.GONE);
                }
            }
        } else {
            // With no request, iFollow alone shows only btnYouFollow, followsMe alone shows only
            // btnFollowsYou, and neither flag hides both badges.
            if (getData().get(position).getiFollow() && getData().get(position).getFollowsMe()) {
                itemOnewayBinding.btnYouFollow.setText(R.string.you_follow);
                itemOnewayBinding.btnFollowsYou.setText(R.string.follows_you);
                itemOnewayBinding.btnFollowsYou.setVisibility(View.VISIBLE);
                itemOnewayBinding.btnYouFollow.setVisibility(View.VISIBLE);
            } else if (getData().get(position).getiFollow()) {
                itemOnewayBinding.btnYouFollow.setText(R.string.you_follow);
                itemOnewayBinding.btnFollowsYou.setVisibility(View.GONE);
                itemOnewayBinding.btnYouFollow.setVisibility(View.VISIBLE);
            } else if (getData().get(position).getFollowsMe()) {
                itemOnewayBinding.btnYouFollow.setText(R.string.you_follow);
                itemOnewayBinding.btnFollowsYou.setVisibility(View.VISIBLE);
                itemOnewayBinding.btnYouFollow.setVisibility(View.GONE);
            } else {
                itemOnewayBinding.btnFollowsYou.setVisibility(View.GONE);
                itemOnewayBinding.btnYouFollow.setVisibility(View.GONE);
            }
        }
        // The count line is chosen by comparing the current title with localized string resources,
        // ignoring case, so the title kept in DataManager must match the text of one of these
        // resources. The title must be non-null.
        String currentTitle = DataManager.getInstance().getCurrenTitle();
        if (currentTitle.equalsIgnoreCase(context.getResources().getString(R.string.earliest_followers))
                || currentTitle.equalsIgnoreCase(context.getResources().getString(R.string.latest_followers))
                || currentTitle.equalsIgnoreCase(context.getResources().getString(R.string.all_lost_followers_nav))
                || currentTitle.equalsIgnoreCase(context.getResources().getString(R.string.users_unfollowed_by_me_nav))) {
            // These four follower-list screens show no count line.
            itemOnewayBinding.tvCommentOrLikes.setVisibility(View.GONE);
        } else {
            if (currentTitle.equalsIgnoreCase(context.getResources().getString(R.string.my_secret_admirers))) {
                itemOnewayBinding.tvCommentOrLikes.setVisibility(View.VISIBLE);
                int n = getData().get(position).getCommentsAndLikesToMe();
                // The count is shown as the number, a space and a suffix resource; for example, a
                // user with commentsAndLikesToMe of 12 shows 12, a space, then the
                // x_comments_and_likes text.
                itemOnewayBinding.tvCommentOrLikes.setText(n + " " + context.getResources().getString(R.string.x_comments_and_likes));
            } else {
                if (currentTitle.equalsIgnoreCase(context.getResources().getString(R.string.most_likes_nav))) {
                    itemOnewayBinding.tvCommentOrLikes.setVisibility(View.VISIBLE);
                    // Most likes and least likes both show likesToMe; the order of rows comes from
                    // the collection passed in, not from this adapter.
                    int n = getData().get(position).getLikesToMe();
                    itemOnewayBinding.tvCommentOrLikes.setText(n + " " + context.getResources().getString(R.string.x_likes));

                } else {
                    if (currentTitle.equalsIgnoreCase(context.getResources().getString(R.string.most_comments_nav))) {
                        itemOnewayBinding.tvCommentOrLikes.setVisibility(View.VISIBLE);
                        // Both comment screens show commentsToMe, while secret admirers, best
                        // friends, no comments or likes, and the combined screen show
                        // commentsAndLikesToMe.
                        int n = getData().get(position).getCommentsToMe();
                        itemOnewayBinding.tvCommentOrLikes.setText(n + " " + context.getResources().getString(R.string.x_comments));

                    } else {
                        if (currentTitle.equalsIgnoreCase(context.getResources().getString(R.string.most_comments_likes_nav))) {
                            itemOnewayBinding.tvCommentOrLikes.setVisibility(View.VISIBLE);
                            int n = getData().get(position).getCommentsAndLikesToMe();
                            itemOnewayBinding.tvCommentOrLikes.setText(n + " " + context.getResources().getString(R.string.x_comments_and_likes));

                        } else {
                            if (currentTitle.equalsIgnoreCase(context.getResources().getString(R.string.least_likes_nav))) {
                                itemOnewayBinding.tvCommentOrLikes.setVisibility(View.VISIBLE);
                                int n = getData().get(position).getLikesToMe();
                                itemOnewayBinding.tvCommentOrLikes.setText(n + " " + context.getResources().getString(R.string.x_likes));

                            } else {
                                if (currentTitle.equalsIgnoreCase(context.getResources().getString(R.string.least_comments_nav))) {
                                    itemOnewayBinding.tvCommentOrLikes.setVisibility(View.VISIBLE);
                                    int n = getData().get(position).getCommentsToMe();
                                    itemOnewayBinding.tvCommentOrLikes.setText(n + " " + context.getResources().getString(R.string.x_comments));

                                } else {
                                    if (currentTitle.equalsIgnoreCase(context.getResources().getString(R.string.no_comments_likes_nav))) {
                                        itemOnewayBinding.tvCommentOrLikes.setVisibility(View.VISIBLE);
                                        int n = getData().get(position).getCommentsAndLikesToMe();
                                        itemOnewayBinding.tvCommentOrLikes.setText(n + " " + context.getResources().getString(R.string.x_comments_and_likes));

                                    } else {
                                        if (currentTitle.equalsIgnoreCase(context.getResources().getString(R.string.my_recent_favourite_users_nav))) {
                                            // The recent favourites screen hides the count line.
                                            itemOnewayBinding.tvCommentOrLikes.setVisibility(View.GONE);
                                        } else {
                                            if (currentTitle.equalsIgnoreCase(context.getResources().getString(R.string.my_best_friends_nav))) {
                                                itemOnewayBinding.tvCommentOrLikes.setVisibility(View.VISIBLE);
                                                int n = getData().get(position).getCommentsAndLikesToMe();
                                                itemOnewayBinding.tvCommentOrLikes.setText(n + " " + context.getResources().getString(R.string.x_comments_and_likes));
                                            } else {
                                                // This title also hides both follow badges and
                                                // overrides what the badge step chose. The order
                                                // matters: if this check ran before the badge step,
                                                // the badges would reappear.
                                                if (currentTitle.equalsIgnoreCase(context.getResources().getString(R.string.i_like_dont_follow_nav))) {
                                                    itemOnewayBinding.tvCommentOrLikes.setVisibility(View.GONE);
                                                    itemOnewayBinding.btnFollowsYou.setVisibility(View.GONE);
                                                    itemOnewayBinding.btnYouFollow.setVisibility(View.GONE);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
