/*
 * Holds nine views of the wallet chooser, each assigned once by the subclass constructor and never
 * changed, so callers reach each wallet row, the group and close directly.
 */
package com.zendetor.gui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of pn_fragment_add_wallet_choose.xml: the views the screen uses.
 */
public abstract class AddWalletChooseBinding extends ViewDataBinding {
  @NonNull
  public final View close;

  @NonNull
  public final View evmWalletGroup;

  @NonNull
  public final View rlBitKeep;

  @NonNull
  public final View rlImToken;

  @NonNull
  public final View rlMetaMask;

  @NonNull
  public final View rlPhantom;

  @NonNull
  public final View rlRainbow;

  @NonNull
  public final View rlTrust;

  @NonNull
  public final View rlWalletConnect;

  /**
   * The views come in the order the subclass reads slots 1 to 9 from mapBindings. Every parameter
   * is a plain View, so swapping two would put the wrong view in a field without any error.
   */
  protected AddWalletChooseBinding(Object _bindingComponent, View _root, int _localFieldCount, View close, View evmWalletGroup, View rlBitKeep, View rlImToken, View rlMetaMask, View rlPhantom, View rlRainbow, View rlTrust, View rlWalletConnect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.evmWalletGroup = evmWalletGroup;
    this.rlBitKeep = rlBitKeep;
    this.rlImToken = rlImToken;
    this.rlMetaMask = rlMetaMask;
    this.rlPhantom = rlPhantom;
    this.rlRainbow = rlRainbow;
    this.rlTrust = rlTrust;
    this.rlWalletConnect = rlWalletConnect;
  }

}
