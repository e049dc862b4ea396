/*
 * mapBindings fills ten slots, the root at 0 and the nine views after it, and the private
 * constructor casts slots 1 to 9 in the base constructor's parameter order. invalidateAll,
 * hasPendingBindings and executeBindings share one synchronized flag that marks a pass as pending.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds pn_fragment_wallet_options.xml: bindings[0] is the root (tag layout/pn_fragment_wallet_options_0), bindings[n] the view tagged binding_n.
 */
public class WalletOptionsBindingImpl extends WalletOptionsBinding {
  /**
   * Begins non-zero, so hasPendingBindings is true from construction: -1 at first, then 1 after
   * invalidateAll, then 0 after executeBindings.
   */
  private long mDirtyFlags = -1;

  public WalletOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, null));
  }

  private WalletOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (View) bindings[1], (View) bindings[2], (ImageView) bindings[3], (View) bindings[4], (View) bindings[5], (View) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9]);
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
    // Returns false for every id, since the layout declares no variables.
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
