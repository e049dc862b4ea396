/*
 * Fills the detail binding from the twenty tagged views mapBindings finds under the root, then
 * marks itself dirty so the library schedules one rebind. Because setVariable and onFieldChange
 * accept nothing, that rebind applies no values and only clears mDirtyFlags.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binds the views of pn_activity_bridge_history_detail, tagged binding_1..binding_20, to the fields of PnActivityBridgeHistoryDetailBinding. */
public class PnActivityBridgeHistoryDetailBindingImpl extends PnActivityBridgeHistoryDetailBinding {
  private long mDirtyFlags = -1;

  public PnActivityBridgeHistoryDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twenty-one slots: index 0 is the root and 1 to 20 are the tagged views; the two nulls mean
    // no included layouts and no views found by id alone.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, null));
  }

  private PnActivityBridgeHistoryDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (ImageView) bindings[9], (ImageView) bindings[10], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[18], (TextView) bindings[19], (TextView) bindings[20]);
    setRootTag(root);
    // Without this call hasPendingBindings would still see the initial -1; after it the flag is 1
    // until executeBindings clears it.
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
