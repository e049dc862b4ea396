/*
 * Wires the views that mapBindings finds by tag into the parent's fields, then tracks a single
 * pending flag. The layout has no variables, so a binding pass does nothing but clear that flag.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.card.MaterialCardView;

/** Binds pn_fragment_aafee_choice: slot 0 the root, then 1 close, 2 listContainer, 3 recyclerView, 4 mcvSend. */
public class AaFeeChoiceBindingImpl extends AaFeeChoiceBinding {
  /**
   * Starts with every bit set, so a fresh binding counts as pending even before the constructor's
   * invalidateAll narrows it to 1.
   */
  private long mDirtyFlags = -1;

  public AaFeeChoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
  }

  private AaFeeChoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (View) bindings[1], (FrameLayout) bindings[2], (RecyclerView) bindings[3], (MaterialCardView) bindings[4]);
    ((View) bindings[0]).setTag(null);
    // Tags are cleared after mapping so the binding tags do not linger on the views; setRootTag
    // then puts this binding on the root, which lets DataBindingUtil.getBinding find it from the
    // root view.
    this.close.setTag(null);
    this.listContainer.setTag(null);
    this.recyclerView.setTag(null);
    this.mcvSend.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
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
