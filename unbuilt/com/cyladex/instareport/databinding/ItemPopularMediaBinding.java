/*
 * Exposes the image and two count text views of the item_popular_media layout as typed final
 * fields. The static inflate overloads inflate that layout and return its binding. The bind
 * overloads wrap an existing tree from the same layout. Any overload without a
 * DataBindingComponent passes DataBindingUtil's default, and the protected constructor only keeps
 * the three views the subclass has found.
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
import android.widget.TextView;

import com.cyladex.instareport.R;

public abstract class ItemPopularMediaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvLikeCount;

  /**
   * Argument order is ivImage, tvCommentCount, tvLikeCount, and the subclass's super call must
   * follow it.
   */
  protected ItemPopularMediaBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivImage, TextView tvCommentCount, TextView tvLikeCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvCommentCount = tvCommentCount;
    this.tvLikeCount = tvLikeCount;
  }

  @NonNull
  public static ItemPopularMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPopularMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and a false attachToRoot give a detached tree with no container layout params.
    return (ItemPopularMediaBinding)DataBindingUtil.<ItemPopularMediaBinding>inflate(inflater, R.layout.item_popular_media, null, false, bindingComponent);
  }

  @NonNull
  public static ItemPopularMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPopularMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The tree is added to root only when attachToRoot is true.
    return (ItemPopularMediaBinding)DataBindingUtil.<ItemPopularMediaBinding>inflate(inflater, R.layout.item_popular_media, root, attachToRoot, bindingComponent);
  }

  public static ItemPopularMediaBinding bind(@NonNull View view) {
    // Needs a view inflated from item_popular_media.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPopularMediaBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id selects the matching binding class.
    return (ItemPopularMediaBinding)bindToLayout(bindingComponent, view, R.layout.item_popular_media);
  }
}
