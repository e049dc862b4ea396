/*
 * mapBindings fills twenty slots, the root LinearLayout at 0 and nineteen views at 1 to 19, and
 * the constructor casts them into the base class's parameter order before clearing every binding
 * tag. setSymbol stores the symbol in the base class field directly, while setVariable and
 * executeBindings leave it untouched, so no view shows it through binding.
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
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

/**
 * Binds the layout pn_fragment_wallet_sol_send: its views are found by their binding tags.
 * The layout binds no expressions, so a pass only clears the pending state.
 */
public class WalletSolSendBindingImpl extends WalletSolSendBinding {
  /**
   * Non-zero means a pass is pending: -1 at start, 1 after invalidateAll, 0 after executeBindings.
   */
  private long mDirtyFlags = -1;

  public WalletSolSendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twenty is the nineteen declared views plus the root; a slot left null by the layout's tags
    // would make the setTag calls below throw.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, null));
  }

  private WalletSolSendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (View) bindings[1], (TextView) bindings[2], (EditText) bindings[3], (EditText) bindings[4], (View) bindings[5], (View) bindings[6], (View) bindings[7], (TextView) bindings[8], (ImageView) bindings[9], (LottieAnimationView) bindings[10], (TextView) bindings[11], (MaterialCardView) bindings[12], (MaterialCardView) bindings[13], (MaterialCardView) bindings[14], (View) bindings[15], (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[18], (View) bindings[19]);
    ((LinearLayout) bindings[0]).setTag(null);
    this.addressSuggestion.setTag(null);
    this.amount.setTag(null);
    this.etAddress.setTag(null);
    this.etSendAmount.setTag(null);
    this.ivAddressBook.setTag(null);
    this.ivBack.setTag(null);
    this.ivScan.setTag(null);
    this.l.setTag(null);
    this.logo.setTag(null);
    this.lottieSendProgress.setTag(null);
    this.maxText.setTag(null);
    this.mcvAddress.setTag(null);
    this.mcvSend.setTag(null);
    this.mcvSendAmount.setTag(null);
    this.rlToken.setTag(null);
    this.tvBalance.setTag(null);
    this.tvClickToAdd.setTag(null);
    this.tvRecent.setTag(null);
    this.tvSendCoinMax.setTag(null);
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
    // Returns false for every id, including the symbol variable's, so the symbol can be set only
    // through setSymbol.
    return false;
  }

  @Override
  public void setSymbol(@Nullable String symbol) {
    // Only stores the value: no notification or rebind request follows, and hasPendingBindings is
    // unchanged.
    this.symbol = symbol;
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
