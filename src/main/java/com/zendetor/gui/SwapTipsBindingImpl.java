/*
 * Maps the dialog's tagged views into a five-slot array and hands slots 1 to 4 to the base class,
 * while slot 0, the root, is not kept. With no variables or observable fields, each binding pass
 * only resets the dirty flag that invalidateAll sets.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binds the views of pn_fragment_swap_tips_dialog, tagged binding_1..binding_4, to the fields of SwapTipsBinding. */
public class SwapTipsBindingImpl extends SwapTipsBinding {
  /**
   * Starts nonzero so hasPendingBindings reports true until the first pass runs.
   */
  private long mDirtyFlags = -1;

  public SwapTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
  }

  private SwapTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (Button) bindings[4]);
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
    // No variable id is accepted, so every call returns false.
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
