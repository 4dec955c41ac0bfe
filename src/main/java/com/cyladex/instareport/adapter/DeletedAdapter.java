/*
 * Binds rows of the item_deleted layout to a live Realm collection of tracked activities of type
 * like or comment. Each bind reads the record at the row's position and writes a sentence that
 * starts with the acting user's name. It then clears and reloads the two pictures through Picasso,
 * fills a relative time label and makes the name tappable. Taps go to the listener given to the
 * constructor: the name sends the record to onProfilePicItemClicked, and the row button sends
 * comment records to onPostItemClicked.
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
import com.cyladex.instareport.R;
import com.cyladex.instareport.databinding.ItemDeletedBinding;
import com.cyladex.instareport.interfaces.OnDeletedItemClickListener;
import com.cyladex.instareport.utils.MyApplication;
import com.squareup.picasso.Picasso;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

public class DeletedAdapter extends RealmRecyclerViewAdapter<TrackedInstagramActivity, DeletedAdapter.MyViewHolder> {
    Context context;
    OnDeletedItemClickListener deletedItemClickListener;
    /**
     * Activity type that marks a comment, compared case-insensitively both when choosing the text
     * and when deciding whether the row button reacts.
     */
    private static String kInstagramActivityTypeComment = "comment";

    /**
     * autoUpdate is handed to the Realm base adapter, which then refreshes the list when the
     * collection changes.
     */
    public DeletedAdapter(@Nullable OrderedRealmCollection<TrackedInstagramActivity> data, boolean autoUpdate, Context context, OnDeletedItemClickListener deletedItemClickListener) {
        super(data, autoUpdate);
        this.context = context;
        this.deletedItemClickListener = deletedItemClickListener;
    }

    /**
     * The id is just the position, so an item's id changes whenever rows above it are added or
     * removed.
     */
    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // All binding work happens in setItemOneWayView; the holder only supplies its generated
        // binding.
        setItemOneWayView(holder.itemDeletedBinding, position);
    }


    /**
     * Rebuilds a row's views from the record at position; only the like and comment types set the
     * text, and the time label is only written when a deletion time exists.
     */
    private void setItemOneWayView(final ItemDeletedBinding binding, final int position){

        {
            // The sentence is the username, a space, then a fixed string, so the name occupies the
            // first username-length characters, which the spans below rely on.
            if (getData().get(position).getActivityType().equalsIgnoreCase("like")) {
                binding.tvDeleteText.setText(getData().get(position).getFromUser().getUsername() + " " + context.getString(R.string.unliked_your_photo));
            } else if (getData().get(position).getActivityType().equalsIgnoreCase(kInstagramActivityTypeComment)) {
                binding.tvDeleteText.setText(getData().get(position).getFromUser().getUsername() + " " + context.getString(R.string.deleted_comment_on_photo));
            }

            // A null path cancels this row's earlier loads and clears the pictures, so a recycled
            // row never keeps another entry's images.
            Picasso.get().load((String) null).into(binding.ivMedia);
            Picasso.get().load((String) null).into(binding.ivProfilePic);
            // Each step from post to image URL is checked, so a missing part leaves the cleared
            // picture empty.
            if (getData().get(position).getToPost() != null && getData().get(position).getToPost().getImage() != null && getData().get(position).getToPost().getImage().getUrl() != null)
                Picasso.get().load(getData().get(position).getToPost().getImage().getUrl()).into(binding.ivMedia);

            if (getData().get(position).getFromUser() != null && getData().get(position).getFromUser().getHighResolutionProfilePicUrl() != null) {
                Picasso.get().load(getData().get(position).getFromUser().getHighResolutionProfilePicUrl()).into(binding.ivProfilePic);
            }
            // Shown unless the entry is more than a day old (below).
            binding.topTimeLayout.setVisibility(View.VISIBLE);
            if (getData().get(position).getDeletedAt() != null) {

                System.out.print("deleted at time is : " + getData().get(position).getDeletedAt());

                // The minute count drives the label: 0 gives just now, 1 to 59 gives today, 60 to
                // 1439 and any negative value give yesterday, and 1440 or more gives whole days;
                // e.g. 3000 minutes is 50 hours, shown as 2 days.
                int remainingMinutes = MyApplication.getInstance().getRemainingMinutes(getData().get(position).getDeletedAt().getTime());
                if (remainingMinutes >= 60 || remainingMinutes < 0) {

                    if ((remainingMinutes / 60) > 23) {

                        binding.topTimeLayout.setVisibility(View.GONE);
                        String days_ago = this.context.getResources().getString(R.string._days_ago);
                        // Integer division truncates twice, so 2879 minutes (47 hours) still reads
                        // as 1 day.
                        binding.tvTime.setText((remainingMinutes / 60) / 24  + " " + days_ago);

                    }else {

                        binding.tvTime.setText(this.context.getResources().getString(R.string._yesterday));
                    }

                } else {

                    if (remainingMinutes < 1) {
                        binding.tvTime.setText(this.context.getResources().getString(R.string._just_now));

                    } else {
                        binding.tvTime.setText(this.context.getResources().getString(R.string._today));
                    }
                }
            }

            // Built from the plain string, so spans left from an earlier bind are dropped before
            // new ones are added.
            SpannableString spannableString = new SpannableString(binding.tvDeleteText.getText().toString());
            // The record this row shows, taken at bind time: the live collection may have moved
            // since.
            final TrackedInstagramActivity activity = getData().get(position);
            // Tapping the name sends the record captured above to onProfilePicItemClicked.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    deletedItemClickListener.onProfilePicItemClicked(activity);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Keeps the default link paint but drops the underline; the colour comes from
                    // the app_blue span set next.
                    ds.setUnderlineText(false);
                }
            };

            // Both spans cover exactly the username prefix written above; SPAN_EXCLUSIVE_EXCLUSIVE
            // keeps text inserted at either edge outside them.
            spannableString.setSpan(clickableSpan, 0, getData().get(position).getFromUser().getUsername().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(this.context.getResources().getColor(R.color.app_blue)), 0, getData().get(position).getFromUser().getUsername().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            binding.tvDeleteText.setText(spannableString);

            // Without LinkMovementMethod the TextView would not route taps to the ClickableSpan.
            binding.tvDeleteText.setMovementMethod(LinkMovementMethod.getInstance());

            binding.relButton.setOnClickListener(view -> {

                // Unlike the span, this reads the collection again at click time using the bound
                // position, and does nothing for like entries.
                if (getData().get(position).getActivityType().equalsIgnoreCase(kInstagramActivityTypeComment)) {
                    deletedItemClickListener.onPostItemClicked(getData().get(position));
                }
            });
        }

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, since RecyclerView attaches row views itself;
        // the holder's cast to ItemDeletedBinding matches this layout.
        final ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext())
                , R.layout.item_deleted
                , parent
                , false);
        return new MyViewHolder(binding);
    }

    /**
     * Keeps the generated binding so each bind reaches the row's views directly.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ItemDeletedBinding itemDeletedBinding;

        MyViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.itemDeletedBinding = (ItemDeletedBinding) binding;
        }

        public void bind(TrackedInstagramActivity trackedInstagramActivity) {
            // Forces pending data-binding changes to apply now rather than on the next frame.
            itemDeletedBinding.executePendingBindings();
        }
    }
}
