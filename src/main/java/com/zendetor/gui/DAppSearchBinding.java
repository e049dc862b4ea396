/*
 * Gives code typed access to the browser search layout's card, text input, cancel and clear
 * controls, history list and included empty state. The fields are final and are set once by a
 * subclass constructor, such as the one in DAppSearchBindingImpl. No bindable variables are
 * declared, so none of the fields changes after construction.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.card.MaterialCardView;

/** The data binding of pn_activity_browser_search: its bound views. */
public abstract class DAppSearchBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView clearAll;

  @NonNull
  public final RecyclerView rvHistory;

  /**
   * DAppSearchBindingImpl passes one object for both emptyLayout and emptyState, so a change made
   * through either field reaches the same views.
   */
  @NonNull
  public final SearchEmptyBinding emptyLayout;

  @NonNull
  public final SearchEmptyBinding emptyState;

  protected DAppSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView _cardSearch, EditText _etSearch, TextView _cancel, ImageView _clearAll, RecyclerView _rvHistory, SearchEmptyBinding _emptyLayout, SearchEmptyBinding _emptyState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardSearch = _cardSearch;
    this.etSearch = _etSearch;
    this.cancel = _cancel;
    this.clearAll = _clearAll;
    this.rvHistory = _rvHistory;
    this.emptyLayout = _emptyLayout;
    this.emptyState = _emptyState;
  }
}
