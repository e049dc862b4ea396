/*
 * Holds the centered no-record view's root layout, title and subtitle texts, plus a bindable
 * title.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of pn_view_no_record_center (variable title); PnViewNoRecordCenterBinding binds it.
 */
public abstract class NoRecordViewBindingBase extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * No setter or getter is declared here, so only subclass code reads or writes the title.
   */
  @Bindable
  protected String title;

  protected NoRecordViewBindingBase(Object _bindingComponent, View _root, RelativeLayout rootLayout,
      TextView subtitleView, TextView titleView) {
    // 0 local fields: nothing here is observed.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }
}
