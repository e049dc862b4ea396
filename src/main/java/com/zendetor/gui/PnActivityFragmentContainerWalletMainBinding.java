/*
 * Gives pn_activity_fragment_container_wallet_main a typed binding with no view fields, only
 * inflate and bind entry points. Each overload without a component fills in DataBindingUtil's
 * default component and delegates to its sibling, so every path ends in inflateInternal or bind
 * with this layout id.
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
 * Binding of pn_activity_fragment_container_wallet_main.
 */
public abstract class PnActivityFragmentContainerWalletMainBinding extends ViewDataBinding {
  /**
   * Takes no views: the layout exposes nothing by field, and the Impl keeps only its root.
   */
  protected PnActivityFragmentContainerWalletMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PnActivityFragmentContainerWalletMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PnActivityFragmentContainerWalletMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters, as LayoutInflater defines.
    return ViewDataBinding.<PnActivityFragmentContainerWalletMainBinding>inflateInternal(inflater, R.layout.pn_activity_fragment_container_wallet_main, root, attachToRoot, component);
  }

  @NonNull
  public static PnActivityFragmentContainerWalletMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PnActivityFragmentContainerWalletMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null and false, so the returned root is detached and the caller must add it to a
    // parent.
    return ViewDataBinding.<PnActivityFragmentContainerWalletMainBinding>inflateInternal(inflater, R.layout.pn_activity_fragment_container_wallet_main, null, false, component);
  }

  public static PnActivityFragmentContainerWalletMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PnActivityFragmentContainerWalletMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (PnActivityFragmentContainerWalletMainBinding) bind(component, view, R.layout.pn_activity_fragment_container_wallet_main);
  }
}
