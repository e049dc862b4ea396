/*
 * Concrete item_token binding. It finds the root LinearLayout and the status TextView, tracks
 * pending work in one dirty bit, and on each pass copies mStatus into the TextView. setStatus and
 * invalidateAll set the bit and request a rebind, and executeBindings clears it.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemTokenBindingImpl extends ItemTokenBinding {
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts at -1 (all bits set), so the binding counts as pending before the constructor's
   * invalidateAll narrows it to 1.
   */
  private long mDirtyFlags = -1;

  public ItemTokenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: 0 is the root LinearLayout and 1 is the status TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private ItemTokenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvStatus.setTag(null);
    setRootTag(root);
    // Queues the first pass, so the status text is applied once even if setStatus is never called.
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
  public void setStatus(@Nullable String status) {
    // The field is written before the bit is set, so a pass triggered by this call sees the new
    // string.
    this.mStatus = status;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, so setting a variable by id has no effect and callers must use
    // setStatus.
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
    // Runs on every pass whatever bits were set, because the one bit covers everything.
    TextViewBindingAdapter.setText(tvStatus, mStatus);
  }
}
