/*
 * Passes the three views found by mapBindings to the superclass and keeps only a dirty flag, as
 * setVariable and onFieldChange refuse every input.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the layout pn_fragment_transaction_submitted_dialog: its views are found by their binding tags.
 * The layout binds no expressions, so a pass only clears the pending state.
 */
public class TransactionSubmittedDialogBindingImpl extends TransactionSubmittedDialogBinding {
  /**
   * All bits set at creation, so the binding is pending until its first pass clears it.
   */
  private long mDirtyFlags = -1;

  public TransactionSubmittedDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root at index 0 and the three fields at 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private TransactionSubmittedDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (View) bindings[1], (View) bindings[2], (LinearLayout) bindings[3]);
    ((LinearLayout) bindings[0]).setTag(null);
    // The binding tags serve only the lookup; clearing them frees each view's tag for other uses.
    this.a.setTag(null);
    this.b.setTag(null);
    this.d.setTag(null);
    // Links root to this binding so a later lookup of the binding from root returns it.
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
