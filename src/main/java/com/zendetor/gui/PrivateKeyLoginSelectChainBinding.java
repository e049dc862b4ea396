/*
 * Declares five views of pn_activity_private_key_login_select_chain, all typed as plain View: a
 * back view plus an Evm pair and a Sol pair, each pair a row and a checked view. The subclass
 * passes them in by tag.
 */
package com.zendetor.gui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of pn_activity_private_key_login_select_chain.xml: the views the screen uses.
 */
public abstract class PrivateKeyLoginSelectChainBinding extends ViewDataBinding {
  @NonNull
  public final View ivBack;

  @NonNull
  public final View ivEvmChecked;

  @NonNull
  public final View ivSolChecked;

  @NonNull
  public final View rlChainEvm;

  @NonNull
  public final View rlChainSol;

  /**
   * Receives bindings[1] to bindings[5] in parameter order.
   */
  protected PrivateKeyLoginSelectChainBinding(Object _bindingComponent, View _root, int _localFieldCount, View ivBack, View ivEvmChecked, View ivSolChecked, View rlChainEvm, View rlChainSol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivEvmChecked = ivEvmChecked;
    this.ivSolChecked = ivSolChecked;
    this.rlChainEvm = rlChainEvm;
    this.rlChainSol = rlChainSol;
  }

}
