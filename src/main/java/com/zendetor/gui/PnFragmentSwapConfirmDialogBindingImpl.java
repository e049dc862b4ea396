/*
 * Fills the confirmation dialog binding from the views mapBindings finds by tag and marks itself
 * dirty. With no variables or observed fields, it refuses every setVariable and onFieldChange, and
 * executeBindings only clears mDirtyFlags.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binds the views of pn_fragment_swap_confirm_dialog, tagged binding_1..binding_15, to the fields of PnFragmentSwapConfirmDialogBinding. */
public class PnFragmentSwapConfirmDialogBindingImpl extends PnFragmentSwapConfirmDialogBinding {
  /**
   * -1 sets every bit, so the binding reports pending work until the first executeBindings.
   */
  private long mDirtyFlags = -1;

  public PnFragmentSwapConfirmDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Sixteen slots: 0 for the root and 1 to 15 for the tagged views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, null));
  }

  private PnFragmentSwapConfirmDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // ivClose takes bindings[1] and btContinue takes bindings[15], the last slot. Each cast must
    // match the view's type in the layout, or construction throws.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (ImageView) bindings[3], (LinearLayout) bindings[4], (LinearLayout) bindings[5], (ImageView) bindings[6], (TextView) bindings[7], (ImageView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (View) bindings[11], (LinearLayout) bindings[12], (TextView) bindings[13], (RelativeLayout) bindings[14], (Button) bindings[15], (View) bindings[14]);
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
    // Resetting to 0 makes hasPendingBindings return false.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
