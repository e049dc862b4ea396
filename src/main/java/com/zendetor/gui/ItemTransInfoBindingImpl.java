/*
 * Keeps the four row views and a set of dirty bits. Each setter records its bit and asks for a
 * rebind. executeBindings clears the bits, and when a tokenTrans change or a full invalidate is
 * pending and a transaction is set, it passes the transaction to the four TransInfoViews setters.
 * The view model is stored but is not read during binding.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.zendetor.api.infrastructure.db.table.TransInfo;

/**
 * Binds item_trans_info: slot 0 the row, 1 the direction icon, 2 the title, 3 the counterparty,
 * 4 the amount, each filled by TransInfoViews from tokenTrans.
 */
public class ItemTransInfoBindingImpl extends ItemTransInfoBinding {
  @NonNull
  private final ImageView icon;

  @NonNull
  private final TextView title;

  @NonNull
  private final TextView counterparty;

  @NonNull
  private final TextView amount;

  /** Bit 0x1 viewModel, 0x2 tokenTrans, 0x4 everything. */
  private long mDirtyFlags = -1;

  public ItemTransInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots, matching the indexes the private constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
  }

  private ItemTransInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    this.icon = (ImageView) bindings[1];
    this.icon.setTag(null);
    this.title = (TextView) bindings[2];
    this.title.setTag(null);
    this.counterparty = (TextView) bindings[3];
    this.counterparty.setTag(null);
    this.amount = (TextView) bindings[4];
    this.amount.setTag(null);
    // Records this binding on the root view before the first invalidate.
    setRootTag(root);
    // Queues the first pass; with the flags at 0x4, that pass fills the views if a transaction has
    // been set by then.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces any pending bits; 0x4 falls inside the 0x6 mask that executeBindings checks, so a
      // full invalidate redraws the row.
      mDirtyFlags = 0x4L;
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
    // Ignores every id and returns false, so variables must be set through the typed setters.
    return false;
  }

  @Override
  public void setViewModel(@Nullable TransFilterViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // Bit 0x1 alone fails the 0x6 test, so changing only the view model schedules a pass that
      // leaves the views untouched.
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setTokenTrans(@Nullable TransInfo tokenTrans) {
    this.mTokenTrans = tokenTrans;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The flags are copied and reset under the lock, so bits set while this pass runs are
      // handled by the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once into a local, so the null check and the four calls all see the same transaction.
    TransInfo tokenTrans = mTokenTrans;
    // Example: setTokenTrans leaves the flags at 0x2, and 0x2 & 0x6 = 0x2, so the views are
    // filled; with tokenTrans null nothing is written and the views keep their previous content.
    if ((dirtyFlags & 0x6L) != 0 && tokenTrans != null) {
      TransInfoViews.setTransInfoIcon(icon, tokenTrans);
      TransInfoViews.setTransInfoTitle(title, tokenTrans);
      TransInfoViews.setTransInfoCounterparty(counterparty, tokenTrans);
      TransInfoViews.setTransInfoAmount(amount, tokenTrans);
    }
  }
}
