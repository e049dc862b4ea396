/*
 * Declares the gas setting layout's views as final fields and the sheet's view model as its one
 * bindable variable. A subclass finds the views and hands them in, in a fixed order, through the
 * protected constructor. Three fields are second names for views already held: gasLimitInput is
 * etLimit, m is ivArrow and w is llAdvanced. A listener or text set through either name lands on
 * the same view. The gas limit text watcher reads gasLimitError and writes gasLimitInput through
 * these fields.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the layout pn_activity_set_gas: the views the code reads and the variables it sets.
 */
public abstract class GasSettingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btSave;

  @NonNull
  public final View close;

  @NonNull
  public final View eip1559Footer;

  @NonNull
  public final View eip1559Header;

  @NonNull
  public final LinearLayout eip1559Layout;

  @NonNull
  public final TextView etGasLimit;

  @NonNull
  public final EditText etLimit;

  @NonNull
  public final TextView etMaxFee;

  @NonNull
  public final TextView etMaxPriorityFee;

  @NonNull
  public final EditText etMaxTipGwei;

  @NonNull
  public final EditText etTipGwei;

  @NonNull
  public final View fadeEndView;

  @NonNull
  public final View fadeStartView;

  /**
   * Error text for a gas limit below the minimum; the gas limit watcher fills it and shows it.
   */
  @NonNull
  public final TextView gasLimitError;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivFastest;

  @NonNull
  public final ImageView ivLimitAdd;

  @NonNull
  public final ImageView ivLimitMinus;

  @NonNull
  public final ImageView ivMaxTipAdd;

  @NonNull
  public final ImageView ivMaxTipMinus;

  @NonNull
  public final ImageView ivSlow;

  @NonNull
  public final ImageView ivStandard;

  @NonNull
  public final ImageView ivTipAdd;

  @NonNull
  public final ImageView ivTipMinus;

  @NonNull
  public final LinearLayout llAdvanced;

  @NonNull
  public final LinearLayout llMaxTip;

  @NonNull
  public final LinearLayout llOpt;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final TextView tvGasFee;

  @NonNull
  public final TextView tvGasFeeSymbol;

  @NonNull
  public final TextView tvMaxFee;

  @NonNull
  public final TextView tvMaxFeeEstimate;

  @NonNull
  public final TextView tvMaxTipError;

  @NonNull
  public final TextView tvMaxTipTotal;

  @NonNull
  public final TextView tvTipError;

  @NonNull
  public final TextView tvTipEstimate;

  @NonNull
  public final TextView tvTipTotal;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWaitTime;

  @NonNull
  public final EditText gasLimitInput;

  @NonNull
  public final ImageView m;

  @NonNull
  public final LinearLayout w;

  /**
   * Set only through setGasSettingVm. The implementation stores it without requesting a rebind,
   * because no view expression reads it.
   */
  @Bindable
  protected GasSettingViewModel gasSettingVm;

  /**
   * Arguments must arrive in the declared order. Each is stored unchanged, and three of them are
   * stored a second time under the alias fields.
   */
  protected GasSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btSave, View close, View eip1559Footer, View eip1559Header, LinearLayout eip1559Layout, TextView etGasLimit, EditText etLimit, TextView etMaxFee, TextView etMaxPriorityFee, EditText etMaxTipGwei, EditText etTipGwei, View fadeEndView, View fadeStartView, TextView gasLimitError, ImageView ivArrow, ImageView ivFastest, ImageView ivLimitAdd, ImageView ivLimitMinus, ImageView ivMaxTipAdd, ImageView ivMaxTipMinus, ImageView ivSlow, ImageView ivStandard, ImageView ivTipAdd, ImageView ivTipMinus, LinearLayout llAdvanced, LinearLayout llMaxTip, LinearLayout llOpt, LinearLayout llTip, TextView tvGasFee, TextView tvGasFeeSymbol, TextView tvMaxFee, TextView tvMaxFeeEstimate, TextView tvMaxTipError, TextView tvMaxTipTotal, TextView tvTipError, TextView tvTipEstimate, TextView tvTipTotal, TextView tvTitle, TextView tvWaitTime) {
    // _localFieldCount is the number of observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.btSave = btSave;
    this.close = close;
    this.eip1559Footer = eip1559Footer;
    this.eip1559Header = eip1559Header;
    this.eip1559Layout = eip1559Layout;
    this.etGasLimit = etGasLimit;
    this.etLimit = etLimit;
    this.etMaxFee = etMaxFee;
    this.etMaxPriorityFee = etMaxPriorityFee;
    this.etMaxTipGwei = etMaxTipGwei;
    this.etTipGwei = etTipGwei;
    this.fadeEndView = fadeEndView;
    this.fadeStartView = fadeStartView;
    this.gasLimitError = gasLimitError;
    this.ivArrow = ivArrow;
    this.ivFastest = ivFastest;
    this.ivLimitAdd = ivLimitAdd;
    this.ivLimitMinus = ivLimitMinus;
    this.ivMaxTipAdd = ivMaxTipAdd;
    this.ivMaxTipMinus = ivMaxTipMinus;
    this.ivSlow = ivSlow;
    this.ivStandard = ivStandard;
    this.ivTipAdd = ivTipAdd;
    this.ivTipMinus = ivTipMinus;
    this.llAdvanced = llAdvanced;
    this.llMaxTip = llMaxTip;
    this.llOpt = llOpt;
    this.llTip = llTip;
    this.tvGasFee = tvGasFee;
    this.tvGasFeeSymbol = tvGasFeeSymbol;
    this.tvMaxFee = tvMaxFee;
    this.tvMaxFeeEstimate = tvMaxFeeEstimate;
    this.tvMaxTipError = tvMaxTipError;
    this.tvMaxTipTotal = tvMaxTipTotal;
    this.tvTipError = tvTipError;
    this.tvTipEstimate = tvTipEstimate;
    this.tvTipTotal = tvTipTotal;
    this.tvTitle = tvTitle;
    this.tvWaitTime = tvWaitTime;
    // The aliases are assigned from the same arguments, not from separate slots, so they can never
    // point at different views.
    this.gasLimitInput = etLimit;
    this.m = ivArrow;
    this.w = llAdvanced;
  }

  /**
   * Abstract, so the layout's binding class decides whether a new value schedules a rebind.
   */
  public abstract void setGasSettingVm(@Nullable GasSettingViewModel gasSettingVm);

  @Nullable
  public GasSettingViewModel getGasSettingVm() {
    // Returns null until a view model is set.
    return gasSettingVm;
  }
}
