/*
 * Abstract binding for item_deleted that exposes the row's six id-bearing views as final fields
 * and offers static inflate and bind entry points. Every inflate overload ends in
 * DataBindingUtil.inflate with the layout id, which reaches DataBinderMapperImpl and its
 * ItemDeletedBindingImpl factory. The overloads without a component pass DataBindingUtil's default
 * component. bind wraps a view already inflated from item_deleted and goes through the same
 * mapper, including its root-tag check.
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

import com.cyladex.instareport.R;
import com.cyladex.instareport.ui.CircleImageView;
import com.cyladex.instareport.ui.RegularTextView;

/**
 * Binding for item_deleted, the row of the deleted likes, comments and tagged photos lists.
 */
public abstract class ItemDeletedBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView ivMedia;

  @NonNull
  public final CircleImageView ivProfilePic;

  @NonNull
  public final RelativeLayout relButton;

  @NonNull
  public final LinearLayout topTimeLayout;

  @NonNull
  public final RegularTextView tvDeleteText;

  @NonNull
  public final RegularTextView tvTime;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; ItemDeletedBindingImpl passes 0. The
   * view arguments come from the array that mapBindings fills in the subclass.
   */
  protected ItemDeletedBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivMedia, CircleImageView ivProfilePic,
      RelativeLayout relButton, LinearLayout topTimeLayout, RegularTextView tvDeleteText,
      RegularTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMedia = ivMedia;
    this.ivProfilePic = ivProfilePic;
    this.relButton = relButton;
    this.topTimeLayout = topTimeLayout;
    this.tvDeleteText = tvDeleteText;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemDeletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDeletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, the parent only supplies layout params for the row's root and the
    // row is not added to it.
    return androidx.databinding.DataBindingUtil.<ItemDeletedBinding>inflate(inflater, R.layout.item_deleted, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemDeletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDeletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, LayoutInflater ignores the layout_ attributes of the row's root.
    return androidx.databinding.DataBindingUtil.<ItemDeletedBinding>inflate(inflater, R.layout.item_deleted, null, false, bindingComponent);
  }

  public static ItemDeletedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDeletedBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because the mapper's only factory for this id builds ItemDeletedBindingImpl.
    // A view whose tag is not "layout/item_deleted_0" makes getDataBinder throw instead.
    return (ItemDeletedBinding) bind(bindingComponent, view, R.layout.item_deleted);
  }
}
