/*
 * Typed view holder for the fragment_detail layout: 19 public final fields, 18 views with ids plus
 * the root parentLayout, are set once by the protected constructor that FragmentDetailBindingImpl
 * calls. Callers get an instance through the inflate overloads, which all end in
 * DataBindingUtil.inflate with R.layout.fragment_detail, or through bind for a view that is
 * already inflated. Overloads without a DataBindingComponent fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.cyladex.instareport.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabWidget;
import android.widget.TextView;

import com.cyladex.instareport.R;
import com.cyladex.instareport.ui.CircleImageView;
import com.cyladex.instareport.ui.RegularTextView;
import com.cyladex.instareport.ui.ScrollViewExt;

public abstract class FragmentDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout LayoutCounts;

  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final CircleImageView ivProfilePic;

  @NonNull
  public final LinearLayout layoutFollowers;

  @NonNull
  public final LinearLayout layoutFollowing;

  @NonNull
  public final RelativeLayout layoutPic;

  @NonNull
  public final LinearLayout layoutRelation;

  @NonNull
  public final LinearLayout loadingPanel;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final FrameLayout realtabcontent;

  @NonNull
  public final RelativeLayout relLayoutPic;

  @NonNull
  public final ScrollViewExt scrollView;

  /**
   * Matched under the framework id android.R.id.tabhost rather than an app id, as the slot table
   * in FragmentDetailBindingImpl shows.
   */
  @NonNull
  public final FragmentTabHost tabhost;

  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final RegularTextView tvFollowerCount;

  @NonNull
  public final RegularTextView tvFollowingCount;

  @NonNull
  public final RegularTextView tvFullname;

  @NonNull
  public final RegularTextView tvPhotosCount;

  @NonNull
  public final RegularTextView tvRelation;

  /**
   * Parameters follow the field order, not the slot order: FragmentDetailBindingImpl passes
   * bindings[5] first for LayoutCounts, so reordering parameters here must be matched by the casts
   * there. localFieldCount goes to the superclass unchanged, and the Impl passes 0.
   */
  protected FragmentDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      LinearLayout LayoutCounts, TextView btnFollow, CircleImageView ivProfilePic,
      LinearLayout layoutFollowers, LinearLayout layoutFollowing, RelativeLayout layoutPic,
      LinearLayout layoutRelation, LinearLayout loadingPanel, RelativeLayout parentLayout,
      FrameLayout realtabcontent, RelativeLayout relLayoutPic, ScrollViewExt scrollView,
      FragmentTabHost tabhost, TabWidget tabs, RegularTextView tvFollowerCount,
      RegularTextView tvFollowingCount, RegularTextView tvFullname, RegularTextView tvPhotosCount,
      RegularTextView tvRelation) {
    super(bindingComponent, root, localFieldCount);
    this.LayoutCounts = LayoutCounts;
    this.btnFollow = btnFollow;
    this.ivProfilePic = ivProfilePic;
    this.layoutFollowers = layoutFollowers;
    this.layoutFollowing = layoutFollowing;
    this.layoutPic = layoutPic;
    this.layoutRelation = layoutRelation;
    this.loadingPanel = loadingPanel;
    this.parentLayout = parentLayout;
    this.realtabcontent = realtabcontent;
    this.relLayoutPic = relLayoutPic;
    this.scrollView = scrollView;
    this.tabhost = tabhost;
    this.tabs = tabs;
    this.tvFollowerCount = tvFollowerCount;
    this.tvFollowingCount = tvFollowingCount;
    this.tvFullname = tvFullname;
    this.tvPhotosCount = tvPhotosCount;
    this.tvRelation = tvRelation;
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component; with attachToRoot true
    // the inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with a null parent and attachToRoot false, so the view comes back detached and its
    // root gets no layout params from a parent.
    return (FragmentDetailBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_detail, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (FragmentDetailBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_detail, root, attachToRoot, bindingComponent);
  }

  public static FragmentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the binding found for this view was made for fragment_detail; a binding of
    // another type throws ClassCastException.
    return (FragmentDetailBinding)a(bindingComponent, view, R.layout.fragment_detail);
  }
}
