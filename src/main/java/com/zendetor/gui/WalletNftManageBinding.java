/*
 * Holds the close button and the suspicious-NFT switch of the NFT management layout, assigned once
 * in the constructor by the subclass.
 */
package com.zendetor.gui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.zendetor.gui.view.PnSwitch;

/**
 * Binding of the layout pn_activity_wallet_nft_manage: the views the code reads.
 */
public abstract class WalletNftManageBinding extends ViewDataBinding {
  @NonNull
  public final View closeButton;

  @NonNull
  public final PnSwitch suspiciousNftSwitch;

  @NonNull
  public final PnSwitch switchHideSuspicious;

  protected WalletNftManageBinding(Object _bindingComponent, View _root, int _localFieldCount, View closeButton, PnSwitch suspiciousNftSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.suspiciousNftSwitch = suspiciousNftSwitch;
    // switchHideSuspicious aliases suspiciousNftSwitch, so both names refer to one PnSwitch.
    this.switchHideSuspicious = suspiciousNftSwitch;
  }
}
