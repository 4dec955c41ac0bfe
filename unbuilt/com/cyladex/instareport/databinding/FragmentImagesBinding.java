/*
 * Typed holder for the fragment_images layout, with two fields set by the protected constructor:
 * the root parentLayout and the ViewPager imagePager. The inflate overloads route to
 * DataBindingUtil.inflate with R.layout.fragment_images, and bind wraps an already inflated view.
 * A missing component defaults to DataBindingUtil.getDefaultComponent().
 */
package com.cyladex.instareport.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.cyladex.instareport.R;

public abstract class FragmentImagesBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager imagePager;

  @NonNull
  public final RelativeLayout parentLayout;

  /**
   * The parameter order is imagePager then parentLayout, which FragmentImagesBindingImpl matches
   * with slots 1 and 0.
   */
  protected FragmentImagesBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ViewPager imagePager, RelativeLayout parentLayout) {
    super(bindingComponent, root, localFieldCount);
    this.imagePager = imagePager;
    this.parentLayout = parentLayout;
  }

  @NonNull
  public static FragmentImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false returns the view detached, with no layout params from
    // a parent applied to its root.
    return (FragmentImagesBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_images, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (FragmentImagesBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_images, root, attachToRoot, bindingComponent);
  }

  public static FragmentImagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentImagesBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast throws ClassCastException if the view carries a binding of another type.
    return (FragmentImagesBinding)a(bindingComponent, view, R.layout.fragment_images);
  }
}
