/*
 * Binds HomeFragment's fields to views found under a root view, wires nine clickable sections to
 * the fragment's single onClick(View) handler, and undoes all of it in unbind. The constructor
 * must run on the UI thread once the layout is inflated. Every lookup is required, so a missing id
 * or a view of the wrong class throws during construction instead of leaving a field null. Each
 * clickable view is also kept in a private field of this class, so unbind can still reach it after
 * the fragment's own fields have been nulled. The target reference is the only other state: the
 * constructor sets it and the first unbind clears it.
 */
package com.cyladex.instareport.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyladex.instareport.R;
import com.cyladex.instareport.ui.RegularTextView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields receive the views. It is null after unbind, which is how a second unbind
   * call is detected.
   */
  private HomeFragment target;

  /**
   * These clickable views are held here as well as on the fragment because unbind nulls the
   * fragment's fields before it removes these listeners. Without this copy, the listeners could no
   * longer be reached at that point.
   */
  private View view2131296610;

  private View view2131296597;

  private View view2131296598;

  private View view2131296593;

  private View view2131296611;

  private View view2131296603;

  private View view2131296605;

  private View view2131296604;

  private View view2131296594;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is not found under source. The
    // description string is used only to build that error message.
    view = Utils.findRequiredView(source, R.id.layoutNewProfileVisitors, "field 'layoutNewProfileVisitors' and method 'onClick'");
    // castView checks the found view against LinearLayout and throws rather than assign a view of
    // another class. A subclass of LinearLayout passes the check.
    target.layoutNewProfileVisitors = Utils.castView(view, R.id.layoutNewProfileVisitors, "field 'layoutNewProfileVisitors'", LinearLayout.class);
    view2131296603 = view;
    // The debouncing listener ignores further clicks that arrive before it re-enables itself on
    // the next main-thread pass, so a fast double tap reaches onClick once. The clicked view is
    // passed on so the shared handler can tell the sections apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call. No reference to them is kept in this class because there is no listener
    // to remove later.
    target.lin2 = Utils.findRequiredViewAsType(source, R.id.lin_2, "field 'lin2'", LinearLayout.class);
    target.lin4 = Utils.findRequiredViewAsType(source, R.id.lin_4, "field 'lin4'", LinearLayout.class);
    target.userdatalayout = Utils.findRequiredViewAsType(source, R.id.userdatalayout, "field 'userdatalayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layoutStats, "field 'layoutStats' and method 'onClick'");
    target.layoutStats = Utils.castView(view, R.id.layoutStats, "field 'layoutStats'", RelativeLayout.class);
    view2131296610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.backgroundImageView = Utils.findRequiredViewAsType(source, R.id.backgroundImageView, "field 'backgroundImageView'", ImageView.class);
    // RegularTextView is the app's own text view class, so the layout must declare this id with
    // that class or a subclass, or construction fails.
    target.tvFollowersGained = Utils.findRequiredViewAsType(source, R.id.tvFollowersGained, "field 'tvFollowersGained'", RegularTextView.class);
    target.tvTotalFollowersGained = Utils.findRequiredViewAsType(source, R.id.tvTotalFollowersGained, "field 'tvTotalFollowersGained'", RegularTextView.class);
    view = Utils.findRequiredView(source, R.id.layoutFollowersGained, "field 'layoutFollowersGained' and method 'onClick'");
    target.layoutFollowersGained = Utils.castView(view, R.id.layoutFollowersGained, "field 'layoutFollowersGained'", LinearLayout.class);
    view2131296597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFollowersLost = Utils.findRequiredViewAsType(source, R.id.tvFollowersLost, "field 'tvFollowersLost'", RegularTextView.class);
    target.tvTotalFollowersLost = Utils.findRequiredViewAsType(source, R.id.tvTotalFollowersLost, "field 'tvTotalFollowersLost'", RegularTextView.class);
    view = Utils.findRequiredView(source, R.id.layoutFollowersLost, "field 'layoutFollowersLost' and method 'onClick'");
    target.layoutFollowersLost = Utils.castView(view, R.id.layoutFollowersLost, "field 'layoutFollowersLost'", LinearLayout.class);
    view2131296598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNonFollowing = Utils.findRequiredViewAsType(source, R.id.tvNonFollowing, "field 'tvNonFollowing'", RegularTextView.class);
    view = Utils.findRequiredView(source, R.id.layoutNonFollowing, "field 'layoutNonFollowing' and method 'onClick'");
    target.layoutNonFollowing = Utils.castView(view, R.id.layoutNonFollowing, "field 'layoutNonFollowing'", LinearLayout.class);
    view2131296605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNonFollowers = Utils.findRequiredViewAsType(source, R.id.tvNonFollowers, "field 'tvNonFollowers'", RegularTextView.class);
    view = Utils.findRequiredView(source, R.id.layoutNonFollowers, "field 'layoutNonFollowers' and method 'onClick'");
    target.layoutNonFollowers = Utils.castView(view, R.id.layoutNonFollowers, "field 'layoutNonFollowers'", LinearLayout.class);
    view2131296604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBlocked = Utils.findRequiredViewAsType(source, R.id.tvBlocked, "field 'tvBlocked'", RegularTextView.class);
    target.tvTotalBlocked = Utils.findRequiredViewAsType(source, R.id.tvTotalBlocked, "field 'tvTotalBlocked'", RegularTextView.class);
    view = Utils.findRequiredView(source, R.id.layoutBlocked, "field 'layoutBlocked' and method 'onClick'");
    target.layoutBlocked = Utils.castView(view, R.id.layoutBlocked, "field 'layoutBlocked'", LinearLayout.class);
    view2131296593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDeleted = Utils.findRequiredViewAsType(source, R.id.tvDeleted, "field 'tvDeleted'", RegularTextView.class);
    target.tvPicsYouTaggedDeleted = Utils.findRequiredViewAsType(source, R.id.tvPicsYouTaggedDeleted, "field 'tvPicsYouTaggedDeleted'", RegularTextView.class);
    view = Utils.findRequiredView(source, R.id.layoutDeleted, "field 'layoutDeleted' and method 'onClick'");
    target.layoutDeleted = Utils.castView(view, R.id.layoutDeleted, "field 'layoutDeleted'", LinearLayout.class);
    view2131296594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    target.tvNewProfileVisitors = Utils.findRequiredViewAsType(source, R.id.tvNewProfileVisitors, "field 'tvNewProfileVisitors'", RegularTextView.class);
    // The type check on rvScroller is against RecyclerView, so any RecyclerView subclass in the
    // layout is accepted.
    target.rvScroller = Utils.findRequiredViewAsType(source, R.id.rvScroller, "field 'rvScroller'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layoutTaggedPhotoDeleted, "field 'layoutTaggedPhotoDeleted' and method 'onClick'");
    target.layoutTaggedPhotoDeleted = Utils.castView(view, R.id.layoutTaggedPhotoDeleted, "field 'layoutTaggedPhotoDeleted'", LinearLayout.class);
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.followersGainedImageView = Utils.findRequiredViewAsType(source, R.id.followersGainedImageView, "field 'followersGainedImageView'", ImageView.class);
    target.followersLostImageView = Utils.findRequiredViewAsType(source, R.id.followersLostImageView, "field 'followersLostImageView'", ImageView.class);
    target.blockedImageView = Utils.findRequiredViewAsType(source, R.id.blockedImageView, "field 'blockedImageView'", ImageView.class);
    target.ivProgress6 = Utils.findRequiredViewAsType(source, R.id.ivProgress6, "field 'ivProgress6'", ImageView.class);
    target.ivProgress5 = Utils.findRequiredViewAsType(source, R.id.ivProgress5, "field 'ivProgress5'", ImageView.class);
    target.taggedIncImageView = Utils.findRequiredViewAsType(source, R.id.taggedIncImageView, "field 'taggedIncImageView'", ImageView.class);
    target.tvTaggedIncNum = Utils.findRequiredViewAsType(source, R.id.tvTaggedIncNum, "field 'tvTaggedIncNum'", RegularTextView.class);
    target.deletedIncImageView = Utils.findRequiredViewAsType(source, R.id.deletedIncImageView, "field 'deletedIncImageView'", ImageView.class);
    target.tvDeletedIncNum = Utils.findRequiredViewAsType(source, R.id.tvDeletedIncNum, "field 'tvDeletedIncNum'", RegularTextView.class);
    target.recyclerview_linearlayout = Utils.findRequiredViewAsType(source, R.id.recyclerview_linearlayout, "field 'recyclerview_linearlayout'", LinearLayout.class);
    // ivProgresses holds four views in the order ivProgress3, ivProgress4, ivProgress7,
    // ivProgress8, so index 2 is ivProgress7. ivProgress5 and ivProgress6 are bound to their own
    // fields and are not in the list. All four lookups give the list's field name in their error
    // message, so a missing element is reported under ivProgresses.
    target.ivProgresses = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.ivProgress3, "field 'ivProgresses'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.ivProgress4, "field 'ivProgresses'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.ivProgress7, "field 'ivProgresses'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.ivProgress8, "field 'ivProgresses'", ImageView.class));
  }

  /**
   * Clears every binding made by the constructor. It may be called only once per instance, and the
   * second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and nulls the field before anything else, so a repeated call fails
    // at the check instead of working on a fragment that is already released.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, fragment code that reads any bound field sees null instead of a
    // view from the old layout.
    target.layoutNewProfileVisitors = null;
    target.lin2 = null;
    target.lin4 = null;
    target.userdatalayout = null;
    target.layoutStats = null;
    target.backgroundImageView = null;
    target.tvFollowersGained = null;
    target.tvTotalFollowersGained = null;
    target.layoutFollowersGained = null;
    target.tvFollowersLost = null;
    target.tvTotalFollowersLost = null;
    target.layoutFollowersLost = null;
    target.tvNonFollowing = null;
    target.layoutNonFollowing = null;
    target.tvNonFollowers = null;
    target.layoutNonFollowers = null;
    target.tvBlocked = null;
    target.tvTotalBlocked = null;
    target.layoutBlocked = null;
    target.tvDeleted = null;
    target.tvPicsYouTaggedDeleted = null;
    target.layoutDeleted = null;
    target.parentLayout = null;
    target.tvNewProfileVisitors = null;
    target.rvScroller = null;
    target.layoutTaggedPhotoDeleted = null;
    target.scrollView = null;
    target.followersGainedImageView = null;
    target.followersLostImageView = null;
    target.blockedImageView = null;
    target.ivProgress6 = null;
    target.ivProgress5 = null;
    target.taggedIncImageView = null;
    target.tvTaggedIncNum = null;
    target.deletedIncImageView = null;
    target.tvDeletedIncNum = null;
    target.recyclerview_linearlayout = null;
    target.ivProgresses = null;

    // Listeners are removed through this class's own references because the fragment's fields were
    // nulled above. Each anonymous listener captures target, so a listener left attached would
    // keep the fragment reachable from its view.
    view2131296603.setOnClickListener(null);
    view2131296603 = null;
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    view2131296597.setOnClickListener(null);
    view2131296597 = null;
    view2131296598.setOnClickListener(null);
    view2131296598 = null;
    view2131296605.setOnClickListener(null);
    view2131296605 = null;
    view2131296604.setOnClickListener(null);
    view2131296604 = null;
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
    view2131296594.setOnClickListener(null);
    view2131296594 = null;
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
  }
}
