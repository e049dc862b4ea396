/*
 * Exposes the login-options screen's views as plain View references: social, email and phone login
 * entries, external wallet entries, a close button, and two sections named for EVM and Solana.
 * With no bindable variables, the layout binds no data, and the fields give callers direct access
 * to each view. All 22 fields are typed View, so the View API, such as click listeners and
 * visibility, works without a cast, but a widget-specific method needs one.
 */
package com.zendetor.gui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of pn_fragment_login_opt.xml: the views the screen uses.
 */
public abstract class LoginOptBinding extends ViewDataBinding {
  @NonNull
  public final View appleLogin;

  @NonNull
  public final View bitKeepWallet;

  @NonNull
  public final View closeButton;

  @NonNull
  public final View discordLogin;

  @NonNull
  public final View emailLogin;

  @NonNull
  public final View evmConnectWallet;

  @NonNull
  public final View evmOnlySection;

  @NonNull
  public final View facebookLogin;

  @NonNull
  public final View githubLogin;

  @NonNull
  public final View googleLogin;

  @NonNull
  public final View imTokenWallet;

  @NonNull
  public final View linkedinLogin;

  @NonNull
  public final View metaMaskWallet;

  @NonNull
  public final View microsoftLogin;

  @NonNull
  public final View phantomWallet;

  @NonNull
  public final View phoneLogin;

  @NonNull
  public final View rainbowWallet;

  @NonNull
  public final View solOnlySection;

  @NonNull
  public final View trustWallet;

  @NonNull
  public final View twitchLogin;

  @NonNull
  public final View twitterLogin;

  @NonNull
  public final View walletConnectWallet;

  /**
   * The parameters are in alphabetical order, the same order in which LoginOptBindingImpl reads
   * bindings[1] to bindings[22]; reordering one side without the other assigns views to the wrong
   * fields.
   */
  protected LoginOptBinding(Object _bindingComponent, View _root, int _localFieldCount, View appleLogin, View bitKeepWallet, View closeButton, View discordLogin, View emailLogin, View evmConnectWallet, View evmOnlySection, View facebookLogin, View githubLogin, View googleLogin, View imTokenWallet, View linkedinLogin, View metaMaskWallet, View microsoftLogin, View phantomWallet, View phoneLogin, View rainbowWallet, View solOnlySection, View trustWallet, View twitchLogin, View twitterLogin, View walletConnectWallet) {
    // The local field count comes from the subclass; LoginOptBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appleLogin = appleLogin;
    this.bitKeepWallet = bitKeepWallet;
    this.closeButton = closeButton;
    this.discordLogin = discordLogin;
    this.emailLogin = emailLogin;
    this.evmConnectWallet = evmConnectWallet;
    this.evmOnlySection = evmOnlySection;
    this.facebookLogin = facebookLogin;
    this.githubLogin = githubLogin;
    this.googleLogin = googleLogin;
    this.imTokenWallet = imTokenWallet;
    this.linkedinLogin = linkedinLogin;
    this.metaMaskWallet = metaMaskWallet;
    this.microsoftLogin = microsoftLogin;
    this.phantomWallet = phantomWallet;
    this.phoneLogin = phoneLogin;
    this.rainbowWallet = rainbowWallet;
    this.solOnlySection = solOnlySection;
    this.trustWallet = trustWallet;
    this.twitchLogin = twitchLogin;
    this.twitterLogin = twitterLogin;
    this.walletConnectWallet = walletConnectWallet;
  }

}
