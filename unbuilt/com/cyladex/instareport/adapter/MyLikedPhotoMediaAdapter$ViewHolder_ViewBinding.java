/*
 * Connects a holder's ivUserMedia field to the ImageView with id ivUserMedia inside a row view,
 * and nulls it again on unbind; the constructor binds at once, so unbind is the only later call.
 */
package com.cyladex.instareport.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyladex.instareport.R;

public class MyLikedPhotoMediaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyLikedPhotoMediaAdapter.ViewHolder target;

  @UiThread
  public MyLikedPhotoMediaAdapter$ViewHolder_ViewBinding(MyLikedPhotoMediaAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivUserMedia = Utils.findRequiredViewAsType(source, R.id.ivUserMedia, "field 'ivUserMedia'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLikedPhotoMediaAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserMedia = null;
  }
}
