/*
 * Keeps the layout's two MaterialCardView fields final and non-null. The constructor forwards the
 * root and the local field count to ViewDataBinding before storing the cards.
 */
package com.zendetor.gui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;

/** The data binding of pn_fragment_wallet_tool: its bound views. */
public abstract class WalletToolFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView mcvTokenBatchSend;

  @NonNull
  public final MaterialCardView mcvNFTBatchSend;

  protected WalletToolFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView _mcvTokenBatchSend, MaterialCardView _mcvNFTBatchSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mcvTokenBatchSend = _mcvTokenBatchSend;
    this.mcvNFTBatchSend = _mcvNFTBatchSend;
  }
}
