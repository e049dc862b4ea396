/*
 * Declares the views of the wallet options sheet: a close control, rename, export and delete
 * entries, an action row with its label, and the wallet's icon, name and address. The subclass
 * constructor receives them in this order and assigns each field once, so the screen reads them
 * without lookups.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of pn_fragment_wallet_options.xml: the views the screen uses.
 */
public abstract class WalletOptionsBinding extends ViewDataBinding {
  @NonNull
  public final View close;

  @NonNull
  public final View deleteView;

  @NonNull
  public final ImageView ivWalletIcon;

  @NonNull
  public final View llAction;

  @NonNull
  public final View llExport;

  @NonNull
  public final View llRename;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvWalletAddress;

  @NonNull
  public final TextView tvWalletName;

  /**
   * Parameter order must match the slot order the subclass passes from mapBindings.
   */
  protected WalletOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount, View close, View deleteView, ImageView ivWalletIcon, View llAction, View llExport, View llRename, TextView tvAction, TextView tvWalletAddress, TextView tvWalletName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.deleteView = deleteView;
    this.ivWalletIcon = ivWalletIcon;
    this.llAction = llAction;
    this.llExport = llExport;
    this.llRename = llRename;
    this.tvAction = tvAction;
    this.tvWalletAddress = tvWalletAddress;
    this.tvWalletName = tvWalletName;
  }

}
