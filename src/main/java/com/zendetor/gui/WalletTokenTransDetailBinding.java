/*
 * Holds the four bound views of the pn_activity_wallet_token_trans_detail layout and the TransInfo
 * shown there, and offers the ways to get such a binding. The inflate overloads build the view
 * tree from that layout, either under a given parent or detached. bind wraps a view tree already
 * inflated from it. Overloads without a component pass DataBindingUtil's default one. Subclasses
 * store the TransInfo through setTransInfo, and getTransInfo reads it back.
 */
package com.zendetor.gui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zendetor.api.infrastructure.db.table.TransInfo;

/**
 * Binding of pn_activity_wallet_token_trans_detail.
 */
public abstract class WalletTokenTransDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvUiamount;

  @NonNull
  public final View viewAmountHint;

  @NonNull
  public final RelativeLayout rlQuery;

  @Bindable
  protected TransInfo mTransInfo;

  protected WalletTokenTransDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, TextView tvUiamount, View viewAmountHint, RelativeLayout rlQuery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvUiamount = tvUiamount;
    this.viewAmountHint = viewAmountHint;
    this.rlQuery = rlQuery;
  }

  public abstract void setTransInfo(@Nullable TransInfo transInfo);

  @Nullable
  public TransInfo getTransInfo() {
    return mTransInfo;
  }

  @NonNull
  public static WalletTokenTransDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WalletTokenTransDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added to root at once. With false, root only
    // supplies layout parameters.
    return ViewDataBinding.<WalletTokenTransDetailBinding>inflateInternal(inflater, R.layout.pn_activity_wallet_token_trans_detail, root, attachToRoot, component);
  }

  @NonNull
  public static WalletTokenTransDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WalletTokenTransDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view gets no parent layout
    // parameters until it is added somewhere.
    return ViewDataBinding.<WalletTokenTransDetailBinding>inflateInternal(inflater, R.layout.pn_activity_wallet_token_trans_detail, null, false, component);
  }

  public static WalletTokenTransDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static WalletTokenTransDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (WalletTokenTransDetailBinding) bind(component, view, R.layout.pn_activity_wallet_token_trans_detail);
  }
}
