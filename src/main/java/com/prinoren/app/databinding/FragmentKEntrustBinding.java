/*
 * Binds the views of the fragment_k_entrust layout, a ConstraintLayout root holding two
 * RecyclerViews and four TextViews, into one object with a final field per view. Callers get it
 * from inflate, which inflates the layout and hands the root to bind, or from bind on a view tree
 * they already hold. bind looks up every child by id and calls the private constructor only after
 * all of them are found, so a returned instance never lacks a view.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinoren.app.R;

public final class FragmentKEntrustBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBuy;

  @NonNull
  public final RecyclerView rvSell;

  @NonNull
  public final TextView tvBuyPrice;

  @NonNull
  public final TextView tvBuyQuantity;

  @NonNull
  public final TextView tvSellPrice;

  @NonNull
  public final TextView tvSellQuantity;

  private FragmentKEntrustBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvBuy,
      @NonNull RecyclerView rvSell, @NonNull TextView tvBuyPrice, @NonNull TextView tvBuyQuantity,
      @NonNull TextView tvSellPrice, @NonNull TextView tvSellQuantity) {
    this.rootView = rootView;
    this.rvBuy = rvBuy;
    this.rvSell = rvSell;
    this.tvBuyPrice = tvBuyPrice;
    this.tvBuyQuantity = tvBuyQuantity;
    this.tvSellPrice = tvSellPrice;
    this.tvSellQuantity = tvSellQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKEntrustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKEntrustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can give the root layout parameters suited to it, but
    // the inflater never attaches; attaching is done below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_k_entrust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKEntrustBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rv_buy;
      RecyclerView rvBuy = ViewBindings.findChildViewById(rootView, id);
      if (rvBuy == null) {
        break missingId;
      }

      id = R.id.rv_sell;
      RecyclerView rvSell = ViewBindings.findChildViewById(rootView, id);
      if (rvSell == null) {
        break missingId;
      }

      id = R.id.tv_buy_price;
      TextView tvBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyPrice == null) {
        break missingId;
      }

      id = R.id.tv_buy_quantity;
      TextView tvBuyQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyQuantity == null) {
        break missingId;
      }

      id = R.id.tv_sell_price;
      TextView tvSellPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSellPrice == null) {
        break missingId;
      }

      id = R.id.tv_sell_quantity;
      TextView tvSellQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvSellQuantity == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, and it runs only once all
      // six children are found.
      return new FragmentKEntrustBinding((ConstraintLayout) rootView, rvBuy, rvSell, tvBuyPrice,
          tvBuyQuantity, tvSellPrice, tvSellQuantity);
    }
    // Reached only by a break, so id holds the first lookup that failed; for example, with rv_buy
    // and rv_sell present but tv_buy_price absent, the three later lookups are skipped and the
    // message names tv_buy_price in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
