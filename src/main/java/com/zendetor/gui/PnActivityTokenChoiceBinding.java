/*
 * Holds the token choice layout's list and its empty-state binding. emptyView is a binding of an
 * included layout, so its inner views are reached through that object.
 */
package com.zendetor.gui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** The data binding of pn_activity_token_choice: its bound views. */
public abstract class PnActivityTokenChoiceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TokenChoiceEmptyBinding emptyView;

  /**
   * The Impl supplies bindings[1] and a binding built over bindings[2].
   */
  protected PnActivityTokenChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView _recyclerView, TokenChoiceEmptyBinding _emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = _recyclerView;
    this.emptyView = _emptyView;
  }
}
