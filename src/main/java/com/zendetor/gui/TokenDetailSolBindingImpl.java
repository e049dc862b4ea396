/*
 * Maps fifteen binding slots under the root. Slot 0 is the LinearLayout root, kept in a private
 * field, and slots 1 to 14 fill the parent's view fields in declaration order. setRates stores the
 * value and requests a rebind, but executeBindings only clears the dirty flag and sets no view.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class TokenDetailSolBindingImpl extends TokenDetailSolBinding {
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits are set until the constructor's invalidateAll writes 1.
   */
  private long mDirtyFlags = -1;

  public TokenDetailSolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, null));
  }

  private TokenDetailSolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot indices line up with the parent's parameters, from 1 for ivBack to 14 for viewPager. A
    // view of the wrong class in any slot throws ClassCastException.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (LinearLayout) bindings[6], (LinearLayout) bindings[7], (LinearLayout) bindings[8], (LinearLayout) bindings[9], (LinearLayout) bindings[10], (LinearLayout) bindings[11], (LinearLayout) bindings[12], (MagicIndicator) bindings[13], (ViewPager) bindings[14]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Once each view is held in a field, the binding tags that mapBindings read are cleared, which
    // leaves setTag free for other uses.
    this.mboundView0.setTag(null);
    this.ivBack.setTag(null);
    this.ivOpt.setTag(null);
    this.tvSymbol.setTag(null);
    this.tvAmount.setTag(null);
    this.tvRate.setTag(null);
    this.btnSend.setTag(null);
    this.btnReceive.setTag(null);
    this.swapContainer.setTag(null);
    this.btnSwap.setTag(null);
    this.bridgeContainer.setTag(null);
    this.btnBridge.setTag(null);
    this.btnBuy.setTag(null);
    this.magicIndicator.setTag(null);
    this.viewPager.setTag(null);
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
  public void setRates(@Nullable TokenInfoJoinSplTokenRates rates) {
    this.mRates = rates;
    synchronized (this) {
      // OR keeps any other pending bits; since only bit 1 is used, the result is 1.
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
