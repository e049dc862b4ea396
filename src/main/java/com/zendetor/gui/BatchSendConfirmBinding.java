/*
 * Base binding for the batch-send confirm screen, holding every view the code reads. The
 * constructor takes 24 views in a fixed order and stores each in its own final field. It then
 * fills three more fields as second names for two of them: addressInput and etAddress point to the
 * same EditText as d, and contentLayout to the same LinearLayout as i. A change made through any
 * one of those names, such as text or a listener, therefore shows through the others.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the layout pn_batch_operate_confirm_activity: the views the code reads.
 */
public abstract class BatchSendConfirmBinding extends ViewDataBinding {
  @NonNull
  public final View a;

  /**
   * AddressSelectDialogCallback sets this view to INVISIBLE once the typed address has been saved.
   */
  @NonNull
  public final View addAddressView;

  @NonNull
  public final View addressPlaceholder;

  @NonNull
  public final View addressTip;

  @NonNull
  public final LinearLayout b;

  @NonNull
  public final RecyclerView c;

  @NonNull
  public final EditText d;

  @NonNull
  public final View e;

  @NonNull
  public final View f;

  @NonNull
  public final ImageView g;

  @NonNull
  public final View h;

  @NonNull
  public final LinearLayout i;

  @NonNull
  public final View j;

  @NonNull
  public final RecyclerView k;

  @NonNull
  public final View l;

  @NonNull
  public final TextView m;

  @NonNull
  public final View n;

  @NonNull
  public final View o;

  @NonNull
  public final TextView p;

  @NonNull
  public final TextView q;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final View tvHint;

  @NonNull
  public final View tvMessage;

  /**
   * Not a constructor parameter; it is filled from d at the end of the constructor.
   */
  @NonNull
  public final EditText addressInput;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EditText etAddress;

  /**
   * Argument order must match the Impl's cast order of bindings[1] to bindings[24]; swapping two
   * same-typed views would compile but bind the wrong views.
   */
  protected BatchSendConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, View a, View addAddressView, View addressPlaceholder, View addressTip, LinearLayout b, RecyclerView c, EditText d, View e, View f, ImageView g, View h, LinearLayout i, View j, RecyclerView k, View l, TextView m, View n, View o, TextView p, TextView q, RecyclerView recyclerView, TextView tvAddress, View tvHint, View tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.addAddressView = addAddressView;
    this.addressPlaceholder = addressPlaceholder;
    this.addressTip = addressTip;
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
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
    this.q = q;
    this.recyclerView = recyclerView;
    this.tvAddress = tvAddress;
    this.tvHint = tvHint;
    this.tvMessage = tvMessage;
    // The aliases are assigned last, from the parameters d and i, so they can never point to
    // different views than d and i.
    this.addressInput = d;
    this.contentLayout = i;
    this.etAddress = d;
  }
}
