/*
 * Looks up the thirteen tagged views of the new-address layout once, hands them to the base
 * fields, and keeps a dirty flag that tracks whether a rebind is pending; with no variables or
 * observed fields, a rebind only clears that flag.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.card.MaterialCardView;

/**
 * Binds pn_activity_new_address.xml: bindings[0] is the root (tag layout/pn_activity_new_address_0), bindings[n] the view tagged binding_n.
 */
public class NewAddressBindingImpl extends NewAddressBinding {
  /**
   * Any nonzero value means a rebind is pending; the constructor's invalidateAll replaces the
   * starting value with 1.
   */
  private long mDirtyFlags = -1;

  public NewAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the slot count: the root at index 0 plus the twelve views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, null));
  }

  private NewAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (View) bindings[1], (EditText) bindings[2], (EditText) bindings[3], (View) bindings[4], (ImageView) bindings[5], (View) bindings[6], (MaterialCardView) bindings[7], (MaterialCardView) bindings[8], (View) bindings[9], (View) bindings[10], (TextView) bindings[11], (TextView) bindings[12]);
    // Tags the root with this binding before the first rebind is requested.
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
    // The layout declares no variables, so every id is refused with false.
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
