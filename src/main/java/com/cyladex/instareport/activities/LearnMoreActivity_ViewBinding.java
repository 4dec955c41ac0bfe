/*
 * Binds the Learn More screen's blur background, scroll view and one image view into the
 * activity's fields, and unbind sets those fields back to null. Each lookup throws if its id is
 * missing or the view is of another type.
 */
package com.cyladex.instareport.activities;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyladex.instareport.R;

public class LearnMoreActivity_ViewBinding implements Unbinder {
  private LearnMoreActivity target;

  @UiThread
  public LearnMoreActivity_ViewBinding(LearnMoreActivity target) {
    // Searches the window's whole view tree, so this must run after the activity's layout has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnMoreActivity_ViewBinding(LearnMoreActivity target, View source) {
    this.target = target;

    target.background_blur_image = Utils.findRequiredViewAsType(source, R.id.background_blur_image, "field 'background_blur_image'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
    target.imageView14 = Utils.findRequiredViewAsType(source, R.id.imageView14, "field 'imageView14'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnMoreActivity target = this.target;
    // A binding may be cleared only once; after unbind, target is null and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background_blur_image = null;
    target.scrollView = null;
    target.imageView14 = null;
  }
}
