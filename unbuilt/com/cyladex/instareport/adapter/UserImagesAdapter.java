/*
 * Pages through a user's media in a ViewPager, one page per item. Each page shows the first image
 * version scaled to a square of screen width, the like and comment counts, the caption, and a like
 * button. Each page's views are bound into the adapter's own fields, so those fields point at
 * whichever page was created last. Tapping like sends the media id to the listener as a like or an
 * unlike, depending on the item's has-liked flag. getItemPosition reports every page as gone, so
 * notifyDataSetChanged rebuilds all of them.
 */
package com.cyladex.instareport.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyladex.instareport.R;
import com.cyladex.instareport.interfaces.ImagesOnClickListener;
import com.cyladex.instareport.models.MediaModel;
import com.cyladex.instareport.ui.RegularTextView;
import com.cyladex.instareport.utils.MyApplication;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * <p>
 * This class is an adapter to populate the UserImages data
 */
public class UserImagesAdapter extends PagerAdapter {

    /**
     * Replaced by the constructor's list, which is kept by reference.
     */
    private ArrayList<MediaModel.ItemsBean> userImages = new ArrayList<>();

    private LayoutInflater mLayoutInflater;

    Context context;

    ImagesOnClickListener listener;

    /**
     * These fields are shared by all pages and overwritten by every instantiateItem, so outside
     * that method they refer to the newest page only.
     */
    @BindView(R.id.ivUserImage)
    ImageView ivUserImage;

    @BindView(R.id.btnLike)
    ImageView btnLike;

    @BindView(R.id.tvLikeCount)
    RegularTextView tvLikeCount;

    @BindView(R.id.tvCommentCount)
    RegularTextView tvCommentCount;

    @BindView(R.id.btnComment)
    ImageView btnComment;

    @BindView(R.id.tvCaption)
    RegularTextView tvCaption;

    @BindView(R.id.parentLayout)
    RelativeLayout parentLayout;

    public UserImagesAdapter(Context context, ArrayList<MediaModel.ItemsBean> images, ImagesOnClickListener listener) {

        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.userImages = images;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return userImages.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;//force notifyDataSetChanged() to refresh the data
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        View itemView = mLayoutInflater.inflate(R.layout.item_user_images, container, false);

        // Fills the fields through UserImagesAdapter_ViewBinding. The returned Unbinder is not
        // kept.
        ButterKnife.bind(this, itemView);

        container.addView(itemView);

        //picture width
        int width = context.getResources().getDisplayMetrics().widthPixels;

        // Resizes to width by width, for example 1080 by 1080 on a screen 1080 pixels wide. The
        // item needs at least one image version, or get(0) throws.
        Picasso.get()
                .load(userImages.get(position).getImage_versions().get(0).getUrl())
                .resize(width, width)
                .into(ivUserImage);

        tvLikeCount.setText(MyApplication.getShorterCount(userImages.get(position).getLike_count()));

        tvCommentCount.setText(MyApplication.getShorterCount(userImages.get(position).getComment_count()));

        // With no caption object, the caption view keeps the text from the inflated layout.
        if (userImages.get(position).getCaption() != null) {

            tvCaption.setText(userImages.get(position).getCaption().getText());

        }

        //check if the pic has already been liked
        if (userImages.get(position).isHas_liked()) {
            btnLike.setImageResource(R.drawable.icn_fav_touch);
        } else {
            btnLike.setImageResource(R.drawable.icn_fav);
        }

        // the bound field is rebound when another page is created, so keep this page's button
        ImageView likeButton = btnLike;
        likeButton.setOnClickListener(view -> {
            // The flag is read when the tap happens, so its current value picks the call. This
            // handler swaps the icon but does not change the flag itself.
            if (!userImages.get(position).isHas_liked()) {
                likeButton.setImageResource(R.drawable.icn_fav_touch);
                listener.onUserPictureLikeClickListener(userImages.get(position).getId());
            } else {
                likeButton.setImageResource(R.drawable.icn_fav);
                listener.onUserPictureUnLikeClickListener(userImages.get(position).getId());
            }
        });

        return itemView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        // The cast needs the root of item_user_images to be a RelativeLayout, or it throws
        // ClassCastException.
        container.removeView((RelativeLayout) object);

    }
}
