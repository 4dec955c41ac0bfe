/*
 * Gives typed access to the views of the item_engagement layout, with one final field for each
 * view that has an id, so callers need no findViewById lookups. The static inflate overloads
 * create the view tree and its binding in one step. The bind overloads wrap a tree that was
 * already inflated from the same layout. Overloads that take no DataBindingComponent pass
 * DataBindingUtil's default one. The concrete subclass finds each view and hands it to the
 * protected constructor, which only stores the references.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cyladex.instareport.R;
import com.cyladex.instareport.ui.CircleImageView;
import com.cyladex.instareport.ui.RegularBoldTextView;
import com.cyladex.instareport.ui.RegularTextView;

public abstract class ItemEngagementBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final RegularTextView btnFollowsYou;

  @NonNull
  public final RegularTextView btnYouFollow;

  @NonNull
  public final RelativeLayout dataLayout;

  @NonNull
  public final RegularBoldTextView fullname;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final CircleImageView profilePicList;

  /**
   * Row text for a comment or like figure; the oneway bindings in this package have no matching
   * field.
   */
  @NonNull
  public final RegularTextView tvCommentOrLikes;

  @NonNull
  public final RegularTextView username;

  /**
   * The views arrive already found by the subclass, in this parameter order; _localFieldCount
   * tells the base class how many observable fields it must watch.
   */
  protected ItemEngagementBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout actionLayout, RegularTextView btnFollowsYou,
      RegularTextView btnYouFollow, RelativeLayout dataLayout, RegularBoldTextView fullname,
      LinearLayout linearLayout5, LinearLayout linearLayout6, RelativeLayout parentLayout,
      CircleImageView profilePicList, RegularTextView tvCommentOrLikes, RegularTextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.btnFollowsYou = btnFollowsYou;
    this.btnYouFollow = btnYouFollow;
    this.dataLayout = dataLayout;
    this.fullname = fullname;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.parentLayout = parentLayout;
    this.profilePicList = profilePicList;
    this.tvCommentOrLikes = tvCommentOrLikes;
    this.username = username;
  }

  @NonNull
  public static ItemEngagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so these two calls give the same result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEngagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false returns a detached tree, and a parent's layout params
    // are not applied to its root; use the root overload when the row's container is known.
    return (ItemEngagementBinding)DataBindingUtil.<ItemEngagementBinding>inflate(inflater, R.layout.item_engagement, null, false, bindingComponent);
  }

  @NonNull
  public static ItemEngagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEngagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true the tree is added to root, and the binding still refers to the
    // layout's own views.
    return (ItemEngagementBinding)DataBindingUtil.<ItemEngagementBinding>inflate(inflater, R.layout.item_engagement, root, attachToRoot, bindingComponent);
  }

  public static ItemEngagementBinding bind(@NonNull View view) {
    // The view must have been inflated from item_engagement.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemEngagementBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id is passed so that the mapper builds the binding class that matches this
    // layout.
    return (ItemEngagementBinding)bindToLayout(bindingComponent, view, R.layout.item_engagement);
  }
}
