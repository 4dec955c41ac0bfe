/*
 * Binds NotificationsFragment's two image buttons to views under a root view, sends both clicks to
 * the fragment's onClick(View) through debouncing listeners, and detaches everything in unbind.
 * Both lookups are required and checked as ImageView, so a missing or mismatched view throws
 * during construction.
 */
package com.cyladex.instareport.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyladex.instareport.R;

public class NotificationsFragment_ViewBinding implements Unbinder {
  private NotificationsFragment target;

  private View view2131296387;

  private View view2131296358;

  @UiThread
  public NotificationsFragment_ViewBinding(final NotificationsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnNotifications, "field 'btnNotifications' and method 'onClick'");
    target.btnNotifications = Utils.castView(view, R.id.btnNotifications, "field 'btnNotifications'", ImageView.class);
    view2131296387 = view;
    // Both buttons share one handler, which receives the clicked view to tell them apart. Repeat
    // taps before the next main-thread pass are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBlockers, "field 'btnBlockers' and method 'onClick'");
    target.btnBlockers = Utils.castView(view, R.id.btnBlockers, "field 'btnBlockers'", ImageView.class);
    view2131296358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target is nulled here first.
    NotificationsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNotifications = null;
    target.btnBlockers = null;

    // Listeners are cleared through this class's own references, since the fragment's fields are
    // already null. This also removes each listener's hold on target.
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
  }
}
