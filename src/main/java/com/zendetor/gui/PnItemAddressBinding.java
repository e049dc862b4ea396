/*
 * Holds the one TextView of the pn_item_address layout for callers; the subclass finds it in the
 * inflated tree and hands it to the constructor, which stores it unchanged.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of pn_item_address.xml: the views the screen uses.
 */
public abstract class PnItemAddressBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAddress;

  protected PnItemAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAddress = tvAddress;
  }

}
