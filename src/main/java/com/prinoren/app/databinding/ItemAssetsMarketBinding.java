/*
 * Gives typed access to the three text views of the item_assets_market layout, whose root is a
 * BLConstraintLayout. Callers either inflate the layout through one of the two inflate methods or
 * pass an already inflated root to bind. Both paths end in bind, which looks up each child by id
 * and builds the holder. The holder only keeps references and never queries the views again, so
 * one instance serves for as long as that root view lives.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.prinoren.app.R;

public final class ItemAssetsMarketBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRate;

  private ItemAssetsMarketBinding(@NonNull BLConstraintLayout rootView, @NonNull TextView tvCoinName,
      @NonNull TextView tvPrice, @NonNull TextView tvRate) {
    this.rootView = rootView;
    this.tvCoinName = tvCoinName;
    this.tvPrice = tvPrice;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssetsMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssetsMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so parent only supplies layout
    // params. Attaching happens separately below, which keeps the returned view the item's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.item_assets_market, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssetsMarketBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path while id still
    // holds the failing id. For example, if tvPrice is absent, id equals R.id.tvPrice when the
    // message is built.
    missingId: {
      id = R.id.tvCoinName;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a BLConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemAssetsMarketBinding((BLConstraintLayout) rootView, tvCoinName, tvPrice,
          tvRate);
    }
    // getResourceName turns the failing numeric id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
