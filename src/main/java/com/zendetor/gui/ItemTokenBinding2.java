/*
 * Binding of the item_token2 row: a logo ImageView and a symbol TextView, plus two bindable
 * variables, a TokenInfoJoinSplTokenRates record and a TokenViewModel. The setters for both
 * variables are abstract, so a subclass stores each value and asks for a rebind. The inflate and
 * bind overloads without a component pass DataBindingUtil's default component on to the full
 * forms, and every form uses R.layout.item_token2.
 */
package com.zendetor.gui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates;

/**
 * Binding of item_token2.
 */
public abstract class ItemTokenBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView symbolText;

  @Bindable
  protected TokenInfoJoinSplTokenRates tokenJoin;

  @Bindable
  protected TokenViewModel viewModel;

  protected ItemTokenBinding2(Object _bindingComponent, View _root, ImageView logoImage, TextView symbolText) {
    // The local field count is fixed at 0, so no observable fields are tracked and a change inside
    // a bound record does not rebind the row by itself.
    super(_bindingComponent, _root, 0);
    this.logoImage = logoImage;
    this.symbolText = symbolText;
  }

  public abstract void setTokenJoin(@Nullable TokenInfoJoinSplTokenRates tokenJoin);

  @Nullable
  public TokenInfoJoinSplTokenRates getTokenJoin() {
    // Null until a record is stored.
    return tokenJoin;
  }

  public abstract void setViewModel(@Nullable TokenViewModel viewModel);

  @Nullable
  public TokenViewModel getViewModel() {
    // Null until a view model is stored.
    return viewModel;
  }

  @NonNull
  public static ItemTokenBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTokenBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, adding the view to root is left to the caller, and root still
    // supplies layout parameters.
    return ViewDataBinding.<ItemTokenBinding2>inflateInternal(inflater, R.layout.item_token2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTokenBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTokenBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with false returns a detached view.
    return ViewDataBinding.<ItemTokenBinding2>inflateInternal(inflater, R.layout.item_token2, null, false, component);
  }

  public static ItemTokenBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemTokenBinding2 bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from item_token2; the cast assumes that layout.
    return (ItemTokenBinding2) bind(component, view, R.layout.item_token2);
  }
}
