/*
 * Holds the bridge-history layout's views that code reaches by field: an ImageView, a RecyclerView
 * and emptyLayout. emptyLayout is itself a binding of an included layout rather than a plain view,
 * so its own views are reached through that object.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** The data binding of pn_activity_bridge_history: its bound views. */
public abstract class PnActivityBridgeHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BridgeHistoryEmptyBinding emptyLayout;

  /**
   * The Impl fills these from bindings[1], bindings[2] and a binding it builds over bindings[3].
   */
  protected PnActivityBridgeHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView _backButton, RecyclerView _recyclerView, BridgeHistoryEmptyBinding _emptyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = _backButton;
    this.recyclerView = _recyclerView;
    this.emptyLayout = _emptyLayout;
  }
}
