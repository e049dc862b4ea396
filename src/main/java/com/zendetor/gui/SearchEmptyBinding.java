package com.zendetor.gui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** The data binding of an included part of a layout: its views. */
public abstract class SearchEmptyBinding extends ViewDataBinding {
  @NonNull
  public final View emptyView;

  protected SearchEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount, View _emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = _emptyView;
  }
}
