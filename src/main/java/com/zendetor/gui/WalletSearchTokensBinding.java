/*
 * Holds eight views of the token search layout and offers the static entry points for creating the
 * binding. The inflate overloads all end in ViewDataBinding.inflateInternal with this layout's
 * resource id, either under a given parent or detached. The bind overloads wrap a view tree that
 * is already inflated. Overloads without a component use DataBindingUtil's default component.
 */
package com.zendetor.gui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.card.MaterialCardView;
import com.zendetor.gui.view.PnSwitch;

/**
 * Binding of pn_activity_wallet_search_tokens.
 */
public abstract class WalletSearchTokensBinding extends ViewDataBinding {
  @NonNull
  public final ImageView a;

  @NonNull
  public final MaterialCardView f;

  @NonNull
  public final EditText b;

  @NonNull
  public final ImageView d;

  @NonNull
  public final PnSwitch e;

  @NonNull
  public final LinearLayout h;

  @NonNull
  public final LinearLayout i;

  @NonNull
  public final RecyclerView g;

  /**
   * Each field receives the argument of the same name; the subclass decides which slot feeds which
   * argument.
   */
  protected WalletSearchTokensBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView a, MaterialCardView f, EditText b, ImageView d, PnSwitch e, LinearLayout h, LinearLayout i, RecyclerView g) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.f = f;
    this.b = b;
    this.d = d;
    this.e = e;
    this.h = h;
    this.i = i;
    this.g = g;
  }

  @NonNull
  public static WalletSearchTokensBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the new view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WalletSearchTokensBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WalletSearchTokensBinding>inflateInternal(inflater, R.layout.pn_activity_wallet_search_tokens, root, attachToRoot, component);
  }

  @NonNull
  public static WalletSearchTokensBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout parameters are applied and the view is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WalletSearchTokensBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WalletSearchTokensBinding>inflateInternal(inflater, R.layout.pn_activity_wallet_search_tokens, null, false, component);
  }

  public static WalletSearchTokensBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static WalletSearchTokensBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding that data binding's layout lookup builds for the given view, cast to
    // this type.
    return (WalletSearchTokensBinding) bind(component, view, R.layout.pn_activity_wallet_search_tokens);
  }
}
