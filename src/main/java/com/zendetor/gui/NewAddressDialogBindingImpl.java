/*
 * Maps the dialog layout's five tagged views once and tracks a single pending-rebind flag; since
 * the layout has no variables or observed fields, executeBindings only clears the flag.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds pn_dialog_new_address.xml: bindings[0] is the root (tag layout/pn_dialog_new_address_0), bindings[n] the view tagged binding_n.
 */
public class NewAddressDialogBindingImpl extends NewAddressDialogBinding {
  private long mDirtyFlags = -1;

  public NewAddressDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root at index 0 and the four views the base class stores.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
  }

  private NewAddressDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (View) bindings[1], (View) bindings[2], (EditText) bindings[3], (TextView) bindings[4]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True from construction until the first executeBindings, and again after each invalidateAll.
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist in this layout, so any variable id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
