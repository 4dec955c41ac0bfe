/*
 * Connects a MyLikedImagesAdapter to the seven views of one inflated page. The constructor looks
 * up each view by id in source and assigns it to the matching adapter field, and unbind later
 * clears the same fields. Every lookup is required, so a missing id or a view of the wrong type
 * throws with the field's name in the message.
 */
package com.cyladex.instareport.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyladex.instareport.R;
import com.cyladex.instareport.ui.RegularTextView;

public class MyLikedImagesAdapter_ViewBinding implements Unbinder {
  private MyLikedImagesAdapter target;

  @UiThread
  public MyLikedImagesAdapter_ViewBinding(MyLikedImagesAdapter target, View source) {
    this.target = target;

    target.ivUserImage = Utils.findRequiredViewAsType(source, R.id.ivUserImage, "field 'ivUserImage'", ImageView.class);
    target.btnLike = Utils.findRequiredViewAsType(source, R.id.btnLike, "field 'btnLike'", ImageView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tvLikeCount, "field 'tvLikeCount'", RegularTextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tvCommentCount, "field 'tvCommentCount'", RegularTextView.class);
    target.btnComment = Utils.findRequiredViewAsType(source, R.id.btnComment, "field 'btnComment'", ImageView.class);
    target.tvCaption = Utils.findRequiredViewAsType(source, R.id.tvCaption, "field 'tvCaption'", RegularTextView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLikedImagesAdapter target = this.target;
    // Unbinding twice throws, because the first call nulls target before it clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserImage = null;
    target.btnLike = null;
    target.tvLikeCount = null;
    target.tvCommentCount = null;
    target.btnComment = null;
    target.tvCaption = null;
    target.parentLayout = null;
  }
}
