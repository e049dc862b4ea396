/*
 * Holds five final view references for the token choice item layout. Each is set once in the
 * constructor from the arguments, in the order the subclass reads them from its bindings array.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the layout pn_item_batch_send_choice_token: the views the code reads.
 */
public abstract class BatchSendTokenBinding extends ViewDataBinding {
  @NonNull
  public final EditText amountEdit;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final View maxButton;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final TextView valueText;

  /**
   * maxButton is typed only as View, so callers can attach click handling to it but cannot set its
   * text.
   */
  protected BatchSendTokenBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText amountEdit, ImageView ivIcon, View maxButton, TextView symbol, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountEdit = amountEdit;
    this.ivIcon = ivIcon;
    this.maxButton = maxButton;
    this.symbol = symbol;
    this.valueText = valueText;
  }
}
