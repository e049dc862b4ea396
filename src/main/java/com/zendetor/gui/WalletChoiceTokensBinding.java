/*
 * Typed handle to the views of the pn_activity_wallet_choice_tokens layout: two ImageViews, a
 * search card with an EditText, a pull-to-refresh container around a RecyclerView, and an included
 * empty state. Every static inflate and bind overload ends in ViewDataBinding with this layout id,
 * which creates the concrete binding, so callers read fields instead of looking views up.
 */
package com.zendetor.gui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.card.MaterialCardView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of pn_activity_wallet_choice_tokens.
 */
public abstract class WalletChoiceTokensBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final MaterialCardView searchCard;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EmptyStateBaseBinding emptyState;

  /**
   * Field order in this signature matches the slot order the concrete binding reads from its
   * bindings array: slots 1 to 6, then the empty-state binding built from slot 7.
   */
  protected WalletChoiceTokensBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, MaterialCardView searchCard, EditText etSearch, ImageView clear, SmartRefreshLayout refreshLayout, RecyclerView recyclerView, EmptyStateBaseBinding emptyState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.searchCard = searchCard;
    this.etSearch = etSearch;
    this.clear = clear;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.emptyState = emptyState;
  }

  @NonNull
  public static WalletChoiceTokensBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default one, which is null unless one
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WalletChoiceTokensBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WalletChoiceTokensBinding>inflateInternal(inflater, R.layout.pn_activity_wallet_choice_tokens, root, attachToRoot, component);
  }

  @NonNull
  public static WalletChoiceTokensBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WalletChoiceTokensBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated root detached, for the caller to
    // add.
    return ViewDataBinding.<WalletChoiceTokensBinding>inflateInternal(inflater, R.layout.pn_activity_wallet_choice_tokens, null, false, component);
  }

  public static WalletChoiceTokensBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static WalletChoiceTokensBinding bind(@NonNull View view, @Nullable Object component) {
    // bind does not inflate; it wraps a view already inflated from this layout.
    return (WalletChoiceTokensBinding) bind(component, view, R.layout.pn_activity_wallet_choice_tokens);
  }
}
