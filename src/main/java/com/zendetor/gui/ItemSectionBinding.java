/*
 * Holds the views and variables of the item_section row layout: one ImageView and two bindable
 * values, a SplTokenJoinTokenInfo record and a SeparateAddressInserter. The static inflate and
 * bind methods create an instance or attach one to an existing view. The overloads without a
 * component use DataBindingUtil's default component and delegate to the forms that take one. The
 * setters are abstract, so a concrete subclass stores each value and schedules a rebind, and the
 * getters return the last stored value.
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
 * Binding of item_section.
 */
public abstract class ItemSectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView masterIcon;

  @Bindable
  protected SplTokenJoinTokenInfo mTokenInfo;

  @Bindable
  protected SeparateAddressInserter mViewModel;

  protected ItemSectionBinding(Object _bindingComponent, View _root, ImageView masterIcon) {
    // A local field count of 0 means no observable fields are tracked, so a change inside a bound
    // object does not trigger a rebind by itself.
    super(_bindingComponent, _root, 0);
    this.masterIcon = masterIcon;
  }

  public abstract void setTokenInfo(@Nullable SplTokenJoinTokenInfo tokenInfo);

  @Nullable
  public SplTokenJoinTokenInfo getTokenInfo() {
    // Null until a record is stored.
    return mTokenInfo;
  }

  public abstract void setViewModel(@Nullable SeparateAddressInserter viewModel);

  @Nullable
  public SeparateAddressInserter getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root at once; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemSectionBinding>inflateInternal(inflater, R.layout.item_section, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the row comes back with no parent.
    return ViewDataBinding.<ItemSectionBinding>inflateInternal(inflater, R.layout.item_section, null, false, component);
  }

  public static ItemSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_section.
    return (ItemSectionBinding) bind(component, view, R.layout.item_section);
  }
}
