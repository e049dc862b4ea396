/*
 * Exposes the custom token form's views as final fields and holds two bindable inputs, the
 * screen's view model and an image string, each set through an abstract setter that the subclass
 * implements. Instances come from the inflate overloads, which all end in inflateInternal with
 * this layout, or from bind for an already inflated view. Overloads without a component fill in
 * DataBindingUtil's default component.
 */
package com.zendetor.gui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of pn_activity_add_custom_token.
 */
public abstract class AddCustomTokenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvDecimals;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Null until setViewModel is called; getViewModel returns whatever was last set.
   */
  @Bindable
  protected AddTokenViewModel mViewModel;

  /**
   * Kept as a plain string; null until setImage is called.
   */
  @Bindable
  protected String mImage;

  /**
   * Views arrive in the order the subclass reads them from mapBindings slots 1 to 8, so the
   * parameter order must not change.
   */
  protected AddCustomTokenBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnClose, EditText etAddress, TextView tvError, TextView tvName, TextView tvSymbol, TextView tvDecimals, TextView tvAmount, TextView btnConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.etAddress = etAddress;
    this.tvError = tvError;
    this.tvName = tvName;
    this.tvSymbol = tvSymbol;
    this.tvDecimals = tvDecimals;
    this.tvAmount = tvAmount;
    this.btnConfirm = btnConfirm;
  }

  public abstract void setViewModel(@Nullable AddTokenViewModel viewModel);

  @Nullable
  public AddTokenViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setImage(@Nullable String image);

  @Nullable
  public String getImage() {
    return mImage;
  }

  @NonNull
  public static AddCustomTokenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddCustomTokenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root, or root only supplies
    // layout parameters.
    return ViewDataBinding.<AddCustomTokenBinding>inflateInternal(inflater, R.layout.pn_activity_add_custom_token, root, attachToRoot, component);
  }

  @NonNull
  public static AddCustomTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddCustomTokenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the top view's layout parameters are not applied until it is added to
    // a container.
    return ViewDataBinding.<AddCustomTokenBinding>inflateInternal(inflater, R.layout.pn_activity_add_custom_token, null, false, component);
  }

  public static AddCustomTokenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AddCustomTokenBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from this layout for the lookup by layout id to return this
    // type.
    return (AddCustomTokenBinding) bind(component, view, R.layout.pn_activity_add_custom_token);
  }
}
