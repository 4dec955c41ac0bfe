/*
 * Gives typed, final access to the twelve views of the activity_splash layout: two layouts, the
 * login text views and line, three circle views, an image row and two logos. The inflate overloads
 * build the layout and the bind overloads attach to a tree that is already inflated. Overloads
 * without a DataBindingComponent pass DataBindingUtil's default component, and DataBindingUtil
 * picks the concrete binding from the layout id.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cyladex.instareport.R;
import com.cyladex.instareport.ui.RegularBoldTextView;
import com.cyladex.instareport.ui.RegularTextView;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activityLogin;

  @NonNull
  public final RegularTextView btnLogin;

  /**
   * The three circles are plain Views, so anything beyond View methods needs a cast.
   */
  @NonNull
  public final View circle1;

  @NonNull
  public final View circle2;

  @NonNull
  public final View circle3;

  @NonNull
  public final LinearLayout imageViewLinearLayout;

  @NonNull
  public final RegularBoldTextView insta;

  @NonNull
  public final RelativeLayout layoutLogin;

  @NonNull
  public final RegularTextView loginText;

  /**
   * A plain View drawn next to the login button, with no view type beyond View.
   */
  @NonNull
  public final View loginbtnLine;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView logoInsta;

  protected ActivitySplashBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout activityLogin, RegularTextView btnLogin, View circle1,
      View circle2, View circle3, LinearLayout imageViewLinearLayout, RegularBoldTextView insta,
      RelativeLayout layoutLogin, RegularTextView loginText, View loginbtnLine, ImageView logo,
      ImageView logoInsta) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityLogin = activityLogin;
    this.btnLogin = btnLogin;
    this.circle1 = circle1;
    this.circle2 = circle2;
    this.circle3 = circle3;
    this.imageViewLinearLayout = imageViewLinearLayout;
    this.insta = insta;
    this.layoutLogin = layoutLogin;
    this.loginText = loginText;
    this.loginbtnLine = loginbtnLine;
    this.logo = logo;
    this.logoInsta = logoInsta;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root gives layout parameters, and attachToRoot decides
    // whether the tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivitySplashBinding>inflate(inflater, R.layout.activity_splash, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent returns the tree detached and without parent layout parameters.
    return DataBindingUtil.<ActivitySplashBinding>inflate(inflater, R.layout.activity_splash, null, false, bindingComponent);
  }

  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an activity_splash tree for the cast to succeed.
   */
  public static ActivitySplashBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivitySplashBinding)bind(bindingComponent, view, R.layout.activity_splash);
  }
}
