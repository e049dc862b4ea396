/*
 * Typed handle to the pn_activity_wallet_main layout, whose only field is a FragmentContainerView.
 * Every static inflate and bind overload reaches ViewDataBinding with this layout id, which
 * creates the concrete binding and fills the field.
 */
package com.zendetor.gui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Binding of pn_activity_wallet_main.
 */
public abstract class WalletMainActivityBinding extends ViewDataBinding {
  /**
   * Typed as FragmentContainerView, so it holds the view that hosts fragments, not a Fragment
   * instance.
   */
  @NonNull
  public final FragmentContainerView fragment;

  protected WalletMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView fragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragment = fragment;
  }

  @NonNull
  public static WalletMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, the same fallback every overload without
    // a component uses.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WalletMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WalletMainActivityBinding>inflateInternal(inflater, R.layout.pn_activity_wallet_main, root, attachToRoot, component);
  }

  @NonNull
  public static WalletMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WalletMainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and unattached, leaving the caller to add the root to a parent.
    return ViewDataBinding.<WalletMainActivityBinding>inflateInternal(inflater, R.layout.pn_activity_wallet_main, null, false, component);
  }

  public static WalletMainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static WalletMainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (WalletMainActivityBinding) bind(component, view, R.layout.pn_activity_wallet_main);
  }
}
