/*
 * Gives typed, final access to the views of the activity_login layout and offers static ways to
 * get such a binding. The inflate overloads inflate the layout and the bind overloads attach to a
 * view that is already inflated. Overloads without a DataBindingComponent pass DataBindingUtil's
 * default component and then delegate. The others give the layout id to DataBindingUtil, which
 * creates the concrete binding for that layout.
 */
package com.cyladex.instareport.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.cyladex.instareport.R;
import com.cyladex.instareport.ui.RegularTextView;
import com.cyladex.instareport.ui.WrapContentViewPager;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final WrapContentViewPager instaLoginPager;

  @NonNull
  public final RegularTextView learnMoreBtn;

  @NonNull
  public final WebView loginWebView;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressBarLayout;

  /**
   * Typed as a plain View, so anything specific to a toolbar needs a cast first.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final RelativeLayout toolbarLayout;

  protected ActivityLoginBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, WrapContentViewPager instaLoginPager, RegularTextView learnMoreBtn,
      WebView loginWebView, RelativeLayout parentLayout, ProgressBar progressBar,
      LinearLayout progressBarLayout, View toolbar, RelativeLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.instaLoginPager = instaLoginPager;
    this.learnMoreBtn = learnMoreBtn;
    this.loginWebView = loginWebView;
    this.parentLayout = parentLayout;
    this.progressBar = progressBar;
    this.progressBarLayout = progressBarLayout;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * root supplies layout parameters for the new tree, and attachToRoot decides whether the tree is
   * also added to root.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the tree is not attached and gets no parent layout parameters.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, null, false, bindingComponent);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an inflated activity_login tree; the cast holds because the layout id
   * selects this binding type.
   */
  public static ActivityLoginBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityLoginBinding)bind(bindingComponent, view, R.layout.activity_login);
  }
}
