package com.zendetor.gui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
  @Bindable
  protected TokenInfoJoinSplTokenRates mToken;

  @Bindable
  protected TokenInfoViewModel mViewModel;

  protected ItemTokenRateBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setToken(@Nullable TokenInfoJoinSplTokenRates token);

  @Nullable
  public TokenInfoJoinSplTokenRates getToken() {
    return mToken;
  }

  public abstract void setViewModel(@Nullable TokenInfoViewModel viewModel);

  @Nullable
  public TokenInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemTokenRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTokenRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTokenRateBinding>inflateInternal(inflater, R.layout.item_token_rate, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTokenRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTokenRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemTokenRateBinding>inflateInternal(inflater, R.layout.item_token_rate, null, false, component);
  }

  public static ItemTokenRateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemTokenRateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTokenRateBinding) bind(component, view, R.layout.item_token_rate);
  }
}
