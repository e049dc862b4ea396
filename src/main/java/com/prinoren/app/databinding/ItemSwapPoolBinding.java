/*
 * Binds the item_swap_pool layout, giving typed handles to an icon container, a pool image and
 * four text views (fluidity, price rate and two token labels) under a ConstraintLayout root.
 * inflate builds the view tree and hands it to bind. bind resolves all six children in a fixed
 * order and calls the private constructor only when each was found, so no field of a built
 * instance is null. The first missing child stops the search and is reported by its resource name.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinoren.app.R;

public final class ItemSwapPoolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout iconLayout;

  @NonNull
  public final ImageView ivPool;

  @NonNull
  public final TextView tvFluidity;

  @NonNull
  public final TextView tvPriceRate;

  @NonNull
  public final TextView tvToken0;

  @NonNull
  public final TextView tvToken1;

  private ItemSwapPoolBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout iconLayout, @NonNull ImageView ivPool,
      @NonNull TextView tvFluidity, @NonNull TextView tvPriceRate, @NonNull TextView tvToken0,
      @NonNull TextView tvToken1) {
    this.rootView = rootView;
    this.iconLayout = iconLayout;
    this.ivPool = ivPool;
    this.tvFluidity = tvFluidity;
    this.tvPriceRate = tvPriceRate;
    this.tvToken0 = tvToken0;
    this.tvToken1 = tvToken1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwapPoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwapPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters; adding happens below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_swap_pool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwapPoolBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters only for the error: if both tv_token0 and tv_token1 are absent, id holds
    // tv_token0 when the break runs, and that is the one reported.
    missingId: {
      id = R.id.icon_layout;
      ConstraintLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.iv_pool;
      ImageView ivPool = ViewBindings.findChildViewById(rootView, id);
      if (ivPool == null) {
        break missingId;
      }

      id = R.id.tv_fluidity;
      TextView tvFluidity = ViewBindings.findChildViewById(rootView, id);
      if (tvFluidity == null) {
        break missingId;
      }

      id = R.id.tv_price_rate;
      TextView tvPriceRate = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceRate == null) {
        break missingId;
      }

      id = R.id.tv_token0;
      TextView tvToken0 = ViewBindings.findChildViewById(rootView, id);
      if (tvToken0 == null) {
        break missingId;
      }

      id = R.id.tv_token1;
      TextView tvToken1 = ViewBindings.findChildViewById(rootView, id);
      if (tvToken1 == null) {
        break missingId;
      }

      // The root cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ItemSwapPoolBinding((ConstraintLayout) rootView, iconLayout, ivPool, tvFluidity,
          tvPriceRate, tvToken0, tvToken1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
