/*
 * Maps ten binding slots under the root and hands slots 1 to 9 to SwitchChainBinding by position.
 * No variable or observed field is bound, so a binding pass only resets the dirty flag.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds pn_fragment_connect_switch_chain.xml: bindings[0] is the root (tag layout/pn_fragment_connect_switch_chain_0), bindings[n] the view tagged binding_n.
 */
public class SwitchChainBindingImpl extends SwitchChainBinding {
  /**
   * All bits are set at first; the constructor's invalidateAll then narrows it to 1, and
   * executeBindings clears it.
   */
  private long mDirtyFlags = -1;

  public SwitchChainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, null));
  }

  private SwitchChainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order must match the field order a to i: slots 1 to 3 become plain Views, 4 to 6
    // ImageViews and 7 to 9 TextViews. A view of another type in a slot throws ClassCastException
    // here.
    super(bindingComponent, root, 0, (View) bindings[1], (View) bindings[2], (View) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9]);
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
    // No variable id is accepted, so every call reports that the variable was not handled.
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
