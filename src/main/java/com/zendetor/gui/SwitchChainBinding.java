/*
 * Holds nine views of a layout: three plain Views, three ImageViews and three TextViews, stored in
 * the order the constructor receives them. It declares no bindable variables.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of pn_fragment_connect_switch_chain.xml: the views the screen uses.
 */
public abstract class SwitchChainBinding extends ViewDataBinding {
  @NonNull
  public final View a;

  @NonNull
  public final View b;

  @NonNull
  public final View c;

  @NonNull
  public final ImageView d;

  @NonNull
  public final ImageView e;

  @NonNull
  public final ImageView f;

  @NonNull
  public final TextView g;

  @NonNull
  public final TextView h;

  @NonNull
  public final TextView i;

  /**
   * Each argument is stored unchanged in the field of the same letter, so the caller's argument
   * order fixes which view each field holds.
   */
  protected SwitchChainBinding(Object _bindingComponent, View _root, int _localFieldCount, View a, View b, View c, ImageView d, ImageView e, ImageView f, TextView g, TextView h, TextView i) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
  }

}
