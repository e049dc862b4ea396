/*
 * Holds four views of the wallet-name edit layout as final fields, set once by the constructor;
 * etWalletName is typed EditText so its text can be read and set without a cast.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of pn_fragment_change_wallet_name_edit.xml: the views the screen uses.
 */
public abstract class FragmentChangeWalletNameEditBinding extends ViewDataBinding {
  @NonNull
  public final View btnCancel;

  @NonNull
  public final View close;

  @NonNull
  public final EditText etWalletName;

  @NonNull
  public final View mcvConfirm;

  /**
   * Order matches the Impl's bindings[1] to bindings[4].
   */
  protected FragmentChangeWalletNameEditBinding(Object _bindingComponent, View _root, int _localFieldCount, View btnCancel, View close, EditText etWalletName, View mcvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.close = close;
    this.etWalletName = etWalletName;
    this.mcvConfirm = mcvConfirm;
  }

}
