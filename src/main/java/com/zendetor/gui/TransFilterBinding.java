/*
 * Exposes the refresh layout, the list and the nested empty-state binding of the transaction
 * filter layout, and creates instances through inflate or bind, which all resolve to that one
 * layout resource; overloads without a component pass DataBindingUtil's default component.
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
 * Binding of pn_fragment_wallet_token_trans_filter.
 */
public abstract class TransFilterBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding rather than a view, because the layout includes the empty-state layout; the
   * subclass folds its pending state into the outer binding's.
   */
  @NonNull
  public final EmptyStateBaseBinding emptyLayout;

  protected TransFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView recyclerView, EmptyStateBaseBinding emptyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.emptyLayout = emptyLayout;
  }

  @NonNull
  public static TransFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TransFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<TransFilterBinding>inflateInternal(inflater, R.layout.pn_fragment_wallet_token_trans_filter, root, attachToRoot, component);
  }

  @NonNull
  public static TransFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TransFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container until
    // it is added to one.
    return ViewDataBinding.<TransFilterBinding>inflateInternal(inflater, R.layout.pn_fragment_wallet_token_trans_filter, null, false, component);
  }

  public static TransFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TransFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id, which picks the binding class for
    // that layout.
    return (TransFilterBinding) bind(component, view, R.layout.pn_fragment_wallet_token_trans_filter);
  }
}
