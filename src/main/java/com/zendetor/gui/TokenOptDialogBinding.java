/*
 * Gives typed access to two LinearLayouts of the pn_dialog_fragment_token_opt layout and declares
 * no bindable variables. All static inflate and bind overloads end in inflateInternal or bind with
 * that layout id, use the default DataBindingComponent when none is given, and return the result
 * as this type.
 */
package com.zendetor.gui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of pn_dialog_fragment_token_opt.
 */
public abstract class TokenOptDialogBinding extends ViewDataBinding {
  /**
   * Both fields are set once by the constructor and never reassigned.
   */
  @NonNull
  public final LinearLayout llHiddenToken;

  @NonNull
  public final LinearLayout llTokenInfo;

  protected TokenOptDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llHiddenToken, LinearLayout llTokenInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llHiddenToken = llHiddenToken;
    this.llTokenInfo = llTokenInfo;
  }

  /**
   * root may be null; the inflated view joins root only when attachToRoot is true.
   */
  @NonNull
  public static TokenOptDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TokenOptDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TokenOptDialogBinding>inflateInternal(inflater, R.layout.pn_dialog_fragment_token_opt, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching; the caller places the binding's root view
   * itself.
   */
  @NonNull
  public static TokenOptDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TokenOptDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TokenOptDialogBinding>inflateInternal(inflater, R.layout.pn_dialog_fragment_token_opt, null, false, component);
  }

  /**
   * Expects the root view of an already inflated pn_dialog_fragment_token_opt layout.
   */
  public static TokenOptDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TokenOptDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (TokenOptDialogBinding) bind(component, view, R.layout.pn_dialog_fragment_token_opt);
  }
}
