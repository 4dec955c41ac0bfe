/*
 * Looks up four views by resource id in the fragment's inflated layout and writes them straight
 * into the fragment's fields, then clears them in unbind; the fields must be non-private, since
 * they are assigned from this class in the same package.
 */
package com.cyladex.instareport.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyladex.instareport.R;
import com.cyladex.instareport.ui.RegularTextView;

public class PostImageFragment_ViewBinding implements Unbinder {
  private PostImageFragment target;

  @UiThread
  public PostImageFragment_ViewBinding(PostImageFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the exception thrown when the id is absent or the view
    // has another type.
    target.ivPostImage = Utils.findRequiredViewAsType(source, R.id.ivPostImage, "field 'ivPostImage'", ImageView.class);
    target.tvDeleteText = Utils.findRequiredViewAsType(source, R.id.tvDeleteText, "field 'tvDeleteText'", RegularTextView.class);
    target.lvComments = Utils.findRequiredViewAsType(source, R.id.lvComments, "field 'lvComments'", ListView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostImageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPostImage = null;
    target.tvDeleteText = null;
    target.lvComments = null;
    target.parentLayout = null;
  }
}
