/*
 * Exposes sixteen views of the swap confirmation dialog as final fields: a header, loading and
 * content containers, from and to token rows, a rate line, a divider, a price-update row and a
 * continue button. The binding carries no data; callers fill and show these views themselves.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The data binding of pn_fragment_swap_confirm_dialog: its bound views. */
public abstract class PnFragmentSwapConfirmDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvChainName;

  @NonNull
  public final ImageView ivIcon;

  /**
   * llLoading and llContent are separate LinearLayouts, and nothing in the binding switches their
   * visibility, so callers choose which one shows.
   */
  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ImageView ivFromToken;

  @NonNull
  public final TextView tvFromAmount;

  @NonNull
  public final ImageView ivToToken;

  @NonNull
  public final TextView tvToAmount;

  /**
   * tvRate is a single TextView, so the rate line is set as one string.
   */
  @NonNull
  public final TextView tvRate;

  @NonNull
  public final View vFeeDivider;

  @NonNull
  public final LinearLayout i;

  @NonNull
  public final TextView l;

  @NonNull
  public final RelativeLayout rlUpdatePrice;

  @NonNull
  public final Button btContinue;

  @NonNull
  public final View h;

  /**
   * Parameter order must match the Impl's casts, which start with ivClose at bindings[1].
   */
  protected PnFragmentSwapConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView _ivClose, TextView _tvChainName, ImageView _ivIcon, LinearLayout _llLoading, LinearLayout _llContent, ImageView _ivFromToken, TextView _tvFromAmount, ImageView _ivToToken, TextView _tvToAmount, TextView _tvRate, View _vFeeDivider, LinearLayout _i, TextView _l, RelativeLayout _rlUpdatePrice, Button _btContinue, View _h) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = _ivClose;
    this.tvChainName = _tvChainName;
    this.ivIcon = _ivIcon;
    this.llLoading = _llLoading;
    this.llContent = _llContent;
    this.ivFromToken = _ivFromToken;
    this.tvFromAmount = _tvFromAmount;
    this.ivToToken = _ivToToken;
    this.tvToAmount = _tvToAmount;
    this.tvRate = _tvRate;
    this.vFeeDivider = _vFeeDivider;
    this.i = _i;
    this.l = _l;
    this.rlUpdatePrice = _rlUpdatePrice;
    this.btContinue = _btContinue;
    this.h = _h;
  }
}
