/*
 * Holds the icon and name views of a secondary wallet list item, fixed at construction by the
 * subclass.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of pn_item_secondory_wallet_adapter.xml: the views the screen uses.
 */
public abstract class SecondaryWalletItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView walletName;

  /**
   * Order matches SecondaryWalletItemBindingImpl: ivIcon gets bindings[1] and walletName gets
   * bindings[2].
   */
  protected SecondaryWalletItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, TextView walletName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.walletName = walletName;
  }

}
