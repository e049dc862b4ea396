/*
 * Gives typed access to the three views of one chain row and builds the binding. The inflate
 * overloads go through ViewDataBinding.inflateInternal, which has DataBindingUtil create the
 * concrete subclass for the layout. The bind overloads attach a binding to a row that is already
 * inflated. Overloads without a component use DataBindingUtil.getDefaultComponent().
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
 * Binding of pn_item_chain_change.
 */
public abstract class ChainItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivChainIcon;

  @NonNull
  public final TextView tvChainName;

  @NonNull
  public final ImageView ivSelected;

  /**
   * Only the concrete subclass calls this, after it has found the views; final fields keep them
   * fixed for the binding's lifetime.
   */
  protected ChainItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivChainIcon, TextView tvChainName, ImageView ivSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChainIcon = ivChainIcon;
    this.tvChainName = tvChainName;
    this.ivSelected = ivSelected;
  }

  @NonNull
  public static ChainItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChainItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Pass attachToRoot false for list rows, because RecyclerView attaches item views itself.
    return ViewDataBinding.<ChainItemBinding>inflateInternal(inflater, R.layout.pn_item_chain_change, root, attachToRoot, component);
  }

  @NonNull
  public static ChainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChainItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, LayoutInflater ignores the layout_ attributes on the row's root.
    return ViewDataBinding.<ChainItemBinding>inflateInternal(inflater, R.layout.pn_item_chain_change, null, false, component);
  }

  public static ChainItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ChainItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChainItemBinding) bind(component, view, R.layout.pn_item_chain_change);
  }
}
