/*
 * Fills the seven view fields of a UserImagesAdapter from a page's root view, and sets them to
 * null on unbind. The adapter binds every new page into the same fields, so each construction
 * overwrites the views set by the one before. unbind works once per instance: it drops its target
 * first, so a second call throws IllegalStateException.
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

public class UserImagesAdapter_ViewBinding implements Unbinder {
  private UserImagesAdapter target;

  @UiThread
  public UserImagesAdapter_ViewBinding(UserImagesAdapter target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the page layout or if the view is of another
    // type. The message names the field.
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
    UserImagesAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes a repeated unbind fail at the check above.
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
