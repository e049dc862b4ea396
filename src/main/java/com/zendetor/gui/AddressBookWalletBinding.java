/*
 * Base binding for the wallet tab of the address book, holding its single list as b; the Impl
 * looks up that view and passes it in through the constructor, after which the final field never
 * changes.
 */
package com.zendetor.gui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of pn_fragment_address_wallet.xml: the views the screen uses.
 */
public abstract class AddressBookWalletBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView b;

  protected AddressBookWalletBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView b) {
    super(_bindingComponent, _root, _localFieldCount);
    this.b = b;
  }

}
