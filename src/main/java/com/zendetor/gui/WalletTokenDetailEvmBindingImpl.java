/*
 * Connects the EVM token-detail layout's nineteen bound views to the fields of
 * WalletTokenDetailEvmBinding and tracks whether a rebind is pending. The public constructor maps
 * the tagged views, and the private one casts them into the superclass fields, clears their tags
 * and marks the binding dirty. setRates stores the rates and requests a rebind. executeBindings
 * then only clears the dirty flag and writes no view property.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import net.lucode.hackware.magicindicator.MagicIndicator;
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates;

public class WalletTokenDetailEvmBindingImpl extends WalletTokenDetailEvmBinding {
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts at -1, with all bits set, so hasPendingBindings is true even before invalidateAll runs.
   * After that only bit 1 is used.
   */
  private long mDirtyFlags = -1;

  public WalletTokenDetailEvmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks mapBindings for 20 slots. Slot 0 holds the root and slots 1 to 19 hold the views in the
    // order the superclass constructor takes them, so the casts below must match the layout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, null));
  }

  private WalletTokenDetailEvmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (LinearLayout) bindings[6], (TextView) bindings[7], (LinearLayout) bindings[8], (TextView) bindings[9], (LinearLayout) bindings[10], (LinearLayout) bindings[11], (LinearLayout) bindings[12], (LinearLayout) bindings[13], (LinearLayout) bindings[14], (LinearLayout) bindings[15], (LinearLayout) bindings[16], (LinearLayout) bindings[17], (MagicIndicator) bindings[18], (ViewPager) bindings[19]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Each tag is cleared once mapping has read it, which frees the views' tags. setRootTag then
    // ties this binding to the root view.
    this.mboundView0.setTag(null);
    this.btnBack.setTag(null);
    this.ivOpt.setTag(null);
    this.ivToken.setTag(null);
    this.tvTokenName.setTag(null);
    this.tvSymbol.setTag(null);
    this.groupA.setTag(null);
    this.tvAmount.setTag(null);
    this.groupB.setTag(null);
    this.tvRate.setTag(null);
    this.btnSend.setTag(null);
    this.btnReceive.setTag(null);
    this.llSwap.setTag(null);
    this.btnSwap.setTag(null);
    this.llBridge.setTag(null);
    this.btnBridge.setTag(null);
    this.llBuy.setTag(null);
    this.btnBuy.setTag(null);
    this.k.setTag(null);
    this.o.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, so any earlier bits collapse into bit 1.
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
  public void setRates(@Nullable TokenInfoJoinSplTokenRates rates) {
    this.mRates = rates;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    requestRebind();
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
