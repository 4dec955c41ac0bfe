/*
 * Pages through a list of liked-post activities, one page per entry. Each page shows the post
 * image resized to a square as wide as the screen, shortened like and comment counts, the caption
 * and a like button. ButterKnife binds the view fields onto the adapter itself for every new page,
 * so those fields point at the page built last and are used right after binding. A tap on the like
 * button swaps its icon and reports like or unlike, with the page position, to the
 * SingleClickListener.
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

import com.cyladex.instareport.instagram.trackingmodel.TrackedInstagramActivity;
import com.cyladex.instareport.R;
import com.cyladex.instareport.interfaces.SingleClickListener;
import com.cyladex.instareport.ui.RegularTextView;
import com.cyladex.instareport.utils.MyApplication;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MyLikedImagesAdapter extends PagerAdapter {

    /**
     * These fields are filled by ButterKnife.bind in instantiateItem and hold the views of the
     * latest page only.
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
    private ArrayList<TrackedInstagramActivity> myLikedImages = new ArrayList<>();

    private LayoutInflater mLayoutInflater;
    Context context;
    /**
     * Screen width in pixels, read once and used for both sides of the image resize; on a
     * 1080-pixel-wide screen each image loads at 1080 by 1080.
     */
    private int width = 0;
    SingleClickListener singleClickListener;

    public MyLikedImagesAdapter(Context context, ArrayList<TrackedInstagramActivity> myLikedImages, SingleClickListener singleClickListener) {
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.myLikedImages = myLikedImages;
        this.singleClickListener = singleClickListener;
        width =  context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public int getCount() {
        return myLikedImages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast assumes item_user_images has a RelativeLayout root.
        container.removeView((RelativeLayout) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View itemView = mLayoutInflater.inflate(R.layout.item_user_images, container, false);
        // Binding must come before any field is used below, and it is repeated for every page
        // because the fields are shared.
        ButterKnife.bind(this, itemView);
        container.addView(itemView);
        // Any exception while building or starting the image load is dropped, so the page has no
        // image while the rest still fills in.
        try {
            Picasso.get().load(myLikedImages.get(position).getToPost().getImage().getUrl()).resize(width, width).into(ivUserImage);
        }catch (Exception e){}
        tvLikeCount.setText(MyApplication.getShorterCount(myLikedImages.get(position).getToPost().getLikeCount()));
        tvCommentCount.setText(MyApplication.getShorterCount(myLikedImages.get(position).getToPost().getCommentCount()));
        // A null caption leaves the caption view as inflated.
        if(myLikedImages.get(position).getToPost().getCaption()!=null){
            tvCaption.setText(myLikedImages.get(position).getToPost().getCaption().getText());
        }
        int isLiked = myLikedImages.get(position).getToPost().getHasLiked();
        // hasLiked is an int: 1 shows the filled icon, and any other value shows the outline.
        if(isLiked==1){
            btnLike.setImageResource(R.drawable.icn_fav_touch);
        }else{
            btnLike.setImageResource(R.drawable.icn_fav);
        }

        // The bound fields are rebound for every page, so keep this page's button
        ImageView likeButton = btnLike;
        likeButton.setOnClickListener(v -> {
            // The liked state is read from the list at click time, with 0 meaning not liked. This
            // adapter never writes hasLiked back, so a second tap reads the same value unless the
            // list is changed elsewhere.
            if(myLikedImages.get(position).getToPost().getHasLiked()==0){
                likeButton.setImageResource(R.drawable.icn_fav_touch);
               singleClickListener.onSingleClick("like", position);
            }else{
                likeButton.setImageResource(R.drawable.icn_fav);
               singleClickListener.onSingleClick("unlike", position);

            }
        });

        return itemView;
    }
}
