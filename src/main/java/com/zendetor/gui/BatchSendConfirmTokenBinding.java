/*
 * Base binding for one row of the batch-send confirm token list, holding its three text views
 * (amount, symbol and token name), which the Impl supplies once through the constructor.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the layout pn_item_batch_send_confirm_token: the views the code reads.
 */
public abstract class BatchSendConfirmTokenBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final TextView tokenName;

  /**
   * The local field count goes straight to ViewDataBinding; the Impl passes 0.
   */
  protected BatchSendConfirmTokenBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView amount, TextView symbol, TextView tokenName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.symbol = symbol;
    this.tokenName = tokenName;
  }
}
