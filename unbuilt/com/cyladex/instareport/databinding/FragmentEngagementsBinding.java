/*
 * Typed view holder for the fragment_engagements layout: 16 public final fields, the root
 * fragmentlayout plus 15 views with ids, are set once by the protected constructor that
 * FragmentEngagementsBindingImpl calls with cast slots. Instances come from the inflate overloads,
 * each ending in DataBindingUtil.inflate with R.layout.fragment_engagements, or from bind for an
 * existing view. Overloads without a DataBindingComponent use
 * DataBindingUtil.getDefaultComponent().
 */
package com.cyladex.instareport.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cyladex.instareport.R;
import com.cyladex.instareport.ui.BoldTextView;
import com.cyladex.instareport.ui.RegularTextView;

public abstract class FragmentEngagementsBinding extends ViewDataBinding {
  /**
   * Fields are declared in alphabetical order, which is also the constructor's parameter order
   * that FragmentEngagementsBindingImpl follows when it passes slots.
   */
  @NonNull
  public final RegularTextView btnBestFriends;

  @NonNull
  public final RegularTextView btnLeastComments;

  @NonNull
  public final RegularTextView btnLeastLikes;

  @NonNull
  public final RegularTextView btnLikeNonFollow;

  @NonNull
  public final RegularTextView btnMostComments;

  @NonNull
  public final RegularTextView btnMostCommentsToMe;

  @NonNull
  public final RegularTextView btnMostLikesToMe;

  @NonNull
  public final RegularTextView btnMyRecentFav;

  @NonNull
  public final RegularTextView btnNoCommentsLikes;

  @NonNull
  public final RelativeLayout fragmentlayout;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final LinearLayout layoutUpgrade;

  /**
   * Declared as BoldTextView; the Impl casts slot 3 to this type, so the view in the layout has to
   * be one.
   */
  @NonNull
  public final BoldTextView regularTextViewInEngagements;

  /**
   * localFieldCount goes to the superclass unchanged, and the Impl passes 0; each remaining
   * argument is stored into the field of the same name.
   */
  protected FragmentEngagementsBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, RegularTextView btnBestFriends, RegularTextView btnLeastComments,
      RegularTextView btnLeastLikes, RegularTextView btnLikeNonFollow,
      RegularTextView btnMostComments, RegularTextView btnMostCommentsToMe,
      RegularTextView btnMostLikesToMe, RegularTextView btnMyRecentFav,
      RegularTextView btnNoCommentsLikes, RelativeLayout fragmentlayout, ImageView imageView6,
      ImageView imageView7, ImageView imageView8, ImageView imageView9,
      LinearLayout layoutUpgrade, BoldTextView regularTextViewInEngagements) {
    super(bindingComponent, root, localFieldCount);
    this.btnBestFriends = btnBestFriends;
    this.btnLeastComments = btnLeastComments;
    this.btnLeastLikes = btnLeastLikes;
    this.btnLikeNonFollow = btnLikeNonFollow;
    this.btnMostComments = btnMostComments;
    this.btnMostCommentsToMe = btnMostCommentsToMe;
    this.btnMostLikesToMe = btnMostLikesToMe;
    this.btnMyRecentFav = btnMyRecentFav;
    this.btnNoCommentsLikes = btnNoCommentsLikes;
    this.fragmentlayout = fragmentlayout;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.layoutUpgrade = layoutUpgrade;
    this.regularTextViewInEngagements = regularTextViewInEngagements;
  }

  @NonNull
  public static FragmentEngagementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component; attachToRoot true also
    // adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEngagementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEngagementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent with attachToRoot false, so the view comes back detached and its root
    // gets no layout params from a parent.
    return (FragmentEngagementsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_engagements, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentEngagementsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (FragmentEngagementsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_engagements, root, attachToRoot, bindingComponent);
  }

  public static FragmentEngagementsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentEngagementsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast throws ClassCastException if the binding found for the view belongs to another
    // layout's type.
    return (FragmentEngagementsBinding)a(bindingComponent, view, R.layout.fragment_engagements);
  }
}
