/*
 * Types the token detail activity layout, which exposes no views or variables, and offers the
 * static ways to create it. The four inflate overloads reduce to two calls of
 * ViewDataBinding.inflateInternal with pn_activity_wallet_token_detail, one under a caller-given
 * parent and one detached. The bind overloads look up a binding for a view tree that is already
 * inflated.
 */
package com.zendetor.gui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of pn_activity_wallet_token_detail.
 */
public abstract class WalletTokenDetailBinding extends ViewDataBinding {
  protected WalletTokenDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static WalletTokenDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WalletTokenDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic parameter types the result, and the layout id ties the inflated tree to this
    // binding class.
    return ViewDataBinding.<WalletTokenDetailBinding>inflateInternal(inflater, R.layout.pn_activity_wallet_token_detail, root, attachToRoot, component);
  }

  @NonNull
  public static WalletTokenDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WalletTokenDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached form: there is no parent, so the caller attaches the returned root view itself.
    return ViewDataBinding.<WalletTokenDetailBinding>inflateInternal(inflater, R.layout.pn_activity_wallet_token_detail, null, false, component);
  }

  public static WalletTokenDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static WalletTokenDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (WalletTokenDetailBinding) bind(component, view, R.layout.pn_activity_wallet_token_detail);
  }
}
