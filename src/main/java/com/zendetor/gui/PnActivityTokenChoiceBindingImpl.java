/*
 * Builds the token choice binding from three slots: it casts slot 1 to the list, wraps slot 2 in
 * its own binding and then marks itself dirty. Nothing is ever bound to data, so a rebind only
 * clears mDirtyFlags.
 */
package com.zendetor.gui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/** Binds the views of pn_activity_token_choice, tagged binding_1..binding_2, to the fields of PnActivityTokenChoiceBinding. */
public class PnActivityTokenChoiceBindingImpl extends PnActivityTokenChoiceBinding {
  private long mDirtyFlags = -1;

  public PnActivityTokenChoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root, the list and the root of the included layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private PnActivityTokenChoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // emptyView wraps the included layout's root in a new TokenChoiceEmptyBindingImpl instead of a
    // view cast.
    super(bindingComponent, root, 0, (RecyclerView) bindings[1], new TokenChoiceEmptyBindingImpl(bindingComponent, (View) bindings[2]));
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
    // Clearing the flag makes hasPendingBindings false until invalidateAll sets it again.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
