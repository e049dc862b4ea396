/*
 * Declares a binding that exposes its root view and one TextView, plus a nullable message string
 * that a subclass writes into that TextView when it rebinds.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/** The data binding of an included part of a layout: its views and variables. */
public abstract class TokenChoiceEmptyBinding extends ViewDataBinding {
  @NonNull
  public final View view;

  @NonNull
  public final TextView tvEmptyMessage;

  /**
   * Written only through setMessage; subclasses read it when bindings execute.
   */
  @Bindable
  protected String mMessage;

  protected TokenChoiceEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount, View _view, TextView _tvEmptyMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.view = _view;
    this.tvEmptyMessage = _tvEmptyMessage;
  }

  public abstract void setMessage(@Nullable String message);
}
