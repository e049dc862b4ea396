/*
 * Declares the ten views of the pn_item_bridge_history row for callers. Time and status text come
 * first, then a from group and a to group, each made of token and chain images and amount and
 * symbol text.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The data binding of pn_item_bridge_history: its bound views. */
public abstract class PnItemBridgeHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final ImageView ivFromToken;

  @NonNull
  public final ImageView ivFromChain;

  @NonNull
  public final TextView tvFromAmount;

  @NonNull
  public final TextView tvFromSymbol;

  @NonNull
  public final ImageView ivToToken;

  @NonNull
  public final ImageView ivToChain;

  @NonNull
  public final TextView tvToAmount;

  @NonNull
  public final TextView tvToSymbol;

  /**
   * The parameter order is the contract with the subclass, which passes bindings[1] to
   * bindings[10] in exactly this order; swapping two arguments of the same type would compile and
   * put each value in the other view.
   */
  protected PnItemBridgeHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView _tvTime, TextView _tvStatus, ImageView _ivFromToken, ImageView _ivFromChain, TextView _tvFromAmount, TextView _tvFromSymbol, ImageView _ivToToken, ImageView _ivToChain, TextView _tvToAmount, TextView _tvToSymbol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTime = _tvTime;
    this.tvStatus = _tvStatus;
    this.ivFromToken = _ivFromToken;
    this.ivFromChain = _ivFromChain;
    this.tvFromAmount = _tvFromAmount;
    this.tvFromSymbol = _tvFromSymbol;
    this.ivToToken = _ivToToken;
    this.ivToChain = _ivToChain;
    this.tvToAmount = _tvToAmount;
    this.tvToSymbol = _tvToSymbol;
  }
}
