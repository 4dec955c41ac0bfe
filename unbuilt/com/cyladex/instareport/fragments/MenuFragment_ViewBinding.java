/*
 * Binds MenuFragment's view pager, container and logout button to views under a root view, and
 * undoes the binding in unbind. Each lookup throws if its id is missing or the view has another
 * class.
 */
package com.cyladex.instareport.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyladex.instareport.R;
import com.cyladex.instareport.ui.NonSwipeableViewPager;
import com.cyladex.instareport.ui.RegularTextView;

public class MenuFragment_ViewBinding implements Unbinder {
  private MenuFragment target;

  private View view2131296379;

  @UiThread
  public MenuFragment_ViewBinding(final MenuFragment target, View source) {
    this.target = target;

    View view;
    // The pager must be declared as NonSwipeableViewPager or a subclass, or the type check throws.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", NonSwipeableViewPager.class);
    target.fragmentlayout = Utils.findRequiredViewAsType(source, R.id.fragmentlayout, "field 'fragmentlayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnLogout, "field 'btnLogout' and method 'onClick'");
    target.btnLogout = Utils.castView(view, R.id.btnLogout, "field 'btnLogout'", RegularTextView.class);
    view2131296379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This calls the no-argument onClick, so the clicked view is not passed on; the logout
        // button is the only view wired to it.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first makes a second unbind throw.
    MenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.fragmentlayout = null;
    target.btnLogout = null;

    // The listener is removed through this class's field because the fragment's btnLogout is
    // already null.
    view2131296379.setOnClickListener(null);
    view2131296379 = null;
  }
}
