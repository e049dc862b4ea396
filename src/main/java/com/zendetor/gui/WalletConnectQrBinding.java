/*
 * A close view typed only as View and an ImageView named qrCodeImage are set once by the
 * constructor and never change; the concrete subclass supplies both.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the layout pn_fragment_wallet_connect_qr: the views the code reads.
 */
public abstract class WalletConnectQrBinding extends ViewDataBinding {
  @NonNull
  public final View close;

  @NonNull
  public final ImageView qrCodeImage;

  protected WalletConnectQrBinding(Object _bindingComponent, View _root, int _localFieldCount, View close, ImageView qrCodeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.qrCodeImage = qrCodeImage;
  }
}
