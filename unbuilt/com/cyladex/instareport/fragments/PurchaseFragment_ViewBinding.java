/*
 * Wires the purchase fragment's layout by filling its view fields by id and routing clicks on the
 * close button and three subscription rows into the fragment's single onClick method, which
 * receives the clicked view. The constructor runs on the UI thread once the layout exists. unbind
 * undoes both parts: it nulls the fragment's fields and removes every listener it set. The private
 * View fields exist so unbind can reach the click sources again, including the two rows that have
 * no field on the fragment.
 */
package com.cyladex.instareport.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.cyladex.instareport.R;
import com.cyladex.instareport.ui.RegularTextView;

import me.relex.circleindicator.CircleIndicator;

public class PurchaseFragment_ViewBinding implements Unbinder {
  private PurchaseFragment target;

  /**
   * These four references keep each clicked view reachable for unbind, whether or not the fragment
   * has its own field for it.
   */
  private View btnCloseView;

  private View subscibe1LinearLayoutView;

  private View subscibe12LinearLayoutView;

  private View subscibe6LinearLayoutView;

  @UiThread
  public PurchaseFragment_ViewBinding(final PurchaseFragment target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click source is looked up once and then cast, so the field
    // and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose' and method 'onClick'");
    target.btnClose = Utils.castView(view, R.id.btnClose, "field 'btnClose'", ImageView.class);
    btnCloseView = view;
    // The debouncing listener ignores a second click that arrives before the main thread
    // re-enables clicks, so one quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    target.subscibe12 = Utils.findRequiredViewAsType(source, R.id.subscibe12, "field 'subscibe12'", RegularTextView.class);
    target.subscibe6 = Utils.findRequiredViewAsType(source, R.id.subscibe6, "field 'subscibe6'", RegularTextView.class);
    target.subscibe1 = Utils.findRequiredViewAsType(source, R.id.subscibe1, "field 'subscibe1'", RegularTextView.class);
    // subscibe14 is bound as a text field only and gets no click listener.
    target.subscibe14 = Utils.findRequiredViewAsType(source, R.id.subscibe14, "field 'subscibe14'", RegularTextView.class);
    target.subscibeLayout = Utils.findRequiredViewAsType(source, R.id.subscibeLayout, "field 'subscibeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.subscibe1_linearLayout, "field 'subscibe1_linearLayout' and method 'onClick'");
    target.subscibe1_linearLayout = Utils.castView(view, R.id.subscibe1_linearLayout, "field 'subscibe1_linearLayout'", LinearLayout.class);
    subscibe1LinearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.activityPurchase = Utils.findRequiredViewAsType(source, R.id.activity_purchase, "field 'activityPurchase'", RelativeLayout.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    // The subscibe12 and subscibe6 rows are click-only: the fragment gets no field for them, and
    // the view is kept only in this binding.
    view = Utils.findRequiredView(source, R.id.subscibe12_linearLayout, "method 'onClick'");
    subscibe12LinearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.subscibe6_linearLayout, "method 'onClick'");
    subscibe6LinearLayoutView = view;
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
    PurchaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.pager = null;
    target.indicator = null;
    target.subscibe12 = null;
    target.subscibe6 = null;
    target.subscibe1 = null;
    target.subscibe14 = null;
    target.subscibeLayout = null;
    target.subscibe1_linearLayout = null;
    target.activityPurchase = null;
    target.spinKitView = null;

    // Listeners are removed as well as references, so a click after unbind cannot call onClick on
    // a fragment whose view fields are now null.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    subscibe1LinearLayoutView.setOnClickListener(null);
    subscibe1LinearLayoutView = null;
    subscibe12LinearLayoutView.setOnClickListener(null);
    subscibe12LinearLayoutView = null;
    subscibe6LinearLayoutView.setOnClickListener(null);
    subscibe6LinearLayoutView = null;
  }
}
