/*
 * Connects the settings fragment's layout to the fragment. Twelve views are stored into its fields
 * by id, and eleven views get debounced click listeners that all call the fragment's one onClick
 * method with the clicked view. Seven of the clickable views are also fields. Four (terms of use,
 * restore, privacy policy and the knowledge base row) are click-only and are held only in this
 * class. unbind reverses the constructor: it nulls the fragment's fields, then removes each
 * listener and drops the held view.
 */
package com.cyladex.instareport.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.cyladex.instareport.R;
import com.cyladex.instareport.ui.RegularBoldTextView;
import com.cyladex.instareport.ui.RegularTextView;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  /**
   * Each of these eleven fields holds one clicked view so unbind can clear its listener; nothing
   * else in this class reads them.
   */
  private View btnFeedbackView;

  private View btnReportProblemView;

  private View btnHowItWorksView;

  private View btnReviewView;

  private View btnFollowOnInstagramView;

  private View btnNotificationsView;

  private View btnClearHistoryView;

  private View btnTermsOfUseView;

  private View btnRestoreView;

  private View btnPrivacyPolicyView;

  private View knowledgeBaseScreenLLView;

  /**
   * source must be the root of the inflated settings layout. Each required lookup throws, naming
   * the field or method in its message, if an id is missing or the view has another type. A layout
   * edit that drops one of these ids therefore fails here, not later.
   */
  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    // view is reused for each clickable lookup, so the same instance is cast into the field,
    // stored for unbind, and given the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btnFeedback, "field 'btnFeedback' and method 'onClick'");
    target.btnFeedback = Utils.castView(view, R.id.btnFeedback, "field 'btnFeedback'", RegularBoldTextView.class);
    btnFeedbackView = view;
    // Every listener forwards to target.onClick, captured through the final parameter, so the
    // clicked view is the only thing telling onClick which of the eleven sources was pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReportProblem, "field 'btnReportProblem' and method 'onClick'");
    target.btnReportProblem = Utils.castView(view, R.id.btnReportProblem, "field 'btnReportProblem'", RegularBoldTextView.class);
    btnReportProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnHowItWorks, "field 'btnHowItWorks' and method 'onClick'");
    target.btnHowItWorks = Utils.castView(view, R.id.btnHowItWorks, "field 'btnHowItWorks'", RegularBoldTextView.class);
    btnHowItWorksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnReview, "field 'btnReview' and method 'onClick'");
    target.btnReview = Utils.castView(view, R.id.btnReview, "field 'btnReview'", RegularBoldTextView.class);
    btnReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFollowOnInstagram, "field 'btnFollowOnInstagram' and method 'onClick'");
    target.btnFollowOnInstagram = Utils.castView(view, R.id.btnFollowOnInstagram, "field 'btnFollowOnInstagram'", RegularBoldTextView.class);
    btnFollowOnInstagramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNotifications, "field 'btnNotifications' and method 'onClick'");
    target.btnNotifications = Utils.castView(view, R.id.btnNotifications, "field 'btnNotifications'", RegularBoldTextView.class);
    btnNotificationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClearHistory, "field 'btnClearHistory' and method 'onClick'");
    target.btnClearHistory = Utils.castView(view, R.id.btnClearHistory, "field 'btnClearHistory'", RegularBoldTextView.class);
    btnClearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These five views are fields only; with no listener attached, unbind just nulls them.
    target.fragmentlayout = Utils.findRequiredViewAsType(source, R.id.fragmentlayout, "field 'fragmentlayout'", RelativeLayout.class);
    target.progress_bar_layout = Utils.findRequiredViewAsType(source, R.id.progress_bar_layout, "field 'progress_bar_layout'", RelativeLayout.class);
    // progressBar is read from id progress_bar and spinKitView from spin_kit, so these fields do
    // not share their id names.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.textView_checked_sign = Utils.findRequiredViewAsType(source, R.id.textView_checked_sign, "field 'textView_checked_sign'", RegularTextView.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    // The remaining views are click-only: findRequiredView is used without a cast because the
    // fragment keeps no field for them.
    view = Utils.findRequiredView(source, R.id.btnTermsOfUse, "method 'onClick'");
    btnTermsOfUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRestore, "method 'onClick'");
    btnRestoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPrivacyPolicy, "method 'onClick'");
    btnPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.knowledgeBaseScreenLL, "method 'onClick'");
    knowledgeBaseScreenLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the method null this.target first, so a second unbind throws
    // IllegalStateException instead of clearing twice.
    SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFeedback = null;
    target.btnReportProblem = null;
    target.btnHowItWorks = null;
    target.btnReview = null;
    target.btnFollowOnInstagram = null;
    target.btnNotifications = null;
    target.btnClearHistory = null;
    target.fragmentlayout = null;
    target.progress_bar_layout = null;
    target.progressBar = null;
    target.textView_checked_sign = null;
    target.spinKitView = null;

    // Each listener is set to null before the reference is dropped; otherwise the views would keep
    // the anonymous listeners, and through them the fragment, reachable after unbind.
    btnFeedbackView.setOnClickListener(null);
    btnFeedbackView = null;
    btnReportProblemView.setOnClickListener(null);
    btnReportProblemView = null;
    btnHowItWorksView.setOnClickListener(null);
    btnHowItWorksView = null;
    btnReviewView.setOnClickListener(null);
    btnReviewView = null;
    btnFollowOnInstagramView.setOnClickListener(null);
    btnFollowOnInstagramView = null;
    btnNotificationsView.setOnClickListener(null);
    btnNotificationsView = null;
    btnClearHistoryView.setOnClickListener(null);
    btnClearHistoryView = null;
    btnTermsOfUseView.setOnClickListener(null);
    btnTermsOfUseView = null;
    btnRestoreView.setOnClickListener(null);
    btnRestoreView = null;
    btnPrivacyPolicyView.setOnClickListener(null);
    btnPrivacyPolicyView = null;
    knowledgeBaseScreenLLView.setOnClickListener(null);
    knowledgeBaseScreenLLView = null;
  }
}
