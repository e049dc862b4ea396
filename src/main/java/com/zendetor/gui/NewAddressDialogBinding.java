/*
 * Holds the new-address dialog's close and save buttons, name field and address text as typed
 * fields, filled once by its subclass.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of pn_dialog_new_address.xml: the views the screen uses.
 */
public abstract class NewAddressDialogBinding extends ViewDataBinding {
  @NonNull
  public final View btnClose;

  @NonNull
  public final View btnSave;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvAddress;

  /**
   * Parameter order must match the casts of bindings[1] to bindings[4] in
   * NewAddressDialogBindingImpl.
   */
  protected NewAddressDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, View btnClose, View btnSave, EditText etName, TextView tvAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.etName = etName;
    this.tvAddress = tvAddress;
  }

}
