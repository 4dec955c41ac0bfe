/*
 * Binds the single bold text view with id regularBoldTextView5 into the privacy-policy fragment
 * and clears it on unbind; no click listeners are set, so unbind only drops that reference.
 */
package com.cyladex.instareport.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyladex.instareport.R;
import com.cyladex.instareport.ui.RegularBoldTextView;

public class PrivacyPolicyFragment_ViewBinding implements Unbinder {
  private PrivacyPolicyFragment target;

  @UiThread
  public PrivacyPolicyFragment_ViewBinding(PrivacyPolicyFragment target, View source) {
    this.target = target;

    target.regularBoldTextView5 = Utils.findRequiredViewAsType(source, R.id.regularBoldTextView5, "field 'regularBoldTextView5'", RegularBoldTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyPolicyFragment target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regularBoldTextView5 = null;
  }
}
