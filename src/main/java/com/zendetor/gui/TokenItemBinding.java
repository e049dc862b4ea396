/*
 * Declares the binding for the token_item layout. It has no view fields, only two bindable values,
 * a token and a HiddenTokenViewModel, each with an abstract setter and a getter. All static
 * inflate and bind overloads end in inflateInternal or bind with R.layout.token_item and use the
 * default DataBindingComponent when none is passed.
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
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo;

/**
 * Binding of token_item.
 */
public abstract class TokenItemBinding extends ViewDataBinding {
  /**
   * Read back by getToken and by the subclass during binding; null until setToken runs.
   */
  @Bindable
  protected SplTokenJoinTokenInfo mToken;

  /**
   * Null until setViewModel runs; the subclass reads it when a row is clicked.
   */
  @Bindable
  protected HiddenTokenViewModel mViewModel;

  protected TokenItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setToken(@Nullable SplTokenJoinTokenInfo token);

  @Nullable
  public SplTokenJoinTokenInfo getToken() {
    return mToken;
  }

  public abstract void setViewModel(@Nullable HiddenTokenViewModel viewModel);

  @Nullable
  public HiddenTokenViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root may be null; the inflated view is added to it only when attachToRoot is true.
   */
  @NonNull
  public static TokenItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TokenItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TokenItemBinding>inflateInternal(inflater, R.layout.token_item, root, attachToRoot, component);
  }

  @NonNull
  public static TokenItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TokenItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TokenItemBinding>inflateInternal(inflater, R.layout.token_item, null, false, component);
  }

  /**
   * The view must be the root of an inflated token_item layout.
   */
  public static TokenItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TokenItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (TokenItemBinding) bind(component, view, R.layout.token_item);
  }
}
