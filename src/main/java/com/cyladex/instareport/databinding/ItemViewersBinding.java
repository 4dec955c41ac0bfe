/*
 * Defines the typed binding for the item_viewers row layout: it holds the nine views of that
 * layout as final fields and offers static factories that either inflate the layout or attach to a
 * view already inflated from it. Every overload without a component argument passes
 * DataBindingUtil's default component, and the overloads without a parent inflate with a null root
 * and attachToRoot false. The class is abstract, so instances come from ItemViewersBindingImpl,
 * which finds the views and hands them to the protected constructor.
 */
package com.cyladex.instareport.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mmin18.widget.RealtimeBlurView;
import com.cyladex.instareport.R;
import com.cyladex.instareport.ui.CircleImageView;
import com.cyladex.instareport.ui.RegularBoldTextView;
import com.cyladex.instareport.ui.RegularTextView;

public abstract class ItemViewersBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView countNumber;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final RegularBoldTextView fullname;

  @NonNull
  public final ImageView ivBlur;

  @NonNull
  public final CircleImageView profilePicList;

  @NonNull
  public final RealtimeBlurView profilePicListBlur;

  @NonNull
  public final RealtimeBlurView realtimeBlurView;

  @NonNull
  public final RegularTextView username;

  @NonNull
  public final RelativeLayout viewersRoot;

  /**
   * Receives views that the subclass has already found and only stores them; _localFieldCount goes
   * straight to ViewDataBinding, and the subclass passes 0 because it observes no fields.
   */
  protected ItemViewersBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView countNumber, LinearLayout dataLayout,
      RegularBoldTextView fullname, ImageView ivBlur, CircleImageView profilePicList,
      RealtimeBlurView profilePicListBlur, RealtimeBlurView realtimeBlurView,
      RegularTextView username, RelativeLayout viewersRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countNumber = countNumber;
    this.dataLayout = dataLayout;
    this.fullname = fullname;
    this.ivBlur = ivBlur;
    this.profilePicList = profilePicList;
    this.profilePicListBlur = profilePicListBlur;
    this.realtimeBlurView = realtimeBlurView;
    this.username = username;
    this.viewersRoot = viewersRoot;
  }

  @NonNull
  public static ItemViewersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this behaves like the four-argument overload called with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemViewersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil maps R.layout.item_viewers to its binding class, and the explicit type
    // argument casts the result to ItemViewersBinding for the caller.
    return androidx.databinding.DataBindingUtil.<ItemViewersBinding>inflate(inflater, R.layout.item_viewers, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemViewersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemViewersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false returns a detached row, and LayoutInflater then
    // ignores any layout params on the root element, since there is no parent to build them from.
    return androidx.databinding.DataBindingUtil.<ItemViewersBinding>inflate(inflater, R.layout.item_viewers, null, false, bindingComponent);
  }

  public static ItemViewersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemViewersBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast is only valid when view is the root of a layout inflated from item_viewers.
    return (ItemViewersBinding) bind(bindingComponent, view, R.layout.item_viewers);
  }
}
