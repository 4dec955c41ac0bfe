/*
 * Fills a list widget with one comment row per tracked activity: the commenter's profile picture,
 * username and comment text. The text is red when the activity has a deletion time and white
 * otherwise. Rows are read by position from the activities list. newDataReceived replaces that
 * list as a whole and then asks the widget to redraw. Each getView call inflates a new row and
 * binds a new ViewHolder to it.
 */
package com.cyladex.instareport.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyladex.instareport.instagram.trackingmodel.TrackedInstagramActivity;
import com.cyladex.instareport.R;
import com.cyladex.instareport.ui.CircleImageView;
import com.cyladex.instareport.ui.RegularBoldTextView;
import com.cyladex.instareport.ui.RegularTextView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * <p>
 * This class is an adapter to populate the photo/video comments data
 */
public class PostImageAdapter extends BaseAdapter {

    ArrayList<TrackedInstagramActivity> activities = new ArrayList<>();

    LayoutInflater inflater;

    Context context;

    public PostImageAdapter(Context context, ArrayList<TrackedInstagramActivity> activities) {

        this.context = context;

        inflater = LayoutInflater.from(context);

        this.activities = activities;
    }

    @Override
    public int getCount() {
        return activities.size();
    }

    @Override
    public TrackedInstagramActivity getItem(int position) {
        return activities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an id names a different activity once newDataReceived
        // swaps in another list.
        return position;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // convertView is not used, so a new row is inflated on every call, including when a row
        // scrolls back into view.
        View vi = View.inflate(context, R.layout.item_post_comments, null);

        ViewHolder holder = new ViewHolder(vi);
        // The ViewHolder constructor has already set this same tag, so the row's tag is the holder
        // either way.
        vi.setTag(holder);



        // Picasso fetches the high-resolution picture in the background and puts it into the
        // circular view when it arrives.
        Picasso.get().load(activities.get(position).getFromUser().getHighResolutionProfilePicUrl()).into(holder.ivProfilePic);

        holder.tvUsername.setText(activities.get(position).getFromUser().getUsername());

        holder.tvComment.setText(activities.get(position).getText());

        if (activities.get(position).getDeletedAt() != null) {

            holder.tvComment.setTextColor(Color.parseColor("#FF0000"));

        } else {

            holder.tvComment.setTextColor(Color.parseColor("#FFFFFF"));
        }
        return vi;
    }

    public void newDataReceived(ArrayList<TrackedInstagramActivity> activities) {

        // The list is stored by reference and not copied, so later changes the caller makes to it
        // also appear in the rows.
        this.activities = activities;

        notifyDataSetChanged();
    }


    /**
     * Holds the row's views. ButterKnife fills them in the constructor.
     */
    static class ViewHolder {

        @BindView(R.id.ivProfilePic)
        CircleImageView ivProfilePic;

        @BindView(R.id.tvUsername)
        RegularTextView tvUsername;

        @BindView(R.id.tvComment)
        RegularBoldTextView tvComment;

        ViewHolder(View view) {
            // Fills the @BindView fields through the generated binding class, which throws if the
            // row layout lacks one of the ids.
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
