/*
 * Holds twenty-eight views of the wallet main layout as final fields set once by the constructor,
 * and builds the binding either by inflating the layout or by wrapping a view that is already
 * inflated. Every inflate and bind overload without a component argument forwards to its sibling
 * with DataBindingUtil.getDefaultComponent(), so a default component set at startup applies to all
 * of them. The field types range over AppBarLayout, ImageView, LinearLayout, TextView, plain View,
 * a MagicIndicator and a ViewPager.
 */
package com.zendetor.gui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.appbar.AppBarLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding of pn_fragment_wallet_main.
 */
public abstract class FragmentWalletMainBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout a;

  @NonNull
  public final ImageView b;

  @NonNull
  public final LinearLayout t;

  @NonNull
  public final ImageView m;

  @NonNull
  public final TextView h;

  @NonNull
  public final View i;

  @NonNull
  public final LinearLayout x;

  @NonNull
  public final ImageView q;

  @NonNull
  public final TextView A;

  @NonNull
  public final TextView y;

  @NonNull
  public final ImageView w;

  @NonNull
  public final ImageView o;

  @NonNull
  public final ImageView n;

  @NonNull
  public final ImageView k;

  @NonNull
  public final View p;

  @NonNull
  public final TextView z;

  @NonNull
  public final LinearLayout f;

  @NonNull
  public final LinearLayout e;

  @NonNull
  public final LinearLayout d;

  @NonNull
  public final View s;

  @NonNull
  public final LinearLayout g;

  @NonNull
  public final View u;

  @NonNull
  public final LinearLayout c;

  @NonNull
  public final View r;

  @NonNull
  public final View l;

  @NonNull
  public final MagicIndicator v;

  @NonNull
  public final ImageView j;

  @NonNull
  public final ViewPager B;

  /**
   * Each argument is stored in the field of the same name; order matters, because two neighbours
   * of the same type swapped would compile and wire the wrong views.
   */
  protected FragmentWalletMainBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout a, ImageView b, LinearLayout t, ImageView m, TextView h, View i, LinearLayout x, ImageView q, TextView A, TextView y, ImageView w, ImageView o, ImageView n, ImageView k, View p, TextView z, LinearLayout f, LinearLayout e, LinearLayout d, View s, LinearLayout g, View u, LinearLayout c, View r, View l, MagicIndicator v, ImageView j, ViewPager B) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.t = t;
    this.m = m;
    this.h = h;
    this.i = i;
    this.x = x;
    this.q = q;
    this.A = A;
    this.y = y;
    this.w = w;
    this.o = o;
    this.n = n;
    this.k = k;
    this.p = p;
    this.z = z;
    this.f = f;
    this.e = e;
    this.d = d;
    this.s = s;
    this.g = g;
    this.u = u;
    this.c = c;
    this.r = r;
    this.l = l;
    this.v = v;
    this.j = j;
    this.B = B;
  }

  @NonNull
  public static FragmentWalletMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWalletMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root receives the inflated layout when attachToRoot is true; otherwise it only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentWalletMainBinding>inflateInternal(inflater, R.layout.pn_fragment_wallet_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWalletMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the overload without a parent, passing the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWalletMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attaching, the layout's root gets no layout parameters from a parent,
    // as LayoutInflater does with a null root.
    return ViewDataBinding.<FragmentWalletMainBinding>inflateInternal(inflater, R.layout.pn_fragment_wallet_main, null, false, component);
  }

  public static FragmentWalletMainBinding bind(@NonNull View view) {
    // Wraps a view already inflated from pn_fragment_wallet_main, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentWalletMainBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind asks the data binding mapper for the binding class of
    // pn_fragment_wallet_main and builds it over view; the cast narrows the result to this type.
    return (FragmentWalletMainBinding) bind(component, view, R.layout.pn_fragment_wallet_main);
  }
}
