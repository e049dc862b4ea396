package com.zendetor.gui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the layout pn_activity_wallet_send: the views the code reads.
 */
public abstract class WalletSendBinding extends ViewDataBinding {
  protected WalletSendBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
