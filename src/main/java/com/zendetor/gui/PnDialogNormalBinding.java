/*
 * Holds the five views of the normal dialog layout that code reaches by field: three controls and
 * two text lines.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of pn_dialog_normal.xml: the views the screen uses.
 */
public abstract class PnDialogNormalBinding extends ViewDataBinding {
  /**
   * These are typed as plain View, so cancelButton, closeButton and confirmButton expose only View
   * methods such as setOnClickListener.
   */
  @NonNull
  public final View cancelButton;

  @NonNull
  public final View closeButton;

  @NonNull
  public final View confirmButton;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * The Impl passes bindings[1] to bindings[5] in this order.
   */
  protected PnDialogNormalBinding(Object _bindingComponent, View _root, int _localFieldCount, View cancelButton, View closeButton, View confirmButton, TextView message, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.message = message;
    this.title = title;
  }

}
