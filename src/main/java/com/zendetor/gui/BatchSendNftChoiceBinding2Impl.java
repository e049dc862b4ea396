/*
 * Builds the NFT choice item binding from an inflated root in three steps. mapBindings collects
 * the tagged views into an array, the private constructor hands them to the base class and clears
 * their tags, and invalidateAll schedules a first pass. mDirtyFlags is the only state:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reports it, each under
 * the binding's own lock.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the layout pn_item_batch_send_choice_nft: its views are found by their binding tags.
 * The layout binds no expressions, so a pass only clears the pending state.
 */
public class BatchSendNftChoiceBinding2Impl extends BatchSendNftChoiceBinding2 {
  /**
   * Starting at -1, with every bit set, makes hasPendingBindings true even before the first
   * invalidateAll runs.
   */
  private long mDirtyFlags = -1;

  public BatchSendNftChoiceBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 9 slots are the root LinearLayout at index 0 plus the eight views passed to the base
    // constructor at indices 1 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
  }

  private BatchSendNftChoiceBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (EditText) bindings[1], (View) bindings[2], (ImageView) bindings[3], (View) bindings[4], (TextView) bindings[5], (View) bindings[6], (TextView) bindings[7], (TextView) bindings[8]);
    ((LinearLayout) bindings[0]).setTag(null);
    this.etAmount.setTag(null);
    this.iv3d.setTag(null);
    this.ivIcon.setTag(null);
    this.tvAdd.setTag(null);
    this.tvMax.setTag(null);
    this.tvMinus.setTag(null);
    this.tvName.setTag(null);
    this.tvType.setTag(null);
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
