/*
 * Binds InsightsFragment's upgrade section, eight text buttons and two plain views to views under
 * a root view, and releases them in unbind. All nine clickable views route to the fragment's
 * onClick(View). Every lookup is required and type-checked, so a missing id or a view of another
 * class throws during construction, and the root must already hold the inflated layout. Clickable
 * views are also kept in this class so unbind can detach their listeners after the fragment's
 * fields are cleared. The target field set here is what makes a second unbind fail.
 */
package com.cyladex.instareport.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyladex.instareport.R;
import com.cyladex.instareport.ui.BoldTextView;
import com.cyladex.instareport.ui.RegularTextView;

public class InsightsFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind relies on this.
   */
  private InsightsFragment target;

  /**
   * These copies of the clickable views stay reachable after the fragment's fields are nulled, so
   * unbind can still remove their listeners.
   */
  private View view2131296612;

  private View view2131296388;

  private View view2131296377;

  private View view2131296363;

  private View view2131296365;

  private View view2131296372;

  private View view2131296380;

  private View view2131296397;

  private View view2131296395;

  @UiThread
  public InsightsFragment_ViewBinding(final InsightsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layoutUpgrade, "field 'layoutUpgrade' and method 'onClick'");
    // The upgrade section is checked as a LinearLayout, while each button below must be a
    // RegularTextView.
    target.layoutUpgrade = Utils.castView(view, R.id.layoutUpgrade, "field 'layoutUpgrade'", LinearLayout.class);
    view2131296612 = view;
    // The debouncing listener ignores repeat clicks that arrive before its next main-thread
    // re-enable, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPopularMedia, "field 'btnPopularMedia' and method 'onClick'");
    target.btnPopularMedia = Utils.castView(view, R.id.btnPopularMedia, "field 'btnPopularMedia'", RegularTextView.class);
    view2131296388 = view;
    // All buttons share target.onClick and pass the clicked view, so the handler must branch on
    // that view to know which button was pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLikedMedia, "field 'btnLikedMedia' and method 'onClick'");
    target.btnLikedMedia = Utils.castView(view, R.id.btnLikedMedia, "field 'btnLikedMedia'", RegularTextView.class);
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCommentedMedia, "field 'btnCommentedMedia' and method 'onClick'");
    target.btnCommentedMedia = Utils.castView(view, R.id.btnCommentedMedia, "field 'btnCommentedMedia'", RegularTextView.class);
    view2131296363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEarliestFollowers, "field 'btnEarliestFollowers' and method 'onClick'");
    target.btnEarliestFollowers = Utils.castView(view, R.id.btnEarliestFollowers, "field 'btnEarliestFollowers'", RegularTextView.class);
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLastestFollowers, "field 'btnLastestFollowers' and method 'onClick'");
    target.btnLastestFollowers = Utils.castView(view, R.id.btnLastestFollowers, "field 'btnLastestFollowers'", RegularTextView.class);
    view2131296372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLostFollowers, "field 'btnLostFollowers' and method 'onClick'");
    target.btnLostFollowers = Utils.castView(view, R.id.btnLostFollowers, "field 'btnLostFollowers'", RegularTextView.class);
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnUnfollowed, "field 'btnUnfollowed' and method 'onClick'");
    target.btnUnfollowed = Utils.castView(view, R.id.btnUnfollowed, "field 'btnUnfollowed'", RegularTextView.class);
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSecretAdmirers, "field 'btnSecretAdmirers' and method 'onClick'");
    target.btnSecretAdmirers = Utils.castView(view, R.id.btnSecretAdmirers, "field 'btnSecretAdmirers'", RegularTextView.class);
    view2131296395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fragmentlayout = Utils.findRequiredViewAsType(source, R.id.fragmentlayout, "field 'fragmentlayout'", RelativeLayout.class);
    // This view is checked against BoldTextView, unlike the RegularTextView buttons above, so the
    // layout must use that class for this id.
    target.regularTextView_in_insights = Utils.findRequiredViewAsType(source, R.id.regularTextView_in_insights, "field 'regularTextView_in_insights'", BoldTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target before any other step makes a repeated unbind throw at the check instead of
    // clearing a fragment twice.
    InsightsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment code that runs after unbind sees null in each of these fields, not stale views.
    target.layoutUpgrade = null;
    target.btnPopularMedia = null;
    target.btnLikedMedia = null;
    target.btnCommentedMedia = null;
    target.btnEarliestFollowers = null;
    target.btnLastestFollowers = null;
    target.btnLostFollowers = null;
    target.btnUnfollowed = null;
    target.btnSecretAdmirers = null;
    target.fragmentlayout = null;
    target.regularTextView_in_insights = null;

    // The listeners are removed through this class's references because the matching fragment
    // fields are already null. This also drops each listener's captured reference to target.
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131296363.setOnClickListener(null);
    view2131296363 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
  }
}
