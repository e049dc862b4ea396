/*
 * Exposes the twenty views of the bridge-history detail layout as final fields: back and query
 * images, a status and a time line, then a from side and a to side that mirror each other in type
 * and order. Nothing here holds data; code using the binding fills each view itself.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The data binding of pn_activity_bridge_history_detail: its bound views. */
public abstract class PnActivityBridgeHistoryDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivQueryDetail;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * ivFromToken through tvFromSymbol and ivToToken through tvToSymbol are parallel groups of two
   * ImageViews and two TextViews, so each view on one side has a counterpart of the same type on
   * the other.
   */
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
   * From here on every field is a TextView, in label-then-value pairs for the addresses and then
   * the transaction hashes.
   */
  @NonNull
  public final TextView tvFromLabel;

  @NonNull
  public final TextView tvFromAddress;

  @NonNull
  public final TextView tvToLabel;

  @NonNull
  public final TextView tvToAddress;

  @NonNull
  public final TextView tvFromTxidLabel;

  @NonNull
  public final TextView tvFromTxHash;

  @NonNull
  public final TextView tvToTxidLabel;

  @NonNull
  public final TextView tvToTxHash;

  /**
   * Parameter order must match the Impl's slots: ivBack gets bindings[1] and each later field the
   * next index, up to tvToTxHash at bindings[20]. Swapping two views of the same type would still
   * compile but would bind the wrong view.
   */
  protected PnActivityBridgeHistoryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView _ivBack, ImageView _ivQueryDetail, TextView _tvStatus, TextView _tvTime, ImageView _ivFromToken, ImageView _ivFromChain, TextView _tvFromAmount, TextView _tvFromSymbol, ImageView _ivToToken, ImageView _ivToChain, TextView _tvToAmount, TextView _tvToSymbol, TextView _tvFromLabel, TextView _tvFromAddress, TextView _tvToLabel, TextView _tvToAddress, TextView _tvFromTxidLabel, TextView _tvFromTxHash, TextView _tvToTxidLabel, TextView _tvToTxHash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = _ivBack;
    this.ivQueryDetail = _ivQueryDetail;
    this.tvStatus = _tvStatus;
    this.tvTime = _tvTime;
    this.ivFromToken = _ivFromToken;
    this.ivFromChain = _ivFromChain;
    this.tvFromAmount = _tvFromAmount;
    this.tvFromSymbol = _tvFromSymbol;
    this.ivToToken = _ivToToken;
    this.ivToChain = _ivToChain;
    this.tvToAmount = _tvToAmount;
    this.tvToSymbol = _tvToSymbol;
    this.tvFromLabel = _tvFromLabel;
    this.tvFromAddress = _tvFromAddress;
    this.tvToLabel = _tvToLabel;
    this.tvToAddress = _tvToAddress;
    this.tvFromTxidLabel = _tvFromTxidLabel;
    this.tvFromTxHash = _tvFromTxHash;
    this.tvToTxidLabel = _tvToTxidLabel;
    this.tvToTxHash = _tvToTxHash;
  }
}
