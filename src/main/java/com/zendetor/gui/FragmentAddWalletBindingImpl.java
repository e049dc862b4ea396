/*
 * Finds the add-wallet layout's twelve tagged views and tracks one dirty flag; with no variables
 * or expressions, a binding pass does nothing but clear it.
 */
package com.zendetor.gui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds pn_fragment_add_wallet.xml: bindings[0] is the root (tag layout/pn_fragment_add_wallet_0), bindings[n] the view tagged binding_n.
 */
public class FragmentAddWalletBindingImpl extends FragmentAddWalletBinding {
  /**
   * Any nonzero value means a pass is pending; invalidateAll in the constructor turns -1 into 1.
   */
  private long mDirtyFlags = -1;

  public FragmentAddWalletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Thirteen slots: the root plus twelve views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, null));
  }

  private FragmentAddWalletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Every cast is to View, so none can fail whatever class the tagged views have.
    super(bindingComponent, root, 0, (View) bindings[1], (View) bindings[2], (View) bindings[3], (View) bindings[4], (View) bindings[5], (View) bindings[6], (View) bindings[7], (View) bindings[8], (View) bindings[9], (View) bindings[10], (View) bindings[11], (View) bindings[12]);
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
    // This layout has no variables, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flag makes hasPendingBindings false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
