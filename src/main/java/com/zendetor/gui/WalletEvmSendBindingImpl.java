/*
 * Concrete binding for pn_fragment_wallet_evm_send, built from an inflated root. The constructor
 * pulls thirty-seven slots out of the view tree, passes slots 1 to 36 to the base constructor in
 * parameter order, clears the tags used to find them and schedules a pass. The three bindable
 * setters store their values without requesting a rebind, and a pass only resets the dirty flag.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates;

/**
 * Binds the layout pn_fragment_wallet_evm_send: its views are found by their binding tags.
 * The layout binds no expressions, so a pass only clears the pending state.
 */
public class WalletEvmSendBindingImpl extends WalletEvmSendBinding {
  /**
   * Starts with all bits set; invalidateAll in the constructor narrows it to 1 and executeBindings
   * to 0, and hasPendingBindings only tests for non-zero.
   */
  private long mDirtyFlags = -1;

  public WalletEvmSendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 37 holds the root at slot 0 and the thirty-six views at slots 1 to 36; with no id
    // table, each is found by its binding tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 37, null, null));
  }

  private WalletEvmSendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 12, for example, reaches the base constructor as e, so it also becomes amountEdit,
    // amountInput and etSendAmount.
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (View) bindings[4], (View) bindings[5], (View) bindings[6], (TextView) bindings[7], (View) bindings[8], (LinearLayout) bindings[9], (EditText) bindings[10], (RecyclerView) bindings[11], (EditText) bindings[12], (View) bindings[13], (TextView) bindings[14], (View) bindings[15], (View) bindings[16], (View) bindings[17], (LottieAnimationView) bindings[18], (TextView) bindings[19], (MaterialCardView) bindings[20], (MaterialCardView) bindings[21], (MaterialCardView) bindings[22], (View) bindings[23], (View) bindings[24], (TextView) bindings[25], (View) bindings[26], (View) bindings[27], (View) bindings[28], (TextView) bindings[29], (TextView) bindings[30], (TextView) bindings[31], (TextView) bindings[32], (TextView) bindings[33], (TextView) bindings[34], (TextView) bindings[35], (View) bindings[36]);
    ((LinearLayout) bindings[0]).setTag(null);
    this.E.setTag(null);
    this.F.setTag(null);
    this.G.setTag(null);
    this.a.setTag(null);
    this.addAddressView.setTag(null);
    this.addressPlaceholder.setTag(null);
    this.addressText.setTag(null);
    this.b.setTag(null);
    this.contentLayout.setTag(null);
    this.d.setTag(null);
    this.didRecyclerView.setTag(null);
    this.e.setTag(null);
    this.f.setTag(null);
    this.fiatValueText.setTag(null);
    this.g.setTag(null);
    this.h.setTag(null);
    this.j.setTag(null);
    this.l.setTag(null);
    this.maxText.setTag(null);
    this.n.setTag(null);
    this.o.setTag(null);
    this.p.setTag(null);
    this.q.setTag(null);
    this.r.setTag(null);
    this.symbolText.setTag(null);
    this.t.setTag(null);
    this.tvError.setTag(null);
    this.tvHint.setTag(null);
    this.tvRefresh.setTag(null);
    this.tvWaitTime.setTag(null);
    this.u.setTag(null);
    this.v.setTag(null);
    this.w.setTag(null);
    this.x.setTag(null);
    this.y.setTag(null);
    this.z.setTag(null);
    setRootTag(root);
    // Runs last, so the first pass is requested only after every field and the root tag are set.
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
    // Returns false for every id, so logoUrl, rates and tokenSymbol can be set only through their
    // typed setters.
    return false;
  }

  @Override
  public void setLogoUrl(@Nullable String logoUrl) {
    // Only stores the value; no dirty bit or rebind follows, and no binding pass reads it.
    this.logoUrl = logoUrl;
  }

  @Override
  public void setRates(@Nullable TokenInfoJoinSplTokenRates rates) {
    this.rates = rates;
  }

  @Override
  public void setTokenSymbol(@Nullable String tokenSymbol) {
    this.tokenSymbol = tokenSymbol;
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
