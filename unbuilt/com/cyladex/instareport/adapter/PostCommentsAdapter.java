/*
 * Lists comments on a post in an AdapterView: each row shows the commenter's high-resolution
 * profile picture and username above the comment text. getView builds a new row per call, loads
 * the picture with Picasso and routes username taps to the SingleClickListener. newDataReceived
 * swaps in a new list and redraws.
 */
package com.cyladex.instareport.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyladex.instareport.instagram.trackingmodel.TrackedInstagramActivity;
import com.cyladex.instareport.R;
import com.cyladex.instareport.interfaces.SingleClickListener;
import com.cyladex.instareport.ui.CircleImageView;
import com.cyladex.instareport.ui.RegularBoldTextView;
import com.cyladex.instareport.ui.RegularTextView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PostCommentsAdapter extends BaseAdapter {

    LayoutInflater inflater;
    Context context;
    SingleClickListener clickListener;
    ArrayList<TrackedInstagramActivity> comments = new ArrayList<>();

    public PostCommentsAdapter(Context context, ArrayList<TrackedInstagramActivity> comments, SingleClickListener clickListener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.comments = comments;
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public TrackedInstagramActivity getItem(int i) {
        return comments.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        // The recycled view is never used: every call inflates a fresh row, so no content from an
        // earlier comment can linger, at the cost of one inflate per row; the SuppressLint above
        // silences the lint warning about this.
        View view1 = View.inflate(context, R.layout.item_post_comments, null);
        ViewHolder holder = new ViewHolder(view1);
        view1.setTag(holder);


        // No picture is loaded when the comment has no from-user or no high-resolution URL.
        if (comments.get(i).getFromUser() != null && comments.get(i).getFromUser().getHighResolutionProfilePicUrl() != null)
            Picasso.get().load(comments.get(i).getFromUser().getHighResolutionProfilePicUrl()).into(holder.ivProfilePic);

        // The commenting user's name, when there is one, and the comment.
        if (comments.get(i).getFromUser() != null)
            holder.tvUsername.setText(comments.get(i).getFromUser().getUsername());
        holder.tvComment.setText(comments.get(i).getText());

        // Passes the tag "profile" with position i, so the listener can find the comment and its
        // user via getItem.
        holder.tvUsername .setOnClickListener(view112 -> clickListener.onSingleClick("profile", i));

        return view1;
    }

    /**
     * Keeps the caller's list itself, not a copy, then redraws.
     */
    public void newDataReceived(ArrayList<TrackedInstagramActivity> comments){
        this.comments=comments;
        notifyDataSetChanged();
    }

    static
    class ViewHolder {
        @BindView(R.id.ivProfilePic)
        CircleImageView ivProfilePic;

        @BindView(R.id.tvUsername)
        RegularTextView tvUsername;

        @BindView(R.id.tvComment)
        RegularBoldTextView tvComment;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Sets the same tag that getView sets just after construction.
            view.setTag(this);
        }
    }
}
