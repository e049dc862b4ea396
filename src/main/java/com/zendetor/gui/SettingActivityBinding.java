/*
 * Holds 21 view references of the settings screen: 14 typed as plain View, one ImageView and six
 * TextViews, all final and filled once by the subclass. Callers read them directly; nothing in
 * this class observes data or reassigns them.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of pn_activity_setting.xml: the views the screen uses.
 */
public abstract class SettingActivityBinding extends ViewDataBinding {
  @NonNull
  public final View a;

  @NonNull
  public final View c;

  @NonNull
  public final View d;

  @NonNull
  public final View e;

  @NonNull
  public final View f;

  @NonNull
  public final View g;

  @NonNull
  public final View h;

  @NonNull
  public final View i;

  @NonNull
  public final ImageView ivCurrWallet;

  @NonNull
  public final View j;

  @NonNull
  public final View k;

  @NonNull
  public final View l;

  @NonNull
  public final View m;

  @NonNull
  public final View n;

  @NonNull
  public final View o;

  @NonNull
  public final TextView p;

  @NonNull
  public final TextView q;

  @NonNull
  public final TextView r;

  @NonNull
  public final TextView s;

  @NonNull
  public final TextView tvWalletAddress;

  @NonNull
  public final TextView tvWalletName;

  /**
   * Parameter order fixes which lookup slot feeds each field: SettingActivityBindingImpl passes
   * bindings[1] to a, bindings[9] to ivCurrWallet, bindings[16] to p and bindings[21] to
   * tvWalletName. Adding or moving a parameter without changing that call shifts every later view
   * by one.
   */
  protected SettingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, View a, View c, View d, View e, View f, View g, View h, View i, ImageView ivCurrWallet, View j, View k, View l, View m, View n, View o, TextView p, TextView q, TextView r, TextView s, TextView tvWalletAddress, TextView tvWalletName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.ivCurrWallet = ivCurrWallet;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
    this.q = q;
    this.r = r;
    this.s = s;
    this.tvWalletAddress = tvWalletAddress;
    this.tvWalletName = tvWalletName;
  }

}
