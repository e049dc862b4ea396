/*
 * Typed handle to the pn_fragment_wallet_evm_send layout: thirty-six views set once by the
 * constructor, plus three bindable values, a logo URL, a rates row and a token symbol, whose
 * getters here and setters in the concrete binding only read and store them. Seven descriptive
 * names are second references to views already held under short names, so code can use either name
 * for the same view.
 */
package com.zendetor.gui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates;

/**
 * Binding of the layout pn_fragment_wallet_evm_send: the views the code reads and the variables it sets.
 */
public abstract class WalletEvmSendBinding extends ViewDataBinding {
  @NonNull
  public final TextView E;

  @NonNull
  public final TextView F;

  @NonNull
  public final TextView G;

  @NonNull
  public final View a;

  @NonNull
  public final View addAddressView;

  @NonNull
  public final View addressPlaceholder;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final View b;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EditText d;

  @NonNull
  public final RecyclerView didRecyclerView;

  @NonNull
  public final EditText e;

  @NonNull
  public final View f;

  @NonNull
  public final TextView fiatValueText;

  @NonNull
  public final View g;

  @NonNull
  public final View h;

  @NonNull
  public final View j;

  @NonNull
  public final LottieAnimationView l;

  @NonNull
  public final TextView maxText;

  @NonNull
  public final MaterialCardView n;

  @NonNull
  public final MaterialCardView o;

  @NonNull
  public final MaterialCardView p;

  @NonNull
  public final View q;

  @NonNull
  public final View r;

  @NonNull
  public final TextView symbolText;

  @NonNull
  public final View t;

  @NonNull
  public final View tvError;

  @NonNull
  public final View tvHint;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvWaitTime;

  @NonNull
  public final TextView u;

  @NonNull
  public final TextView v;

  @NonNull
  public final TextView w;

  @NonNull
  public final TextView x;

  @NonNull
  public final TextView y;

  @NonNull
  public final View z;

  /**
   * Refers to the same EditText as e, as do amountInput and etSendAmount, so text set through any
   * of them shows in that one view.
   */
  @NonNull
  public final EditText amountEdit;

  @NonNull
  public final EditText amountInput;

  @NonNull
  public final View clearAddressButton;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etSendAmount;

  /**
   * The same view as addAddressView.
   */
  @NonNull
  public final View newAddressHint;

  /**
   * The same RecyclerView as didRecyclerView.
   */
  @NonNull
  public final RecyclerView rvRecent;

  /**
   * Stored by setLogoUrl and returned by getLogoUrl; nothing else in these bindings reads it.
   */
  @Bindable
  protected String logoUrl;

  @Bindable
  protected TokenInfoJoinSplTokenRates rates;

  @Bindable
  protected String tokenSymbol;

  /**
   * Parameter order fixes which slot of the concrete binding's array lands in each field: E is
   * slot 1 and z is slot 36, following this list in order.
   */
  protected WalletEvmSendBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView E, TextView F, TextView G, View a, View addAddressView, View addressPlaceholder, TextView addressText, View b, LinearLayout contentLayout, EditText d, RecyclerView didRecyclerView, EditText e, View f, TextView fiatValueText, View g, View h, View j, LottieAnimationView l, TextView maxText, MaterialCardView n, MaterialCardView o, MaterialCardView p, View q, View r, TextView symbolText, View t, View tvError, View tvHint, TextView tvRefresh, TextView tvWaitTime, TextView u, TextView v, TextView w, TextView x, TextView y, View z) {
    super(_bindingComponent, _root, _localFieldCount);
    this.E = E;
    this.F = F;
    this.G = G;
    this.a = a;
    this.addAddressView = addAddressView;
    this.addressPlaceholder = addressPlaceholder;
    this.addressText = addressText;
    this.b = b;
    this.contentLayout = contentLayout;
    this.d = d;
    this.didRecyclerView = didRecyclerView;
    this.e = e;
    this.f = f;
    this.fiatValueText = fiatValueText;
    this.g = g;
    this.h = h;
    this.j = j;
    this.l = l;
    this.maxText = maxText;
    this.n = n;
    this.o = o;
    this.p = p;
    this.q = q;
    this.r = r;
    this.symbolText = symbolText;
    this.t = t;
    this.tvError = tvError;
    this.tvHint = tvHint;
    this.tvRefresh = tvRefresh;
    this.tvWaitTime = tvWaitTime;
    this.u = u;
    this.v = v;
    this.w = w;
    this.x = x;
    this.y = y;
    this.z = z;
    // These seven names take no parameter of their own: each is aliased to a view passed above (e
    // for three of them, then z, d, addAddressView and didRecyclerView), so no new view is found
    // and no extra tag needs clearing.
    this.amountEdit = e;
    this.amountInput = e;
    this.clearAddressButton = z;
    this.etAddress = d;
    this.etSendAmount = e;
    this.newAddressHint = addAddressView;
    this.rvRecent = didRecyclerView;
  }

  /**
   * Setters are left to the concrete binding; each getter returns whatever was last stored, null
   * until then.
   */
  public abstract void setLogoUrl(@Nullable String logoUrl);

  @Nullable
  public String getLogoUrl() {
    return logoUrl;
  }

  public abstract void setRates(@Nullable TokenInfoJoinSplTokenRates rates);

  @Nullable
  public TokenInfoJoinSplTokenRates getRates() {
    return rates;
  }

  public abstract void setTokenSymbol(@Nullable String tokenSymbol);

  @Nullable
  public String getTokenSymbol() {
    return tokenSymbol;
  }
}
