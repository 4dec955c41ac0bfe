/*
 * Gives typed, final access to the five views of the activity_open_ticket layout: the
 * ConstraintLayout root, an edit text, a spinner, a text view used as a button and a toolbar view.
 * The inflate overloads create the layout and the bind overloads attach to an existing tree. Every
 * overload without a component delegates with DataBindingUtil's default component, and
 * DataBindingUtil creates the concrete binding from the layout id.
 */
package com.cyladex.instareport.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.widget.AppCompatEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.cyladex.instareport.R;
import com.cyladex.instareport.ui.RegularTextView;

public abstract class ActivityOpenTicketBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout activityLogin;

  @NonNull
  public final AppCompatEditText appCompatEditText;

  @NonNull
  public final RegularTextView button;

  @NonNull
  public final Spinner spinner;

  /**
   * Typed as a plain View, so calls specific to a toolbar need a cast.
   */
  @NonNull
  public final View toolbar;

  protected ActivityOpenTicketBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout activityLogin, AppCompatEditText appCompatEditText,
      RegularTextView button, Spinner spinner, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityLogin = activityLogin;
    this.appCompatEditText = appCompatEditText;
    this.button = button;
    this.spinner = spinner;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityOpenTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout parameters, and attachToRoot decides whether the inflated tree is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOpenTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityOpenTicketBinding>inflate(inflater, R.layout.activity_open_ticket, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityOpenTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOpenTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent the tree is returned detached and without parent layout parameters.
    return DataBindingUtil.<ActivityOpenTicketBinding>inflate(inflater, R.layout.activity_open_ticket, null, false, bindingComponent);
  }

  public static ActivityOpenTicketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityOpenTicketBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only when view is the root of an activity_open_ticket tree, since the layout
    // id selects the binding type.
    return (ActivityOpenTicketBinding)bind(bindingComponent, view, R.layout.activity_open_ticket);
  }
}
