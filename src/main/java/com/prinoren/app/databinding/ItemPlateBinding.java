/*
 * Binds the item_plate layout: a ConstraintLayout root with three text views for coin name, plate
 * and rate. The inflate overloads end in bind, which looks up tv_coin_name, tv_plate and tv_rate.
 * It either builds the binding with all three or throws, naming the first one missing.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinoren.app.R;

public final class ItemPlateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvPlate;

  @NonNull
  public final TextView tvRate;

  private ItemPlateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCoinName,
      @NonNull TextView tvPlate, @NonNull TextView tvRate) {
    this.rootView = rootView;
    this.tvCoinName = tvCoinName;
    this.tvPlate = tvPlate;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this step parent is used only for LayoutParams; adding to it happens separately below,
    // and a true flag with a null parent cannot complete.
    View root = inflater.inflate(R.layout.item_plate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlateBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing breaks out with its id.
    int id;
    // Lookups run in the order written and stop at the first miss, so a layout lacking both
    // tv_plate and tv_rate reports only tv_plate.
    missingId: {
      id = R.id.tv_coin_name;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = R.id.tv_plate;
      TextView tvPlate = ViewBindings.findChildViewById(rootView, id);
      if (tvPlate == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      return new ItemPlateBinding((ConstraintLayout) rootView, tvCoinName, tvPlate, tvRate);
    }
    // getResourceName converts the int id back to its resource name so the message is readable;
    // the id here is always one assigned in the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
