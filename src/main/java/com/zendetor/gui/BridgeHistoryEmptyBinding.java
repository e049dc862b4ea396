/*
 * Holds the three views of the empty-history part and its two text variables. The abstract setters
 * supply title and tips, and the subclass copies those strings into the two TextViews on its next
 * pass.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** The data binding of an included part of a layout: its views and variables. */
public abstract class BridgeHistoryEmptyBinding extends ViewDataBinding {
  @NonNull
  public final View container;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final TextView tvEmptyTips;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mTips;

  /**
   * In the subclass, container is the part's root view itself, not one of its children.
   */
  protected BridgeHistoryEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount, View _container, TextView _tvEmptyTitle, TextView _tvEmptyTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = _container;
    this.tvEmptyTitle = _tvEmptyTitle;
    this.tvEmptyTips = _tvEmptyTips;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setTips(@Nullable String tips);
}
