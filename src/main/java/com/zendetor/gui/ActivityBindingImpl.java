/*
 * Maps the single tagged root of the layout and schedules one rebind at construction. Since
 * setVariable accepts nothing and no fields are observed, invalidateAll is the only call that
 * makes a pass pending again.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the layout pn_activity_wallet_nft_detail: its views are found by their binding tags.
 * The layout binds no expressions, so a pass only clears the pending state.
 */
public class ActivityBindingImpl extends ActivityBinding {
  private long mDirtyFlags = -1;

  public ActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot is mapped, and the constructor casts it to FrameLayout, so the layout's root must
    // be that type or construction throws ClassCastException.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private ActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((FrameLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    // requestRebind runs outside the lock, so scheduling the pass never happens while the monitor
    // is held.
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
