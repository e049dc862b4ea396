/*
 * Binding of the item_token_rate row. It exposes a logo ImageView and a symbol TextView and holds
 * two bindable variables, a TokenInfoJoinSplTokenRates record and a TokenInfoViewModel. It is
 * shaped like ItemTokenBinding2 and uses the same record type, but its view model type and layout
 * differ. Instances come from the static inflate and bind overloads, whose short forms supply
 * DataBindingUtil's default component. The abstract setters leave storing each value and
 * scheduling a rebind to a subclass.
 */
package com.zendetor.gui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates;

/**
 * Binding of item_token_rate.
 */
public abstract class ItemTokenRateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView logoView;

  @NonNull
  public final TextView symbolView;

  @Bindable
  protected TokenInfoJoinSplTokenRates tokenInfo;

  @Bindable
  protected TokenInfoViewModel viewModel;

  protected ItemTokenRateBinding(Object _bindingComponent, View _root, ImageView logoView, TextView symbolView) {
    // Zero local fields, so a change inside a bound record does not trigger a rebind by itself.
    super(_bindingComponent, _root, 0);
    this.logoView = logoView;
    this.symbolView = symbolView;
  }

  public abstract void setTokenInfo(@Nullable TokenInfoJoinSplTokenRates tokenInfo);

  @Nullable
  public TokenInfoJoinSplTokenRates getTokenInfo() {
    // Null until a record is stored.
    return tokenInfo;
  }

  public abstract void setViewModel(@Nullable TokenInfoViewModel viewModel);

  @Nullable
  public TokenInfoViewModel getViewModel() {
    // Null until a view model is stored.
    return viewModel;
  }

  @NonNull
  public static ItemTokenRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTokenRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root immediately; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemTokenRateBinding>inflateInternal(inflater, R.layout.item_token_rate, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTokenRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTokenRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with false returns the row unattached.
    return ViewDataBinding.<ItemTokenRateBinding>inflateInternal(inflater, R.layout.item_token_rate, null, false, component);
  }

  public static ItemTokenRateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemTokenRateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_token_rate.
    return (ItemTokenRateBinding) bind(component, view, R.layout.item_token_rate);
  }
}
