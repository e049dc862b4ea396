/*
 * Declares the hidden token screen's views, with the empty state held as a nested binding. Its
 * static factories either inflate pn_activity_hidden_token or attach to a view already inflated
 * from it. The inflate forms that take a parent differ only in whether an attach flag is passed.
 * The forms without a component use the app-wide default component.
 */
package com.zendetor.gui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of pn_activity_hidden_token.
 */
public abstract class HiddenTokenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView b;

  @NonNull
  public final RecyclerView c;

  /**
   * A nested binding rather than a plain view, so its pending state and its binding pass belong to
   * it.
   */
  @NonNull
  public final EmptyStateBaseBinding layoutEmpty;

  protected HiddenTokenBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView b, RecyclerView c, EmptyStateBaseBinding layoutEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.b = b;
    this.c = c;
    this.layoutEmpty = layoutEmpty;
  }

  @NonNull
  public static HiddenTokenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HiddenTokenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HiddenTokenBinding>inflateInternal(inflater, R.layout.pn_activity_hidden_token, root, attachToRoot, component);
  }

  @NonNull
  public static HiddenTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HiddenTokenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the caller adds the returned root to a container itself.
    return ViewDataBinding.<HiddenTokenBinding>inflateInternal(inflater, R.layout.pn_activity_hidden_token, null, false, component);
  }

  public static HiddenTokenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HiddenTokenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from pn_activity_hidden_token.
    return (HiddenTokenBinding) bind(component, view, R.layout.pn_activity_hidden_token);
  }
}
