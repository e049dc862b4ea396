/*
 * Exposes the pull-to-refresh container and the list of the pn_fragment_wallet_tokens layout, and
 * creates bindings for it. Every inflate overload ends in inflateInternal with that layout. The
 * two-argument ones inflate with no parent and attachToRoot false, and overloads without a
 * component use DataBindingUtil's default. bind wraps a view tree that is already inflated and
 * casts the result to this type.
 */
package com.zendetor.gui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of pn_fragment_wallet_tokens.
 */
public abstract class WalletTokensBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount is the number of observables the subclass watches. WalletTokensBindingImpl
   * passes 0, so none is tracked.
   */
  protected WalletTokensBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout refresh, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refresh = refresh;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static WalletTokensBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WalletTokensBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WalletTokensBinding>inflateInternal(inflater, R.layout.pn_fragment_wallet_tokens, root, attachToRoot, component);
  }

  @NonNull
  public static WalletTokensBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WalletTokensBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WalletTokensBinding>inflateInternal(inflater, R.layout.pn_fragment_wallet_tokens, null, false, component);
  }

  public static WalletTokensBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static WalletTokensBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind looks up the binding for this layout id, and the result is cast to
    // this type.
    return (WalletTokensBinding) bind(component, view, R.layout.pn_fragment_wallet_tokens);
  }
}
