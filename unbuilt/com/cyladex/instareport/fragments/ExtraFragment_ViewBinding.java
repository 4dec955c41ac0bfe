/*
 * Connects ExtraFragment's view fields and its onClick handler to an inflated layout, and later
 * disconnects them. The constructor looks up each required view in source and casts the ones
 * stored as fields. It attaches a debouncing click listener to each of the four pack views, and
 * every listener forwards to target.onClick. Each clicked view is also kept in a view-prefixed
 * field so unbind can remove its listener. unbind may run only once; a second call throws.
 */
package com.cyladex.instareport.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyladex.instareport.R;

public class ExtraFragment_ViewBinding implements Unbinder {
  private ExtraFragment target;

  private View view2131296613;

  private View view2131296595;

  private View view2131296600;

  private View view2131296512;

  @UiThread
  public ExtraFragment_ViewBinding(final ExtraFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.imgViewers = Utils.findRequiredViewAsType(source, R.id.imgViewers, "field 'imgViewers'", ImageView.class);
    // The view is fetched once and used twice, as a field and as a click source, which is why the
    // description names both.
    view = Utils.findRequiredView(source, R.id.layoutViewerPack, "field 'layoutViewerPack' and method 'onClick'");
    target.layoutViewerPack = Utils.castView(view, R.id.layoutViewerPack, "field 'layoutViewerPack'", RelativeLayout.class);
    view2131296613 = view;
    // The debouncing listener ignores rapid repeated clicks, so onClick is not called again for
    // one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgEngagement = Utils.findRequiredViewAsType(source, R.id.imgEngagement, "field 'imgEngagement'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layoutEngagementPack, "field 'layoutEngagementPack' and method 'onClick'");
    target.layoutEngagementPack = Utils.castView(view, R.id.layoutEngagementPack, "field 'layoutEngagementPack'", RelativeLayout.class);
    view2131296595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgInsights = Utils.findRequiredViewAsType(source, R.id.imgInsights, "field 'imgInsights'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layoutInsightsPack, "field 'layoutInsightsPack' and method 'onClick'");
    target.layoutInsightsPack = Utils.castView(view, R.id.layoutInsightsPack, "field 'layoutInsightsPack'", RelativeLayout.class);
    view2131296600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // graphics_pack gets no field on target, only a listener, so view2131296512 is the only
    // reference kept to it.
    view = Utils.findRequiredView(source, R.id.graphics_pack, "method 'onClick'");
    view2131296512 = view;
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
    ExtraFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other fields so any later call reaches the check above.
    this.target = null;

    target.imgViewers = null;
    target.layoutViewerPack = null;
    target.imgEngagement = null;
    target.layoutEngagementPack = null;
    target.imgInsights = null;
    target.layoutInsightsPack = null;

    // Removing the listeners stops the views from holding the anonymous listeners, each of which
    // refers to target.
    view2131296613.setOnClickListener(null);
    view2131296613 = null;
    view2131296595.setOnClickListener(null);
    view2131296595 = null;
    view2131296600.setOnClickListener(null);
    view2131296600 = null;
    view2131296512.setOnClickListener(null);
    view2131296512 = null;
  }
}
