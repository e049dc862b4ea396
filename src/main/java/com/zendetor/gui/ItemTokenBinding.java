/*
 * Holds the item_token layout's status TextView and one bindable String, mStatus. The inflate and
 * bind overloads without a component use DataBindingUtil's default component and delegate to the
 * full forms, which inflate or bind R.layout.item_token. setStatus is abstract, so a subclass
 * stores the string and schedules a rebind.
 */
package com.zendetor.gui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_token.
 */
public abstract class ItemTokenBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvStatus;

  @Bindable
  protected String mStatus;

  protected ItemTokenBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvStatus) {
    // The local field count comes from the subclass; ItemTokenBindingImpl passes 0 because it
    // watches no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStatus = tvStatus;
  }

  public abstract void setStatus(@Nullable String status);

  @Nullable
  public String getStatus() {
    // Returns the last string stored by setStatus, or null before any has been stored.
    return mStatus;
  }

  @NonNull
  public static ItemTokenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTokenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // view.
    return ViewDataBinding.<ItemTokenBinding>inflateInternal(inflater, R.layout.item_token, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTokenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent, so the view comes back unattached.
    return ViewDataBinding.<ItemTokenBinding>inflateInternal(inflater, R.layout.item_token, null, false, component);
  }

  public static ItemTokenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemTokenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to item_token.
    return (ItemTokenBinding) bind(component, view, R.layout.item_token);
  }
}
