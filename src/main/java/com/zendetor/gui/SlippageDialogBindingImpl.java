/*
 * Looks up the dialog's seven views in an eight-slot tag map, passes them to
 * SlippageDialogBinding, then marks the binding pending. With no variables and no observed fields,
 * invalidateAll and executeBindings only set and clear mDirtyFlags.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binds the views of pn_fragment_swap_choice_dialog, tagged binding_1..binding_7, to the fields of SlippageDialogBinding. */
public class SlippageDialogBindingImpl extends SlippageDialogBinding {
  /**
   * -1 means pending from the start.
   */
  private long mDirtyFlags = -1;

  public SlippageDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot 0 is the root; slots 1 to 7 become close, radioGroup, the four radio buttons and
    // btContinue.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
  }

  private SlippageDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (RadioGroup) bindings[2], (RadioButton) bindings[3], (RadioButton) bindings[4], (RadioButton) bindings[5], (RadioButton) bindings[6], (Button) bindings[7]);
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
    // No variable id is accepted.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is the whole pass; hasPendingBindings then reports false until the next
    // invalidateAll.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
