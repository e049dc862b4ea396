/*
 * Gives typed access to fourteen views of the pn_fragment_wallet_token_detail_sol layout and one
 * bindable rates value, plus static factories that inflate or attach that layout. Overloads
 * without a component use the default DataBindingComponent. Every path ends in inflateInternal or
 * bind with the same layout id, and the result is returned as this type.
 */
package com.zendetor.gui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding of pn_fragment_wallet_token_detail_sol.
 */
public abstract class TokenDetailSolBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivOpt;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final LinearLayout btnSend;

  @NonNull
  public final LinearLayout btnReceive;

  @NonNull
  public final LinearLayout swapContainer;

  @NonNull
  public final LinearLayout btnSwap;

  @NonNull
  public final LinearLayout bridgeContainer;

  @NonNull
  public final LinearLayout btnBridge;

  @NonNull
  public final LinearLayout btnBuy;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stored by setRates and returned by getRates; it is null until setRates runs.
   */
  @Bindable
  protected TokenInfoJoinSplTokenRates mRates;

  protected TokenDetailSolBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, ImageView ivOpt, TextView tvSymbol, TextView tvAmount, TextView tvRate, LinearLayout btnSend, LinearLayout btnReceive, LinearLayout swapContainer, LinearLayout btnSwap, LinearLayout bridgeContainer, LinearLayout btnBridge, LinearLayout btnBuy, MagicIndicator magicIndicator, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivOpt = ivOpt;
    this.tvSymbol = tvSymbol;
    this.tvAmount = tvAmount;
    this.tvRate = tvRate;
    this.btnSend = btnSend;
    this.btnReceive = btnReceive;
    this.swapContainer = swapContainer;
    this.btnSwap = btnSwap;
    this.bridgeContainer = bridgeContainer;
    this.btnBridge = btnBridge;
    this.btnBuy = btnBuy;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  /**
   * Implementations store the value and mark the binding dirty so a rebind follows.
   */
  public abstract void setRates(@Nullable TokenInfoJoinSplTokenRates rates);

  @Nullable
  public TokenInfoJoinSplTokenRates getRates() {
    return mRates;
  }

  /**
   * Inflates with root as parent and attaches only when attachToRoot is true. root may be null,
   * and then the inflated view gets no parent layout params.
   */
  @NonNull
  public static TokenDetailSolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TokenDetailSolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TokenDetailSolBinding>inflateInternal(inflater, R.layout.pn_fragment_wallet_token_detail_sol, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the returned root view
   * itself.
   */
  @NonNull
  public static TokenDetailSolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TokenDetailSolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TokenDetailSolBinding>inflateInternal(inflater, R.layout.pn_fragment_wallet_token_detail_sol, null, false, component);
  }

  /**
   * The view must be the root of a view inflated from pn_fragment_wallet_token_detail_sol.
   */
  public static TokenDetailSolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TokenDetailSolBinding bind(@NonNull View view, @Nullable Object component) {
    return (TokenDetailSolBinding) bind(component, view, R.layout.pn_fragment_wallet_token_detail_sol);
  }
}
