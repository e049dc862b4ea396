package com.zendetor.gui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds pn_fragment_address_wallet.xml: bindings[0] is the root (tag layout/pn_fragment_address_wallet_0), bindings[n] the view tagged binding_n.
 */
public class AddressBookWalletBindingImpl extends AddressBookWalletBinding {
  /**
   * Begins at -1 (all bits set), so a rebind is pending even before invalidateAll runs in the
   * constructor.
   */
  private long mDirtyFlags = -1;

  public AddressBookWalletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 slots: index 0 is the root and index 1 the RecyclerView handed to the base class.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private AddressBookWalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observable local fields are registered (count 0), so onFieldChange has nothing to react
    // to.
    super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    // The flag is set under the lock, but requestRebind runs outside it; executeBindings takes the
    // same lock to clear the flag.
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
    // With no variables in the layout, every variable id is refused.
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
