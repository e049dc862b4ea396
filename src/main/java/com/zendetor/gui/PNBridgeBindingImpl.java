/*
 * Looks up the twenty-nine bridge views once and keeps them in step with the two BridgeData sides:
 * typed amounts flow into the from side through a text watcher, and each setter marks one shared
 * dirty bit so the next executeBindings rewrites both sides' texts and icons.
 */
package com.zendetor.gui;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.card.MaterialCardView;
import com.zendetor.gui.ui.bridge.PNBridgeActivity;
import com.zendetor.gui.ui.bridge.data.BridgeData;

/** Binds the views of pn_activity_bridge, tagged binding_1..binding_29, to the fields of PNBridgeBinding. */
public class PNBridgeBindingImpl extends PNBridgeBinding {
  private long mDirtyFlags = -1;

  public PNBridgeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Thirty slots: the root at index 0 plus the twenty-nine views passed to the base.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, null));
  }

  private PNBridgeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (RelativeLayout) bindings[3], (ImageView) bindings[4], (TextView) bindings[5], (LinearLayout) bindings[6], (ImageView) bindings[7], (TextView) bindings[8], (EditText) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[12], (RelativeLayout) bindings[13], (ImageView) bindings[14], (TextView) bindings[15], (LinearLayout) bindings[16], (ImageView) bindings[17], (TextView) bindings[18], (TextView) bindings[19], (TextView) bindings[20], (LinearLayout) bindings[21], (TextView) bindings[22], (ImageView) bindings[23], (LinearLayout) bindings[24], (TextView) bindings[25], (LinearLayout) bindings[26], (TextView) bindings[27], (MaterialCardView) bindings[28], (TextView) bindings[29]);
    setRootTag(root);
    // two-way: the amount typed is the source side's uiAmount
    etFromTokenAmount.addTextChangedListener(new android.text.TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
      @Override public void afterTextChanged(android.text.Editable s) {
        // When no from side is set yet the typed text goes nowhere; executeBindings never writes
        // this EditText, so data only flows from view to model.
        if (mFromData != null) mFromData.setUiAmount(s.toString());
      }
    });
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
  public void setActivity(@Nullable PNBridgeActivity activity) {
    this.mActivity = activity;
    synchronized (this) {
      // Only bit 1 exists, so OR keeps the flag at 1 however many setters run before the pass.
      mDirtyFlags |= 1L;
    }
    requestRebind();
  }

  @Override
  public void setFromData(@Nullable BridgeData fromData) {
    // Stores first, then marks dirty, so the pass that requestRebind schedules reads the new
    // value. Example: setFromData(x) sets bit 1, and executeBindings then sets tvFromNetwork to
    // x.getNetworkName(context).
    this.mFromData = fromData;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    requestRebind();
  }

  @Override
  public void setToData(@Nullable BridgeData toData) {
    this.mToData = toData;
    synchronized (this) {
      mDirtyFlags |= 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, so variables set by id through the generic ViewDataBinding API
    // are not applied; only the typed setters reach the fields.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // BridgeData is not observed: a change inside the current object, such as a new quote amount,
    // shows only after a setter or invalidateAll.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // Each side shows its network and token (name and icon); the target side also its quote.
    Context context = getRoot().getContext();
    // Each side is read once into a local, so a null side blanks its texts and passes null on to
    // the icon loader.
    BridgeData from = mFromData;
    BridgeData to = mToData;
    tvFromNetwork.setText(from != null ? from.getNetworkName(context) : null);
    BridgeIconLoader.loadChainIcon(ivFromChain, from);
    tvFromToken.setText(from != null ? from.getTokenName(context) : null);
    BridgeIconLoader.loadTokenIcon(ivFromToken, from);
    tvToNetwork.setText(to != null ? to.getNetworkName(context) : null);
    BridgeIconLoader.loadChainIcon(ivToChain, to);
    tvToToken.setText(to != null ? to.getTokenName(context) : null);
    BridgeIconLoader.loadTokenIcon(ivToToken, to);
    tvToTokenAmount.setText(to != null ? to.getUiAmount() : null);
    tvToTokenFiatValue.setText(to != null ? to.getUiAmountUsd() : null);
  }
}
