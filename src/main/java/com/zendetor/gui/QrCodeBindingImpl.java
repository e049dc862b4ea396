/*
 * Creates the receive-screen binding from a seven-slot tag scan, clears the binding tags of the
 * root and all six views, and attaches itself to the root. Its dirty flag is set by invalidateAll
 * and cleared by executeBindings.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the layout pn_fragment_wallet_receive: its views are found by their binding tags.
 * The layout binds no expressions, so a pass only clears the pending state.
 */
public class QrCodeBindingImpl extends QrCodeBinding {
  /**
   * -1 sets every bit, so the binding counts as pending before the constructor's invalidateAll.
   */
  private long mDirtyFlags = -1;

  public QrCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are seven slots: the root at index 0 and the six views at 1 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
  }

  private QrCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The next line casts slot 0 to LinearLayout, so a different root type throws
    // ClassCastException.
    super(bindingComponent, root, 0, (TextView) bindings[1], (View) bindings[2], (View) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5], (TextView) bindings[6]);
    ((LinearLayout) bindings[0]).setTag(null);
    // Clearing each tag after the scan leaves getTag() null on these views for code that uses
    // plain view tags.
    this.addressText.setTag(null);
    this.closeButton.setTag(null);
    this.copyButton.setTag(null);
    this.ivLogo.setTag(null);
    this.ivQr.setTag(null);
    this.supportNetworkText.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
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
