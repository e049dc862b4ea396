/*
 * Declares the typed view fields of the new-address screen's binding and leaves rebinding to its
 * subclass, which looks the views up and passes them in.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of pn_activity_new_address.xml: the views the screen uses.
 */
public abstract class NewAddressBinding extends ViewDataBinding {
  /**
   * Fields a through l follow the constructor's parameter order, which NewAddressBindingImpl fills
   * from bindings[1] to bindings[12]; reordering either side puts views in the wrong fields or
   * throws a ClassCastException at construction.
   */
  @NonNull
  public final View a;

  @NonNull
  public final EditText b;

  @NonNull
  public final EditText c;

  @NonNull
  public final View d;

  @NonNull
  public final ImageView e;

  @NonNull
  public final View f;

  @NonNull
  public final MaterialCardView g;

  @NonNull
  public final MaterialCardView h;

  @NonNull
  public final View i;

  @NonNull
  public final View j;

  @NonNull
  public final TextView k;

  @NonNull
  public final TextView l;

  /**
   * The local field count goes straight to the base class; the subclass passes 0 because the
   * layout observes nothing.
   */
  protected NewAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, View a, EditText b, EditText c, View d, ImageView e, View f, MaterialCardView g, MaterialCardView h, View i, View j, TextView k, TextView l) {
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
    this.j = j;
    this.k = k;
    this.l = l;
  }

}
