/*
 * Looks up the three row views of a PostImageAdapter.ViewHolder by id in a source view and stores
 * them in the holder's fields, then sets them back to null on unbind. The constructor does the
 * binding, and unbind can run once per instance.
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

public class PostImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PostImageAdapter.ViewHolder target;

  @UiThread
  public PostImageAdapter$ViewHolder_ViewBinding(PostImageAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or if the view has another type, and
    // the message names the field.
    target.ivProfilePic = Utils.findRequiredViewAsType(source, R.id.ivProfilePic, "field 'ivProfilePic'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", RegularTextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", RegularBoldTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostImageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are, so a second unbind fails at the check above
    // instead of nulling the fields again.
    this.target = null;

    target.ivProfilePic = null;
    target.tvUsername = null;
    target.tvComment = null;
  }
}
