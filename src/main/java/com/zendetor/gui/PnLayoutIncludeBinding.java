/*
 * Offers four inflate overloads and two bind overloads for pn_layout_include. Each overload
 * without a component fills in DataBindingUtil's default component and delegates to the overload
 * that takes one. The resulting binding exposes the layout's v1 view.
 */
package com.zendetor.gui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of pn_layout_include.
 */
public abstract class PnLayoutIncludeBinding extends ViewDataBinding {
  @NonNull
  public final View v1;

  protected PnLayoutIncludeBinding(Object _bindingComponent, View _root, int _localFieldCount, View v1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.v1 = v1;
  }

  @NonNull
  public static PnLayoutIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PnLayoutIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.pn_layout_include under root. With attachToRoot false and
    // a non-null root, the root supplies layout params but the view is not added to it.
    return ViewDataBinding.<PnLayoutIncludeBinding>inflateInternal(inflater, R.layout.pn_layout_include, root, attachToRoot, component);
  }

  @NonNull
  public static PnLayoutIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PnLayoutIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<PnLayoutIncludeBinding>inflateInternal(inflater, R.layout.pn_layout_include, null, false, component);
  }

  public static PnLayoutIncludeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PnLayoutIncludeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is matched against R.layout.pn_layout_include, the same layout id that the inflate
    // overloads use, and the result is cast to this type.
    return (PnLayoutIncludeBinding) bind(component, view, R.layout.pn_layout_include);
  }
}
