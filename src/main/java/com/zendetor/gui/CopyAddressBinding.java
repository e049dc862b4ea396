/*
 * Abstract holder for this layout's views. The concrete subclass finds them and passes them in,
 * and the constructor keeps them in public final fields.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the layout pn_fragment_export_private_key: the views the code reads.
 */
public abstract class CopyAddressBinding extends ViewDataBinding {
  @NonNull
  public final View close;

  @NonNull
  public final ImageView ivChainIcon;

  @NonNull
  public final View rlAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrivateKey;

  /**
   * Not a separate view: the constructor points it at the same TextView as tvPrivateKey, so a
   * change made through either shows in both.
   */
  @NonNull
  public final TextView tvContent;

  /**
   * Six views come in for seven fields; the extra field is that second name.
   */
  protected CopyAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, View close, ImageView ivChainIcon, View rlAddress, TextView tvAddress, TextView tvName, TextView tvPrivateKey) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.ivChainIcon = ivChainIcon;
    this.rlAddress = rlAddress;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvPrivateKey = tvPrivateKey;
    this.tvContent = tvPrivateKey;
  }
}
