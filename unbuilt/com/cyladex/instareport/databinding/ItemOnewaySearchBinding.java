/*
 * Maps the views of the item_oneway_search layout to typed final fields, one for each view that
 * has an id. Compared with item_oneway, it has a plain View named viewToolbar and no
 * linearLayout6. Static inflate overloads inflate the layout and return the binding. Static bind
 * overloads build the binding over a tree already inflated from this layout. Overloads without a
 * DataBindingComponent use DataBindingUtil's default, and the protected constructor only stores
 * the views the subclass has found.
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

public abstract class ItemOnewaySearchBinding extends ViewDataBinding {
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
  public final RelativeLayout parentLayout;

  @NonNull
  public final CircleImageView profilePicList;

  @NonNull
  public final RegularTextView username;

  /**
   * Typed as a plain View, so only View methods are reachable through it without a cast.
   */
  @NonNull
  public final View viewToolbar;

  /**
   * Each argument is stored in the field of the same name, so the super call in the subclass must
   * keep this order.
   */
  protected ItemOnewaySearchBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout actionLayout, RegularTextView btnFollowsYou,
      RegularTextView btnYouFollow, RelativeLayout dataLayout, RegularBoldTextView fullname,
      LinearLayout linearLayout5, RelativeLayout parentLayout, CircleImageView profilePicList,
      RegularTextView username, View viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.btnFollowsYou = btnFollowsYou;
    this.btnYouFollow = btnYouFollow;
    this.dataLayout = dataLayout;
    this.fullname = fullname;
    this.linearLayout5 = linearLayout5;
    this.parentLayout = parentLayout;
    this.profilePicList = profilePicList;
    this.username = username;
    this.viewToolbar = viewToolbar;
  }

  @NonNull
  public static ItemOnewaySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOnewaySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With parent null and attachToRoot false the tree is returned detached and its root gets no
    // container layout params.
    return (ItemOnewaySearchBinding)DataBindingUtil.<ItemOnewaySearchBinding>inflate(inflater, R.layout.item_oneway_search, null, false, bindingComponent);
  }

  @NonNull
  public static ItemOnewaySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOnewaySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // A true attachToRoot adds the inflated tree to root before the binding is returned.
    return (ItemOnewaySearchBinding)DataBindingUtil.<ItemOnewaySearchBinding>inflate(inflater, R.layout.item_oneway_search, root, attachToRoot, bindingComponent);
  }

  public static ItemOnewaySearchBinding bind(@NonNull View view) {
    // The view must come from item_oneway_search.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemOnewaySearchBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The item_oneway_search id decides which binding class the mapper builds.
    return (ItemOnewaySearchBinding)bindToLayout(bindingComponent, view, R.layout.item_oneway_search);
  }
}
