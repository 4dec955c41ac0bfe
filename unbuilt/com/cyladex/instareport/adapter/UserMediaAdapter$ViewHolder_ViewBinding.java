/*
 * Connects a UserMediaAdapter.ViewHolder to its image view through ButterKnife. The constructor
 * sets ivUserMedia, and unbind clears it; unbind can run once only.
 */
package com.cyladex.instareport.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyladex.instareport.R;

public class UserMediaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserMediaAdapter.ViewHolder target;

  @UiThread
  public UserMediaAdapter$ViewHolder_ViewBinding(UserMediaAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the view has no ivUserMedia child or that child is not an ImageView, so a wrong
    // layout fails here rather than later.
    target.ivUserMedia = Utils.findRequiredViewAsType(source, R.id.ivUserMedia, "field 'ivUserMedia'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMediaAdapter.ViewHolder target = this.target;
    // A second unbind finds target null and throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserMedia = null;
  }
}
