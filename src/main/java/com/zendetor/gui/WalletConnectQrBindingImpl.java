/*
 * Concrete binding that fills the two view fields from a three-slot array, with the root at slot
 * 0.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the layout pn_fragment_wallet_connect_qr: its views are found by their binding tags.
 * The layout binds no expressions, so a pass only clears the pending state.
 */
public class WalletConnectQrBindingImpl extends WalletConnectQrBinding {
  private long mDirtyFlags = -1;

  public WalletConnectQrBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A null id table means every slot is located by its binding tag; none is looked up by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private WalletConnectQrBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (View) bindings[1], (ImageView) bindings[2]);
    ((LinearLayout) bindings[0]).setTag(null);
    this.close.setTag(null);
    this.qrCodeImage.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first pass, which only resets the flag.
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
      // There are no included bindings, so the pending state is this flag alone.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id because the layout declares no variables.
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
