/*
 * Builds the chain-selection screen binding from a six-slot array filled by the data-binding tag
 * scan, and tracks one dirty flag. The layout has no variables and no observed fields, so
 * setVariable and onFieldChange always answer false, and a rebind only clears the flag.
 */
package com.zendetor.gui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds pn_activity_private_key_login_select_chain.xml: bindings[0] is the root (tag layout/pn_activity_private_key_login_select_chain_0), bindings[n] the view tagged binding_n.
 */
public class PrivateKeyLoginSelectChainBindingImpl extends PrivateKeyLoginSelectChainBinding {
  /**
   * -1 means all bits are dirty until invalidateAll sets it to 1 and executeBindings resets it to
   * 0.
   */
  private long mDirtyFlags = -1;

  public PrivateKeyLoginSelectChainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
  }

  private PrivateKeyLoginSelectChainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // All five slots are cast only to View, so any tagged view type is accepted. A missing tag
    // leaves its field null despite @NonNull.
    super(bindingComponent, root, 0, (View) bindings[1], (View) bindings[2], (View) bindings[3], (View) bindings[4], (View) bindings[5]);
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
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
