/*
 * Abstract holder for the connected-site screen's bound views. A concrete subclass looks them up
 * and passes them in, and the public final fields keep them fixed for the binding's lifetime.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** The data binding of pn_activity_connected_site: its bound views. */
public abstract class ConnectedSiteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView b;

  @NonNull
  public final RecyclerView c;

  @NonNull
  public final ConnectedSiteEmptyBinding a;

  /**
   * Each argument goes into the field of its own letter.
   */
  protected ConnectedSiteBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView _b, RecyclerView _c, ConnectedSiteEmptyBinding _a) {
    super(_bindingComponent, _root, _localFieldCount);
    this.b = _b;
    this.c = _c;
    this.a = _a;
  }
}
