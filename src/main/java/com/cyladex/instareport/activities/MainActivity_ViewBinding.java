/*
 * Connects the main screen's layout to MainActivity by looking up each required view by id and
 * storing it in the activity's fields. Clicks on five views are all sent to the activity's single
 * onClick. The views kept in this object exist so that unbind can later remove their listeners.
 * Binding must wait until the layout is in place, and unbind, which may run only once, clears both
 * the fields and the listeners.
 */
package com.cyladex.instareport.activities;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyladex.instareport.R;
import com.cyladex.instareport.ui.ExpandableHeightListView;
import com.cyladex.instareport.ui.RegularTextView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Each clickable view is also kept here, apart from the activity's field, so unbind can still
   * remove its listener after that field has been set to null.
   */
  private View viewBtnBack;

  private View viewBtnReload;

  private View viewProfilesBg;

  private View viewActionBarItemSelect;

  private View viewTitleLinearLayout;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Looks views up in the window's decor view, so the activity's content view must already be
    // set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.btnDrawer = Utils.findRequiredViewAsType(source, R.id.btnDrawer, "field 'btnDrawer'", ImageButton.class);
    // findRequiredView throws if the id is absent, and castView then checks the type; the error
    // message names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", ImageButton.class);
    viewBtnBack = view;
    // Clicks pass through a debouncing listener: after one click, further clicks are dropped until
    // the main thread has run its re-enable step, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same onClick, which must tell the views apart by v's id.
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RegularTextView.class);
    view = Utils.findRequiredView(source, R.id.btnReload, "field 'btnReload' and method 'onClick'");
    target.btnReload = Utils.castView(view, R.id.btnReload, "field 'btnReload'", ImageButton.class);
    viewBtnReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.MainLayout = Utils.findRequiredViewAsType(source, R.id.MainLayout, "field 'MainLayout'", RelativeLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.lvAccounts = Utils.findRequiredViewAsType(source, R.id.lvAccounts, "field 'lvAccounts'", ExpandableHeightListView.class);
    target.btnAddAccount = Utils.findRequiredViewAsType(source, R.id.btnAddAccount, "field 'btnAddAccount'", RelativeLayout.class);
    target.profilelistLayout = Utils.findRequiredViewAsType(source, R.id.profilelistLayout, "field 'profilelistLayout'", LinearLayout.class);
    target.topDrawer = Utils.findRequiredViewAsType(source, R.id.top_drawer, "field 'topDrawer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.profilesBg, "field 'profilesBg' and method 'onClick'");
    target.profilesBg = Utils.castView(view, R.id.profilesBg, "field 'profilesBg'", RelativeLayout.class);
    viewProfilesBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.containerToolbar = Utils.findRequiredViewAsType(source, R.id.container_toolbar, "field 'containerToolbar'", RelativeLayout.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.action_bar_item_select, "field 'action_bar_item_select' and method 'onClick'");
    target.action_bar_item_select = Utils.castView(view, R.id.action_bar_item_select, "field 'action_bar_item_select'", RegularTextView.class);
    viewActionBarItemSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view has no field on the activity, only a click handler, so it is held only here.
    view = Utils.findRequiredView(source, R.id.titleLinearLayout, "method 'onClick'");
    viewTitleLinearLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind fail fast with the exception
    // above instead of touching views that were already released.
    this.target = null;

    target.btnDrawer = null;
    target.btnBack = null;
    target.title = null;
    target.btnReload = null;
    target.MainLayout = null;
    target.drawerLayout = null;
    target.lvAccounts = null;
    target.btnAddAccount = null;
    target.profilelistLayout = null;
    target.topDrawer = null;
    target.profilesBg = null;
    target.containerToolbar = null;
    target.imgArrow = null;
    target.action_bar_item_select = null;

    // The anonymous listeners capture the activity, so leaving them on the views would keep the
    // activity reachable for as long as the views live.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnReload.setOnClickListener(null);
    viewBtnReload = null;
    viewProfilesBg.setOnClickListener(null);
    viewProfilesBg = null;
    viewActionBarItemSelect.setOnClickListener(null);
    viewActionBarItemSelect = null;
    viewTitleLinearLayout.setOnClickListener(null);
    viewTitleLinearLayout = null;
  }
}
