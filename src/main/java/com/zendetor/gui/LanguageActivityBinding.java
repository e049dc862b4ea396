/*
 * Exposes the language screen's back view and its RecyclerView; with no bindable variables, the
 * layout binds no data and both fields serve only as view references.
 */
package com.zendetor.gui;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of pn_activity_language.xml: the views the screen uses.
 */
public abstract class LanguageActivityBinding extends ViewDataBinding {
  @NonNull
  public final View back;

  @NonNull
  public final RecyclerView recyclerView;

  protected LanguageActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, View back, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.recyclerView = recyclerView;
  }

}
