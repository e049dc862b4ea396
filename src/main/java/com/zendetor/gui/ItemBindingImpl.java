/*
 * Each setter stores its variable, marks the binding dirty and requests a rebind. The pass then
 * reads the stored transaction and fills the icon, title, counterparty and amount through the row
 * helpers. The click listener reads the view model and the transaction when the row is tapped, not
 * when it is bound. It therefore follows later setter calls without being attached again.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.zendetor.api.infrastructure.db.table.TransInfoEvm;

/** Binds item: slot 0 the row, 1 the action icon, 2 the title, 3 the counterparty, 4 the amount, from tokenTrans. */
public class ItemBindingImpl extends ItemBinding {
  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final ImageView icon;

  @NonNull
  private final TextView title;

  @NonNull
  private final TextView counterparty;

  @NonNull
  private final TextView amount;

  private long mDirtyFlags = -1;

  public ItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five tagged slots, with no include table and no id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
  }

  private ItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.icon = (ImageView) bindings[1];
    this.icon.setTag(null);
    this.title = (TextView) bindings[2];
    this.title.setTag(null);
    this.counterparty = (TextView) bindings[3];
    this.counterparty.setTag(null);
    this.amount = (TextView) bindings[4];
    this.amount.setTag(null);
    // a tapped row opens its transaction through the view model
    this.mboundView0.setOnClickListener(v -> {
      // A null view model makes the tap do nothing; the transaction is posted even when it is
      // null.
      if (mViewModel != null) mViewModel.getTransDetailEvent().setValue(mTokenTrans);
    });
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
  public void setTokenTrans(@Nullable TransInfoEvm tokenTrans) {
    this.mTokenTrans = tokenTrans;
    synchronized (this) {
      // Both variables share bit 1, so a change to either one runs the full pass over all four
      // views.
      mDirtyFlags |= 1L;
    }
    requestRebind();
  }

  @Override
  public void setViewModel(@Nullable WalletTokenTransFilterViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Variables cannot be set by id; use setTokenTrans and setViewModel.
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
    // Copied into a local, so all four views are filled from the same reference.
    TransInfoEvm tokenTrans = mTokenTrans;
    // With no transaction, the pass leaves the four views as they were.
    if (tokenTrans != null) {
      TransInfoViews2.INSTANCE.setActionIcon(icon, tokenTrans);
      title.setText(TransInfoEvmKt.getTransactionTitle(tokenTrans, title.getContext()));
      TransInfoViews2.INSTANCE.setAddressText(counterparty, tokenTrans);
      TransInfoViews2.INSTANCE.setAmountText(amount, tokenTrans);
    }
  }
}
