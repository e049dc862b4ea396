/*
 * Binds the item_swap_trade layout, giving typed references to two images, six text views and two
 * nested ConstraintLayouts, priceLayout and typeLayout, under a ConstraintLayout root. Callers
 * either inflate the layout, optionally adding it to a parent, or hand an existing view to bind.
 * bind checks the ten children one by one in a fixed order and builds the binding only when all
 * were found, so every public field of an instance is non-null. The first child that cannot be
 * found ends the search and is reported by its resource name in a NullPointerException.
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

public final class ItemSwapTradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final ConstraintLayout typeLayout;

  private ItemSwapTradeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivShare,
      @NonNull ImageView ivType, @NonNull ConstraintLayout priceLayout, @NonNull TextView tvCoin,
      @NonNull TextView tvPrice, @NonNull TextView tvQuantity, @NonNull TextView tvTime,
      @NonNull TextView tvType, @NonNull TextView tvValue, @NonNull ConstraintLayout typeLayout) {
    this.rootView = rootView;
    this.ivShare = ivShare;
    this.ivType = ivType;
    this.priceLayout = priceLayout;
    this.tvCoin = tvCoin;
    this.tvPrice = tvPrice;
    this.tvQuantity = tvQuantity;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.tvValue = tvValue;
    this.typeLayout = typeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwapTradeBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root gets no layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwapTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent here only supplies layout parameters; attachToParent true with a null parent fails
    // at the addView call.
    View root = inflater.inflate(R.layout.item_swap_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwapTradeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup and read only on the error path; if, say, price_layout
    // and type_layout are both absent, the break happens at price_layout and only that ID is
    // named.
    missingId: {
      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.price_layout;
      ConstraintLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.type_layout;
      // typeLayout is the last lookup, so the constructor below runs only after all ten children
      // were found.
      ConstraintLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      return new ItemSwapTradeBinding((ConstraintLayout) rootView, ivShare, ivType, priceLayout,
          tvCoin, tvPrice, tvQuantity, tvTime, tvType, tvValue, typeLayout);
    }
    // getResourceName converts the failing numeric ID into its qualified name, so the message
    // identifies the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
