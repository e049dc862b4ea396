/*
 * Holds the bridge screen's views for its two sides, each a network row with chain icon and a
 * token picker with icon, plus the slippage and fee rows and the approve and send controls,
 * together with three bindable variables: the activity and the from and to BridgeData. The setters
 * are abstract; the getters return what a subclass stored in the m-prefixed fields.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.zendetor.gui.ui.bridge.PNBridgeActivity;
import com.zendetor.gui.ui.bridge.data.BridgeData;

/** The data binding of pn_activity_bridge: its bound views and variables. */
public abstract class PNBridgeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final RelativeLayout rlFromNetwork;

  @NonNull
  public final ImageView ivFromChain;

  @NonNull
  public final TextView tvFromNetwork;

  @NonNull
  public final LinearLayout llFromToken;

  @NonNull
  public final ImageView ivFromToken;

  @NonNull
  public final TextView tvFromToken;

  /**
   * The one editable field; the subclass copies its text into the from side's amount.
   */
  @NonNull
  public final EditText etFromTokenAmount;

  @NonNull
  public final TextView btnMax;

  @NonNull
  public final TextView tvFromTokenFiatValue;

  @NonNull
  public final TextView tvInsufficientBalance;

  @NonNull
  public final RelativeLayout rlToNetwork;

  @NonNull
  public final ImageView ivToChain;

  @NonNull
  public final TextView tvToNetwork;

  @NonNull
  public final LinearLayout llToToken;

  @NonNull
  public final ImageView ivToToken;

  @NonNull
  public final TextView tvToToken;

  /**
   * The target amount is a plain TextView: it only shows the to side's uiAmount and takes no
   * input.
   */
  @NonNull
  public final TextView tvToTokenAmount;

  @NonNull
  public final TextView tvToTokenFiatValue;

  @NonNull
  public final LinearLayout llSlippage;

  @NonNull
  public final TextView tvSlippage;

  @NonNull
  public final ImageView ivSlippageTip;

  @NonNull
  public final LinearLayout llFee;

  @NonNull
  public final TextView tvGasFee;

  @NonNull
  public final LinearLayout btnSwap;

  @NonNull
  public final TextView tvApproveText;

  @NonNull
  public final MaterialCardView mcvSend;

  @NonNull
  public final TextView tvSend;

  /**
   * Protected, not private, so PNBridgeBindingImpl can read the variables while binding and from
   * its text watcher.
   */
  @Bindable
  protected PNBridgeActivity mActivity;

  @Bindable
  protected BridgeData mFromData;

  @Bindable
  protected BridgeData mToData;

  /**
   * Parameters come in the order of the layout tags binding_1 to binding_29; PNBridgeBindingImpl
   * casts bindings[1] to bindings[29] into them in that order, so adding a view means changing
   * both lists together.
   */
  protected PNBridgeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView _btnBack, TextView _tvHistory, RelativeLayout _rlFromNetwork, ImageView _ivFromChain, TextView _tvFromNetwork, LinearLayout _llFromToken, ImageView _ivFromToken, TextView _tvFromToken, EditText _etFromTokenAmount, TextView _btnMax, TextView _tvFromTokenFiatValue, TextView _tvInsufficientBalance, RelativeLayout _rlToNetwork, ImageView _ivToChain, TextView _tvToNetwork, LinearLayout _llToToken, ImageView _ivToToken, TextView _tvToToken, TextView _tvToTokenAmount, TextView _tvToTokenFiatValue, LinearLayout _llSlippage, TextView _tvSlippage, ImageView _ivSlippageTip, LinearLayout _llFee, TextView _tvGasFee, LinearLayout _btnSwap, TextView _tvApproveText, MaterialCardView _mcvSend, TextView _tvSend) {
    // The count is passed through; the subclass passes 0 because no BridgeData is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = _btnBack;
    this.tvHistory = _tvHistory;
    this.rlFromNetwork = _rlFromNetwork;
    this.ivFromChain = _ivFromChain;
    this.tvFromNetwork = _tvFromNetwork;
    this.llFromToken = _llFromToken;
    this.ivFromToken = _ivFromToken;
    this.tvFromToken = _tvFromToken;
    this.etFromTokenAmount = _etFromTokenAmount;
    this.btnMax = _btnMax;
    this.tvFromTokenFiatValue = _tvFromTokenFiatValue;
    this.tvInsufficientBalance = _tvInsufficientBalance;
    this.rlToNetwork = _rlToNetwork;
    this.ivToChain = _ivToChain;
    this.tvToNetwork = _tvToNetwork;
    this.llToToken = _llToToken;
    this.ivToToken = _ivToToken;
    this.tvToToken = _tvToToken;
    this.tvToTokenAmount = _tvToTokenAmount;
    this.tvToTokenFiatValue = _tvToTokenFiatValue;
    this.llSlippage = _llSlippage;
    this.tvSlippage = _tvSlippage;
    this.ivSlippageTip = _ivSlippageTip;
    this.llFee = _llFee;
    this.tvGasFee = _tvGasFee;
    this.btnSwap = _btnSwap;
    this.tvApproveText = _tvApproveText;
    this.mcvSend = _mcvSend;
    this.tvSend = _tvSend;
  }

  /**
   * Abstract: the subclass must store the activity and request a rebind.
   */
  public abstract void setActivity(@Nullable PNBridgeActivity activity);

  @Nullable
  public PNBridgeActivity getActivity() {
    return mActivity;
  }

  /**
   * Setting a new from side is what refreshes its texts; edits inside the object are not watched.
   */
  public abstract void setFromData(@Nullable BridgeData fromData);

  @Nullable
  public BridgeData getFromData() {
    return mFromData;
  }

  /**
   * Setting the to side refreshes its network, token, amount and fiat value.
   */
  public abstract void setToData(@Nullable BridgeData toData);

  @Nullable
  public BridgeData getToData() {
    // Null until setToData runs.
    return mToData;
  }
}
