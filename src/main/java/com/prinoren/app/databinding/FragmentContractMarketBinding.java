/*
 * Wraps the fragment_contract_market layout, whose root is a BLConstraintLayout, exposing a market
 * list, an empty-state text and three more TextViews. inflate creates the tree and bind resolves
 * all five children by id. Callers get either a holder with every field set or a
 * NullPointerException naming the missing id.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.prinoren.app.R;

public final class FragmentContractMarketBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMarket;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvIncrease;

  @NonNull
  public final TextView tvPlate;

  @NonNull
  public final TextView tvPrice;

  private FragmentContractMarketBinding(@NonNull BLConstraintLayout rootView,
      @NonNull RecyclerView rvMarket, @NonNull TextView tvEmpty, @NonNull TextView tvIncrease,
      @NonNull TextView tvPlate, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.rvMarket = rvMarket;
    this.tvEmpty = tvEmpty;
    this.tvIncrease = tvIncrease;
    this.tvPlate = tvPlate;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContractMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContractMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contract_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContractMarketBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups share one exit: on any null the block ends, and the code after it turns the id
    // last assigned into a resource name. With rv_market present but tv_increase missing, id holds
    // R.id.tv_increase at the break.
    missingId: {
      id = R.id.rv_market;
      RecyclerView rvMarket = ViewBindings.findChildViewById(rootView, id);
      if (rvMarket == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_increase;
      TextView tvIncrease = ViewBindings.findChildViewById(rootView, id);
      if (tvIncrease == null) {
        break missingId;
      }

      id = R.id.tv_plate;
      TextView tvPlate = ViewBindings.findChildViewById(rootView, id);
      if (tvPlate == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new FragmentContractMarketBinding((BLConstraintLayout) rootView, rvMarket, tvEmpty,
          tvIncrease, tvPlate, tvPrice);
    }
    // getResourceName yields the package:type/entry form, so the thrown message ends with
    // ':id/tv_increase' in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
