/*
 * Concrete binding for a batch-send confirm token row. The constructor maps four slots and passes
 * the three text views to the base class. It then clears the tags of the root LinearLayout and of
 * those views, tags the root with the binding and marks it dirty. Nothing is bound, so
 * executeBindings only resets the dirty flag that invalidateAll set.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the layout pn_item_batch_send_confirm_token: its views are found by their binding tags.
 * The layout binds no expressions, so a pass only clears the pending state.
 */
public class BatchSendConfirmTokenBindingImpl extends BatchSendConfirmTokenBinding {
  /**
   * Starts at -1 (all bits), so hasPendingBindings is true until the first pass clears it.
   */
  private long mDirtyFlags = -1;

  public BatchSendConfirmTokenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: the root at index 0 and amount, symbol and tokenName at 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private BatchSendConfirmTokenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The cast order fixes which tag becomes which field: binding_1 is amount, binding_2 is symbol
    // and binding_3 is tokenName.
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
    ((LinearLayout) bindings[0]).setTag(null);
    // Clearing these tags leaves the row's views with null tags; only the root carries the
    // binding's tag after setRootTag.
    this.amount.setTag(null);
    this.symbol.setTag(null);
    this.tokenName.setTag(null);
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
    // The layout declares no variables, so every id returns false.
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
