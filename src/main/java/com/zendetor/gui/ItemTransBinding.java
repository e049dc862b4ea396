package com.zendetor.gui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zendetor.api.infrastructure.db.table.TransInfo;

/**
 * Binding of item_trans.
 */
public abstract class ItemTransBinding extends ViewDataBinding {
  @Bindable
  protected TransInfo mTokenTrans;

  protected ItemTransBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTokenTrans(@Nullable TransInfo tokenTrans);

  @Nullable
  public TransInfo getTokenTrans() {
    return mTokenTrans;
  }

  @NonNull
  public static ItemTransBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTransBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTransBinding>inflateInternal(inflater, R.layout.item_trans, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTransBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemTransBinding>inflateInternal(inflater, R.layout.item_trans, null, false, component);
  }

  public static ItemTransBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemTransBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTransBinding) bind(component, view, R.layout.item_trans);
  }
}
