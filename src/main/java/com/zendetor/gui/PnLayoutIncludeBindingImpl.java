/*
 * Builds the pn_layout_include binding from a two-slot tag scan. It keeps the root as a
 * LinearLayout and exposes slot 1 as v1, then clears both views' tags once they have been read.
 * There are no variables, so a rebind only resets the dirty flag.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class PnLayoutIncludeBindingImpl extends PnLayoutIncludeBinding {
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * -1 marks every bit dirty; the constructor's invalidateAll then sets it to 1.
   */
  private long mDirtyFlags = -1;

  public PnLayoutIncludeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private PnLayoutIncludeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (View) bindings[1]);
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // After this, getTag() on the root and on v1 returns null, so plain view tags set later are
    // not confused with binding tags.
    this.v1.setTag(null);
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
