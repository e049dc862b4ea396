/*
 * Concrete login-options binding. It maps 23 slots, hands slots 1 through 22 to the base
 * constructor in order, and keeps a single dirty bit that marks a pass as pending, though no data
 * is bound.
 */
package com.zendetor.gui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds pn_fragment_login_opt.xml: bindings[0] is the root (tag layout/pn_fragment_login_opt_0), bindings[n] the view tagged binding_n.
 */
public class LoginOptBindingImpl extends LoginOptBinding {
  private long mDirtyFlags = -1;

  public LoginOptBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 23 slots: the root at 0 plus the 22 tagged views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, null));
  }

  private LoginOptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0, the root, is not stored. Each later slot lands on the parameter at the same
    // position, so a view's tag number in the layout decides which field receives it.
    super(bindingComponent, root, 0, (View) bindings[1], (View) bindings[2], (View) bindings[3], (View) bindings[4], (View) bindings[5], (View) bindings[6], (View) bindings[7], (View) bindings[8], (View) bindings[9], (View) bindings[10], (View) bindings[11], (View) bindings[12], (View) bindings[13], (View) bindings[14], (View) bindings[15], (View) bindings[16], (View) bindings[17], (View) bindings[18], (View) bindings[19], (View) bindings[20], (View) bindings[21], (View) bindings[22]);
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
    // There are no variables, so every id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the pending bit; nothing is bound.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
