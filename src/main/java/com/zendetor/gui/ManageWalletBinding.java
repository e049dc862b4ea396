/*
 * Exposes the manage-wallet screen's back button, add-wallet button and wallet RecyclerView; with
 * no bindable variables, these view references are all it offers.
 */
package com.zendetor.gui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of pn_activity_manage_wallet.xml: the views the screen uses.
 */
public abstract class ManageWalletBinding extends ViewDataBinding {
  @NonNull
  public final View backButton;

  @NonNull
  public final View btAddNewWallet;

  @NonNull
  public final RecyclerView recyclerView;

  protected ManageWalletBinding(Object _bindingComponent, View _root, int _localFieldCount, View backButton, View btAddNewWallet, RecyclerView recyclerView) {
    // The local field count comes from the subclass; ManageWalletBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.btAddNewWallet = btAddNewWallet;
    this.recyclerView = recyclerView;
  }

}
