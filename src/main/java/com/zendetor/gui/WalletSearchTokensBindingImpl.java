/*
 * mapBindings fills nine slots, the root LinearLayout at 0 and the eight declared views at 1 to 8,
 * and the constructor passes slots 1 to 8 to the base class in its parameter order. Every bound
 * view, root included, then has its binding tag cleared, the root is registered and a first pass
 * is requested.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.card.MaterialCardView;
import com.zendetor.gui.view.PnSwitch;

public class WalletSearchTokensBindingImpl extends WalletSearchTokensBinding {
  /**
   * Used only to clear its tag in the constructor.
   */
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Any non-zero value marks a pending pass; the constructor's invalidateAll sets 1 and
   * executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1;

  public WalletSearchTokensBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
  }

  private WalletSearchTokensBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (MaterialCardView) bindings[2], (EditText) bindings[3], (ImageView) bindings[4], (PnSwitch) bindings[5], (LinearLayout) bindings[6], (LinearLayout) bindings[7], (RecyclerView) bindings[8]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.a.setTag(null);
    this.f.setTag(null);
    this.b.setTag(null);
    this.d.setTag(null);
    this.e.setTag(null);
    this.h.setTag(null);
    this.i.setTag(null);
    this.g.setTag(null);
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
    // No observed fields exist, so changes never trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
