/*
 * Gives the token detail screen typed access to its header, amounts, action rows and paged
 * content, and carries a TokenInfoJoinSplTokenRates record as its bindable variable. The
 * constructor assigns nineteen views once, in parameter order; the subclass stores the rates value
 * through setRates, and getRates reads it back. The inflate overloads reduce to
 * ViewDataBinding.inflateInternal with this layout's id, attached to a given parent or detached.
 * The bind overloads wrap an already inflated tree, and all of them use DataBindingUtil's default
 * component when none is given.
 */
package com.zendetor.gui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import net.lucode.hackware.magicindicator.MagicIndicator;
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates;

/**
 * Binding of pn_fragment_wallet_token_detail_evm.
 */
public abstract class WalletTokenDetailEvmBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView ivOpt;

  @NonNull
  public final ImageView ivToken;

  @NonNull
  public final TextView tvTokenName;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final LinearLayout groupA;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final LinearLayout groupB;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final LinearLayout btnSend;

  @NonNull
  public final LinearLayout btnReceive;

  @NonNull
  public final LinearLayout llSwap;

  @NonNull
  public final LinearLayout btnSwap;

  @NonNull
  public final LinearLayout llBridge;

  @NonNull
  public final LinearLayout btnBridge;

  @NonNull
  public final LinearLayout llBuy;

  @NonNull
  public final LinearLayout btnBuy;

  @NonNull
  public final MagicIndicator k;

  @NonNull
  public final ViewPager o;

  /**
   * Null until the subclass's setRates stores a value; getRates returns it as is.
   */
  @Bindable
  protected TokenInfoJoinSplTokenRates mRates;

  /**
   * Ten parameters are LinearLayouts and three each are ImageViews and TextViews, so the subclass
   * must keep this order; swapping two views of one type would compile and cast without error.
   */
  protected WalletTokenDetailEvmBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnBack, ImageView ivOpt, ImageView ivToken, TextView tvTokenName, TextView tvSymbol, LinearLayout groupA, TextView tvAmount, LinearLayout groupB, TextView tvRate, LinearLayout btnSend, LinearLayout btnReceive, LinearLayout llSwap, LinearLayout btnSwap, LinearLayout llBridge, LinearLayout btnBridge, LinearLayout llBuy, LinearLayout btnBuy, MagicIndicator k, ViewPager o) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.ivOpt = ivOpt;
    this.ivToken = ivToken;
    this.tvTokenName = tvTokenName;
    this.tvSymbol = tvSymbol;
    this.groupA = groupA;
    this.tvAmount = tvAmount;
    this.groupB = groupB;
    this.tvRate = tvRate;
    this.btnSend = btnSend;
    this.btnReceive = btnReceive;
    this.llSwap = llSwap;
    this.btnSwap = btnSwap;
    this.llBridge = llBridge;
    this.btnBridge = btnBridge;
    this.llBuy = llBuy;
    this.btnBuy = btnBuy;
    this.k = k;
    this.o = o;
  }

  /**
   * Abstract here, so how the value reaches the views depends on the subclass.
   */
  public abstract void setRates(@Nullable TokenInfoJoinSplTokenRates rates);

  @Nullable
  public TokenInfoJoinSplTokenRates getRates() {
    return mRates;
  }

  @NonNull
  public static WalletTokenDetailEvmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WalletTokenDetailEvmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates pn_fragment_wallet_token_detail_evm and returns its binding typed as this class;
    // root supplies layout parameters even when attachToRoot is false.
    return ViewDataBinding.<WalletTokenDetailEvmBinding>inflateInternal(inflater, R.layout.pn_fragment_wallet_token_detail_evm, root, attachToRoot, component);
  }

  @NonNull
  public static WalletTokenDetailEvmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WalletTokenDetailEvmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attachment: the caller adds the returned root view, and its layout
    // parameters are not taken from a parent.
    return ViewDataBinding.<WalletTokenDetailEvmBinding>inflateInternal(inflater, R.layout.pn_fragment_wallet_token_detail_evm, null, false, component);
  }

  public static WalletTokenDetailEvmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static WalletTokenDetailEvmBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an existing view of this layout and casts it to this
    // class.
    return (WalletTokenDetailEvmBinding) bind(component, view, R.layout.pn_fragment_wallet_token_detail_evm);
  }
}
