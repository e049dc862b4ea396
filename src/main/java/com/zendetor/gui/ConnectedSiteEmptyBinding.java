/*
 * Abstract holder for the three views of an included part. The subclass finds them, and the
 * constructor stores each in the field of the same letter, fixed for the binding's lifetime.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** The data binding of an included part of a layout: its views. */
public abstract class ConnectedSiteEmptyBinding extends ViewDataBinding {
  @NonNull
  public final View a;

  @NonNull
  public final ImageView b;

  @NonNull
  public final TextView c;

  protected ConnectedSiteEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount, View _a, ImageView _b, TextView _c) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = _a;
    this.b = _b;
    this.c = _c;
  }
}
