/*
 * Constructs the pn_item_did binding from a four-slot array filled by the data-binding library's
 * tag scan, then schedules one rebind. Because setVariable and onFieldChange refuse everything, a
 * rebind only clears the dirty flag, and hasPendingBindings reports whether that has happened yet.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.card.MaterialCardView;

/**
 * Binds pn_item_did.xml: bindings[0] is the root (tag layout/pn_item_did_0), bindings[n] the view tagged binding_n.
 */
public class PnItemDidBindingImpl extends PnItemDidBinding {
  private long mDirtyFlags = -1;

  public PnItemDidBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private PnItemDidBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 must be a MaterialCardView, slot 2 an ImageView and slot 3 a TextView, or the casts
    // throw ClassCastException.
    super(bindingComponent, root, 0, (MaterialCardView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3]);
    setRootTag(root);
    // After this call, hasPendingBindings stays true until executeBindings runs and resets the
    // flag to 0.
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
