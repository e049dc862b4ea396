/*
 * Holds twelve views of the add-wallet layout as final fields, set once by the constructor;
 * FragmentAddWalletBindingImpl finds them and passes them up. Every field is typed as plain View,
 * so callers get listeners, visibility and similar calls without a cast, and any view class in the
 * layout fits.
 */
package com.zendetor.gui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of pn_fragment_add_wallet.xml: the views the screen uses.
 */
public abstract class FragmentAddWalletBinding extends ViewDataBinding {
  @NonNull
  public final View close;

  @NonNull
  public final View rlBitget;

  @NonNull
  public final View rlConnectWallet;

  @NonNull
  public final View rlEvmWallets;

  @NonNull
  public final View rlImToken;

  @NonNull
  public final View rlImportWallet;

  @NonNull
  public final View rlMetaMask;

  @NonNull
  public final View rlParticleAuthWallet;

  @NonNull
  public final View rlPhantom;

  @NonNull
  public final View rlRainbow;

  @NonNull
  public final View rlTrust;

  @NonNull
  public final View rlWalletConnect;

  /**
   * Argument order matches the Impl's bindings[1] to bindings[12]; since all are View, a swap
   * still compiles and runs but wires a field to the wrong view.
   */
  protected FragmentAddWalletBinding(Object _bindingComponent, View _root, int _localFieldCount, View close, View rlBitget, View rlConnectWallet, View rlEvmWallets, View rlImToken, View rlImportWallet, View rlMetaMask, View rlParticleAuthWallet, View rlPhantom, View rlRainbow, View rlTrust, View rlWalletConnect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.rlBitget = rlBitget;
    this.rlConnectWallet = rlConnectWallet;
    this.rlEvmWallets = rlEvmWallets;
    this.rlImToken = rlImToken;
    this.rlImportWallet = rlImportWallet;
    this.rlMetaMask = rlMetaMask;
    this.rlParticleAuthWallet = rlParticleAuthWallet;
    this.rlPhantom = rlPhantom;
    this.rlRainbow = rlRainbow;
    this.rlTrust = rlTrust;
    this.rlWalletConnect = rlWalletConnect;
  }

}
