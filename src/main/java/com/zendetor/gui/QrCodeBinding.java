/*
 * Declares six views of pn_fragment_wallet_receive: two TextViews, two ImageViews and two controls
 * held as plain View. The subclass supplies them from bindings[1] to bindings[6].
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the layout pn_fragment_wallet_receive: the views the code reads.
 */
public abstract class QrCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressText;

  @NonNull
  public final View closeButton;

  @NonNull
  public final View copyButton;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final TextView supportNetworkText;

  /**
   * Parameter order matches slots 1 to 6 of the subclass's binding array, and the constructor
   * stores each view as given.
   */
  protected QrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView addressText, View closeButton, View copyButton, ImageView ivLogo, ImageView ivQr, TextView supportNetworkText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressText = addressText;
    this.closeButton = closeButton;
    this.copyButton = copyButton;
    this.ivLogo = ivLogo;
    this.ivQr = ivQr;
    this.supportNetworkText = supportNetworkText;
  }
}
