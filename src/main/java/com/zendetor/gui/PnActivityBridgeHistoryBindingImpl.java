/*
 * Fills the abstract bridge-history binding from the views mapBindings finds by tag, then marks
 * itself dirty. With no variables or observable fields, a rebind applies nothing and only clears
 * the flag that hasPendingBindings reads.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/** Binds the views of pn_activity_bridge_history, tagged binding_1..binding_3, to the fields of PnActivityBridgeHistoryBinding. */
public class PnActivityBridgeHistoryBindingImpl extends PnActivityBridgeHistoryBinding {
  /**
   * All bits are set until the constructor's invalidateAll sets this to 1; any nonzero value means
   * a rebind is pending.
   */
  private long mDirtyFlags = -1;

  public PnActivityBridgeHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private PnActivityBridgeHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // emptyLayout gets its own binding object, built over bindings[3], the root of the included
    // layout.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (RecyclerView) bindings[2], new BridgeHistoryEmptyBindingImpl(bindingComponent, (View) bindings[3]));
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
