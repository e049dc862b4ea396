/*
 * Typed handle to the views of the pn_fragment_wallet_activity layout: an included top layout, a
 * pull-to-refresh container, a RecyclerView named rvTrans and an included empty state. Every
 * static inflate and bind overload ends in ViewDataBinding with this layout id, which builds the
 * concrete binding, so callers read filled fields instead of looking views up.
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
 * Binding of pn_fragment_wallet_activity.
 */
public abstract class WalletActivityFragmentBinding extends ViewDataBinding {
  @NonNull
  public final PnLayoutIncludeBinding layoutInclude;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvTrans;

  @NonNull
  public final EmptyStateBaseBinding emptyLayout;

  /**
   * The two included layouts arrive as their own bindings, not as views, so their inner views are
   * reached through layoutInclude and emptyLayout.
   */
  protected WalletActivityFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, PnLayoutIncludeBinding layoutInclude, SmartRefreshLayout refresh, RecyclerView rvTrans, EmptyStateBaseBinding emptyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutInclude = layoutInclude;
    this.refresh = refresh;
    this.rvTrans = rvTrans;
    this.emptyLayout = emptyLayout;
  }

  @NonNull
  public static WalletActivityFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument each overload falls back to DataBindingUtil's default
    // component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WalletActivityFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WalletActivityFragmentBinding>inflateInternal(inflater, R.layout.pn_fragment_wallet_activity, root, attachToRoot, component);
  }

  @NonNull
  public static WalletActivityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WalletActivityFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated root detached, with no
    // parent-generated layout params.
    return ViewDataBinding.<WalletActivityFragmentBinding>inflateInternal(inflater, R.layout.pn_fragment_wallet_activity, null, false, component);
  }

  public static WalletActivityFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static WalletActivityFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a pn_fragment_wallet_activity inflation.
    return (WalletActivityFragmentBinding) bind(component, view, R.layout.pn_fragment_wallet_activity);
  }
}
