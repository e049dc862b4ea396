/*
 * Creates the token choice fragment binding from its inflated root. mapBindings gathers nine
 * slots: the root LinearLayout at 0 and the eight views at 1 to 8, in the base constructor's
 * order. The constructor clears each view's tag, records the binding on the root with setRootTag,
 * then calls invalidateAll to schedule a pass. mDirtyFlags is read and written only inside
 * synchronized blocks on this binding.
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
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.card.MaterialCardView;

/**
 * Binds the layout pn_batch_send_token_choice_fragment: its views are found by their binding tags.
 * The layout binds no expressions, so a pass only clears the pending state.
 */
public class BatchSendTokenChoiceBindingImpl extends BatchSendTokenChoiceBinding {
  /**
   * The flag is nonzero from the start, so hasPendingBindings is true before any pass runs.
   */
  private long mDirtyFlags = -1;

  public BatchSendTokenChoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
  }

  private BatchSendTokenChoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (View) bindings[1], (View) bindings[2], (ImageView) bindings[3], (View) bindings[4], (MaterialCardView) bindings[5], (View) bindings[6], (RecyclerView) bindings[7], (TextView) bindings[8]);
    ((LinearLayout) bindings[0]).setTag(null);
    this.feeLayout.setTag(null);
    this.ivClose.setTag(null);
    this.ivSelectStatus.setTag(null);
    this.llAll.setTag(null);
    this.mcvSend.setTag(null);
    this.pn.setTag(null);
    this.recyclerView.setTag(null);
    this.tv.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and requests a rebind. The pass that follows just sets the flag back to
    // 0.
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
    // Clearing the flag is the whole pass; no view is written.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
