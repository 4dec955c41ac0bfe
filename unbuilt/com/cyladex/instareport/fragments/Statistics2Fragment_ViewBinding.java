/*
 * Fills nine fields of the statistics fragment with views from its layout by id and nulls them
 * again on unbind. No click listeners are attached here, so unbind has only fields to clear.
 */
package com.cyladex.instareport.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.MyLineChart;
import com.cyladex.instareport.R;
import com.cyladex.instareport.ui.RegularTextView;

public class Statistics2Fragment_ViewBinding implements Unbinder {
  private Statistics2Fragment target;

  @UiThread
  public Statistics2Fragment_ViewBinding(Statistics2Fragment target, View source) {
    this.target = target;

    target.btn_total_folowers = Utils.findRequiredViewAsType(source, R.id.btn_total_folowers, "field 'btn_total_folowers'", Button.class);
    // Several field names differ from their ids. lineChart reads combinedChart1 as a MyLineChart,
    // and the three fields after regularTextViewFollowerCount read followersGainedImageView5,
    // tvTotalFollowersGained5 and regularTextViewDate1. Renaming an id in the layout must be
    // matched in these lookups, not in the field names.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.combinedChart1, "field 'lineChart'", MyLineChart.class);
    target.button_yearly = Utils.findRequiredViewAsType(source, R.id.button_yearly, "field 'button_yearly'", Button.class);
    target.button_monthly = Utils.findRequiredViewAsType(source, R.id.button_monthly, "field 'button_monthly'", Button.class);
    target.button_Weekly = Utils.findRequiredViewAsType(source, R.id.button_Weekly, "field 'button_Weekly'", Button.class);
    target.regularTextViewFollowerCount = Utils.findRequiredViewAsType(source, R.id.regularTextViewFollowerCount, "field 'regularTextViewFollowerCount'", RegularTextView.class);
    target.imageViewTotalFollowersSign = Utils.findRequiredViewAsType(source, R.id.followersGainedImageView5, "field 'imageViewTotalFollowersSign'", ImageView.class);
    target.tvTotalFollowers = Utils.findRequiredViewAsType(source, R.id.tvTotalFollowersGained5, "field 'tvTotalFollowers'", RegularTextView.class);
    target.dateTotalFollowers = Utils.findRequiredViewAsType(source, R.id.regularTextViewDate1, "field 'dateTotalFollowers'", RegularTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Statistics2Fragment target = this.target;
    // A second unbind throws because target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment must not touch these fields until it is bound again, since each one
    // is null.
    target.btn_total_folowers = null;
    target.lineChart = null;
    target.button_yearly = null;
    target.button_monthly = null;
    target.button_Weekly = null;
    target.regularTextViewFollowerCount = null;
    target.imageViewTotalFollowersSign = null;
    target.tvTotalFollowers = null;
    target.dateTotalFollowers = null;
  }
}
