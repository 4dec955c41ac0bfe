/*
 * Binds the side menu fragment's views into the fragment's fields: the profile image, the
 * username, the menu containers and a plain view from id circle1. Five layouts (the viewer,
 * engagement and insights packs, settings and profile) also send clicks to the fragment's onClick.
 * The click sources are kept in private fields so unbind can detach their listeners after nulling
 * the fragment's references. The constructor is called on the UI thread with the inflated root as
 * source.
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
import com.cyladex.instareport.ui.CircleImageView;
import com.cyladex.instareport.ui.RegularBoldTextView;

public class SideMainFragment_ViewBinding implements Unbinder {
  private SideMainFragment target;

  /**
   * Each of the five held views is also a fragment field; the separate reference lets unbind reach
   * the view after the fragment's field has been set to null.
   */
  private View layoutViewerPackView;

  private View layoutEngagementPackView;

  private View layoutInsightsPackView;

  private View layoutSettingsView;

  private View profileLayoutView;

  @UiThread
  public SideMainFragment_ViewBinding(final SideMainFragment target, View source) {
    this.target = target;

    View view;
    // profileImage comes from id profile_image and is typed as the app's CircleImageView; a
    // mismatch between the layout and the field type surfaces here as an exception.
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", RegularBoldTextView.class);
    view = Utils.findRequiredView(source, R.id.layoutViewerPack, "field 'layoutViewerPack' and method 'onClick'");
    target.layoutViewerPack = Utils.castView(view, R.id.layoutViewerPack, "field 'layoutViewerPack'", LinearLayout.class);
    layoutViewerPackView = view;
    // Debounced: a repeat click that arrives before the main thread re-enables clicks is dropped,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutEngagementPack, "field 'layoutEngagementPack' and method 'onClick'");
    target.layoutEngagementPack = Utils.castView(view, R.id.layoutEngagementPack, "field 'layoutEngagementPack'", LinearLayout.class);
    layoutEngagementPackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutInsightsPack, "field 'layoutInsightsPack' and method 'onClick'");
    target.layoutInsightsPack = Utils.castView(view, R.id.layoutInsightsPack, "field 'layoutInsightsPack'", LinearLayout.class);
    layoutInsightsPackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutSettings, "field 'layoutSettings' and method 'onClick'");
    target.layoutSettings = Utils.castView(view, R.id.layoutSettings, "field 'layoutSettings'", LinearLayout.class);
    layoutSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.layoutMenu = Utils.findRequiredViewAsType(source, R.id.layoutMenu, "field 'layoutMenu'", LinearLayout.class);
    target.fragmentlayout = Utils.findRequiredViewAsType(source, R.id.fragmentlayout, "field 'fragmentlayout'", RelativeLayout.class);
    // The lookups are independent of each other, so their order only decides which missing id is
    // reported first.
    view = Utils.findRequiredView(source, R.id.profileLayout, "field 'profileLayout' and method 'onClick'");
    target.profileLayout = Utils.castView(view, R.id.profileLayout, "field 'profileLayout'", LinearLayout.class);
    profileLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // circle1 is fetched with findRequiredView and no cast, so the field only needs to accept a
    // plain View.
    target.instareport_circle1 = Utils.findRequiredView(source, R.id.circle1, "field 'instareport_circle1'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SideMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileImage = null;
    target.tvUsername = null;
    target.layoutViewerPack = null;
    target.layoutEngagementPack = null;
    target.layoutInsightsPack = null;
    target.layoutSettings = null;
    target.layoutMenu = null;
    target.fragmentlayout = null;
    target.profileLayout = null;
    target.instareport_circle1 = null;

    // Listeners are cleared after the fields. The two groups can run in either order because the
    // held View fields are separate from the fragment's fields.
    layoutViewerPackView.setOnClickListener(null);
    layoutViewerPackView = null;
    layoutEngagementPackView.setOnClickListener(null);
    layoutEngagementPackView = null;
    layoutInsightsPackView.setOnClickListener(null);
    layoutInsightsPackView = null;
    layoutSettingsView.setOnClickListener(null);
    layoutSettingsView = null;
    profileLayoutView.setOnClickListener(null);
    profileLayoutView = null;
  }
}
