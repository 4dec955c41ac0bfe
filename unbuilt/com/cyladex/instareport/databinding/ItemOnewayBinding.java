/*
 * Holds typed references to the views of the item_oneway layout, one final field for each view
 * that has an id. The static inflate overloads inflate that layout and return its binding. The
 * bind overloads attach a binding to a view tree that already exists. Variants without a
 * DataBindingComponent fall back to DataBindingUtil.getDefaultComponent(). A concrete subclass
 * resolves the views and passes them to the protected constructor, which assigns them and does
 * nothing else.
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

public abstract class ItemOnewayBinding extends ViewDataBinding {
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

  /**
   * The layout's root view, which the subclass takes from slot 0.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final CircleImageView profilePicList;

  @NonNull
  public final RegularTextView username;

  /**
   * Parameter order must match the subclass's super call, because each argument is stored in the
   * field of the same name.
   */
  protected ItemOnewayBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout actionLayout, RegularTextView btnFollowsYou,
      RegularTextView btnYouFollow, RelativeLayout dataLayout, RegularBoldTextView fullname,
      LinearLayout linearLayout5, LinearLayout linearLayout6, RelativeLayout parentLayout,
      CircleImageView profilePicList, RegularTextView username) {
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
    this.username = username;
  }

  @NonNull
  public static ItemOnewayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form called with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOnewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the tree is detached and its root gets no
    // layout params from a container.
    return (ItemOnewayBinding)DataBindingUtil.<ItemOnewayBinding>inflate(inflater, R.layout.item_oneway, null, false, bindingComponent);
  }

  @NonNull
  public static ItemOnewayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOnewayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // If attachToRoot is true the new tree is added to root before the binding is returned.
    return (ItemOnewayBinding)DataBindingUtil.<ItemOnewayBinding>inflate(inflater, R.layout.item_oneway, root, attachToRoot, bindingComponent);
  }

  public static ItemOnewayBinding bind(@NonNull View view) {
    // Expects a view inflated from item_oneway; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemOnewayBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The item_oneway layout id picks the matching binding class.
    return (ItemOnewayBinding)bindToLayout(bindingComponent, view, R.layout.item_oneway);
  }
}
