/*
 * Builds WalletToolFragmentBinding from three mapped slots and tracks one pending-rebind bit.
 * There are no variables, so executeBindings only clears that bit.
 */
package com.zendetor.gui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.card.MaterialCardView;

/** Binds the views of pn_fragment_wallet_tool, tagged binding_1..binding_2, to the fields of WalletToolFragmentBinding. */
public class WalletToolFragmentBindingImpl extends WalletToolFragmentBinding {
  /**
   * -1 keeps every bit set until invalidateAll narrows it to 1.
   */
  private long mDirtyFlags = -1;

  public WalletToolFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot 0 is the root and is not kept as a field. Slots 1 and 2 become the two cards.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private WalletToolFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (MaterialCardView) bindings[1], (MaterialCardView) bindings[2]);
    // setRootTag ties this binding to root, so a later lookup on that view finds this binding.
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
