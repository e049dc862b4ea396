/*
 * Builds the private-key login screen binding from a twelve-slot array that the data-binding
 * library fills by walking the inflated tree for tagged views. No variables or observed fields
 * exist, so the dirty flag is the only state. invalidateAll sets it and requests a rebind, and
 * executeBindings just resets it.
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
 * Binds pn_activity_private_key_login.xml: bindings[0] is the root (tag layout/pn_activity_private_key_login_0), bindings[n] the view tagged binding_n.
 */
public class PrivateKeyLoginBindingImpl extends PrivateKeyLoginBinding {
  /**
   * -1 sets every bit, so hasPendingBindings is true even before the constructor's invalidateAll.
   */
  private long mDirtyFlags = -1;

  public PrivateKeyLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are twelve slots: the root at index 0 and the eleven bound views at indices 1 to 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, null));
  }

  private PrivateKeyLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 2 to 5, 8 and 11 are cast to concrete widget types and throw if the tagged view
    // differs; the others are accepted as any View.
    super(bindingComponent, root, 0, (View) bindings[1], (MaterialCardView) bindings[2], (MaterialCardView) bindings[3], (EditText) bindings[4], (EditText) bindings[5], (View) bindings[6], (View) bindings[7], (ImageView) bindings[8], (View) bindings[9], (View) bindings[10], (TextView) bindings[11]);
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
