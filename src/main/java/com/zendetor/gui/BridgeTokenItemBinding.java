/*
 * Holds four final view references plus static factories that create the binding, either by
 * inflating the layout or by wrapping a view that is already inflated. Overloads without a
 * component argument fetch DataBindingUtil's default component and delegate. Each path ends in
 * inflateInternal or ViewDataBinding.bind with the same layout id.
 */
package com.zendetor.gui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of pn_item_bridge_choice_token.
 */
public abstract class BridgeTokenItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvAmount;

  protected BridgeTokenItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, TextView tvSymbol, TextView tvBalance, TextView tvAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvSymbol = tvSymbol;
    this.tvBalance = tvBalance;
    this.tvAmount = tvAmount;
  }

  /**
   * With attachToRoot true, the new views are added to root. With false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static BridgeTokenItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BridgeTokenItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BridgeTokenItemBinding>inflateInternal(inflater, R.layout.pn_item_bridge_choice_token, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached, so the caller must add the root view itself.
   */
  @NonNull
  public static BridgeTokenItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BridgeTokenItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BridgeTokenItemBinding>inflateInternal(inflater, R.layout.pn_item_bridge_choice_token, null, false, component);
  }

  public static BridgeTokenItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static BridgeTokenItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout, since the result is cast to this binding type.
    return (BridgeTokenItemBinding) bind(component, view, R.layout.pn_item_bridge_choice_token);
  }
}
