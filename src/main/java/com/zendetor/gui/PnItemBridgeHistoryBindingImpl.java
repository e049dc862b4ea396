/*
 * Creates the bridge-history row binding from an 11-slot array that the data-binding library fills
 * from the view tags, and tracks a single dirty flag. With no variables and no observed fields, a
 * rebind pass only clears that flag.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binds the views of pn_item_bridge_history, tagged binding_1..binding_10, to the fields of PnItemBridgeHistoryBinding. */
public class PnItemBridgeHistoryBindingImpl extends PnItemBridgeHistoryBinding {
  /**
   * -1 sets every bit, so the binding counts as pending until the first pass clears it.
   */
  private long mDirtyFlags = -1;

  public PnItemBridgeHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, null));
  }

  private PnItemBridgeHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A view whose tag is missing leaves its slot null. A tag on a view of another type makes the
    // cast throw ClassCastException.
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8], (TextView) bindings[9], (TextView) bindings[10]);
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
