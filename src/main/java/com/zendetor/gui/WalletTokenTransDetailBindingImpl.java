/*
 * Maps the trans-detail layout's root and four bound views into WalletTokenTransDetailBinding and
 * keeps a one-bit pending-rebind flag. setTransInfo stores the transaction and requests a rebind.
 * executeBindings clears the flag without writing any view.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.zendetor.api.infrastructure.db.table.TransInfo;

public class WalletTokenTransDetailBindingImpl extends WalletTokenTransDetailBinding {
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * -1 sets every bit, so the binding counts as pending from construction.
   */
  private long mDirtyFlags = -1;

  public WalletTokenTransDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root LinearLayout at 0, and ivBack, tvUiamount, viewAmountHint and rlQuery
    // at 1 to 4, in the order the superclass constructor takes them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
  }

  private WalletTokenTransDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (View) bindings[3], (RelativeLayout) bindings[4]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.ivBack.setTag(null);
    this.tvUiamount.setTag(null);
    this.viewAmountHint.setTag(null);
    this.rlQuery.setTag(null);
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
  public void setTransInfo(@Nullable TransInfo transInfo) {
    this.mTransInfo = transInfo;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, so the transaction can be set only through setTransInfo.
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
