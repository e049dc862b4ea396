/*
 * Declares the item layout's two bindable variables, a transaction row and the filter view model,
 * and exposes no views. Its subclass keeps the row's views private and fills them from the
 * transaction. The static factories inflate item or bind an existing view, using the app-wide
 * default component unless one is passed.
 */
package com.zendetor.gui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zendetor.api.infrastructure.db.table.TransInfoEvm;

/**
 * Binding of item.
 */
public abstract class ItemBinding extends ViewDataBinding {
  /**
   * Must be set before the binding pass for the row to show anything. A tap while it is null posts
   * null to the view model.
   */
  @Bindable
  protected TransInfoEvm mTokenTrans;

  @Bindable
  protected WalletTokenTransFilterViewModel mViewModel;

  /**
   * The count comes from the subclass, which passes 0, so no observable field is watched.
   */
  protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTokenTrans(@Nullable TransInfoEvm tokenTrans);

  @Nullable
  public TransInfoEvm getTokenTrans() {
    return mTokenTrans;
  }

  public abstract void setViewModel(@Nullable WalletTokenTransFilterViewModel viewModel);

  @Nullable
  public WalletTokenTransFilterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBinding>inflateInternal(inflater, R.layout.item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returned unattached, so the caller places the root view itself.
    return ViewDataBinding.<ItemBinding>inflateInternal(inflater, R.layout.item, null, false, component);
  }

  public static ItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBinding) bind(component, view, R.layout.item);
  }
}
