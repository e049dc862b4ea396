/*
 * Declares item_action's icon view and two bindable variables: a token row and a
 * SeparateAddressInserter view model. The typed setters are left to the layout's binding class.
 * The static factories inflate item_action or bind a view already inflated from it, using the
 * app-wide default component unless one is given.
 */
package com.zendetor.gui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zendetor.api.infrastructure.db.result.SplTokenJoinTokenInfo;

/**
 * Binding of item_action.
 */
public abstract class ItemActionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  /**
   * Null until setToken is called; getToken returns the field as it is.
   */
  @Bindable
  protected SplTokenJoinTokenInfo mToken;

  @Bindable
  protected SeparateAddressInserter mViewModel;

  protected ItemActionBinding(Object _bindingComponent, View _root, ImageView icon) {
    // No observable fields are watched, so changes inside the token reach the views only through
    // setToken.
    super(_bindingComponent, _root, 0);
    this.icon = icon;
  }

  public abstract void setToken(@Nullable SplTokenJoinTokenInfo token);

  @Nullable
  public SplTokenJoinTokenInfo getToken() {
    return mToken;
  }

  public abstract void setViewModel(@Nullable SeparateAddressInserter viewModel);

  @Nullable
  public SeparateAddressInserter getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies the
    // layout parameters.
    return ViewDataBinding.<ItemActionBinding>inflateInternal(inflater, R.layout.item_action, root, attachToRoot, component);
  }

  @NonNull
  public static ItemActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemActionBinding>inflateInternal(inflater, R.layout.item_action, null, false, component);
  }

  public static ItemActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemActionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_action.
    return (ItemActionBinding) bind(component, view, R.layout.item_action);
  }
}
