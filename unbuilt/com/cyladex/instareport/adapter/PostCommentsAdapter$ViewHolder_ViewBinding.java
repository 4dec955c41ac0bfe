/*
 * Connects a PostCommentsAdapter holder's profile picture, username and comment fields to the
 * views with the matching ids in a row view, and nulls them again on unbind.
 */
package com.cyladex.instareport.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyladex.instareport.R;
import com.cyladex.instareport.ui.CircleImageView;
import com.cyladex.instareport.ui.RegularBoldTextView;
import com.cyladex.instareport.ui.RegularTextView;

public class PostCommentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PostCommentsAdapter.ViewHolder target;

  @UiThread
  public PostCommentsAdapter$ViewHolder_ViewBinding(PostCommentsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row or the view has another type.
    target.ivProfilePic = Utils.findRequiredViewAsType(source, R.id.ivProfilePic, "field 'ivProfilePic'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", RegularTextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", RegularBoldTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostCommentsAdapter.ViewHolder target = this.target;
    // Clearing target first makes any repeat unbind throw here rather than null the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProfilePic = null;
    target.tvUsername = null;
    target.tvComment = null;
  }
}
