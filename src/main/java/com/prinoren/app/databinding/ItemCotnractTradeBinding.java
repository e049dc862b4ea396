/*
 * Binds the item_cotnract_trade layout, a ConstraintLayout root with thirteen text views. inflate
 * creates the tree and hands it to bind, which looks up every view in the order the fields are
 * declared and passes them, with the root, to the private constructor. Callers then read the views
 * from the public final fields. A missing id makes bind throw a NullPointerException naming that
 * id instead of returning a partial binding.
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

public final class ItemCotnractTradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvFeeText;

  @NonNull
  public final TextView tvPnl;

  @NonNull
  public final TextView tvPnlText;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceText;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvRoleText;

  @NonNull
  public final TextView tvSide;

  @NonNull
  public final TextView tvSideText;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeText;

  /**
   * All thirteen view parameters share the TextView type, so the compiler cannot catch a
   * misordered argument; this order must match the call in bind.
   */
  private ItemCotnractTradeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvFee,
      @NonNull TextView tvFeeText, @NonNull TextView tvPnl, @NonNull TextView tvPnlText,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceText, @NonNull TextView tvRole,
      @NonNull TextView tvRoleText, @NonNull TextView tvSide, @NonNull TextView tvSideText,
      @NonNull TextView tvSymbol, @NonNull TextView tvTime, @NonNull TextView tvTimeText) {
    this.rootView = rootView;
    this.tvFee = tvFee;
    this.tvFeeText = tvFeeText;
    this.tvPnl = tvPnl;
    this.tvPnlText = tvPnlText;
    this.tvPrice = tvPrice;
    this.tvPriceText = tvPriceText;
    this.tvRole = tvRole;
    this.tvRoleText = tvRoleText;
    this.tvSide = tvSide;
    this.tvSideText = tvSideText;
    this.tvSymbol = tvSymbol;
    this.tvTime = tvTime;
    this.tvTimeText = tvTimeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCotnractTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCotnractTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent only provides layout params for the root. Because attachToRoot is
    // false, inflate returns the item root that bind needs, and attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_cotnract_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are tried from tv_fee to tv_time_text. If tv_price and tv_symbol are both absent, the
   * exception names tv_price, since its lookup comes first and ends the block. A root that is not
   * a ConstraintLayout fails only at the cast below, after all lookups succeed.
   */
  @NonNull
  public static ItemCotnractTradeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in place.
    int id;
    missingId: {
      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_fee_text;
      TextView tvFeeText = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeText == null) {
        break missingId;
      }

      id = R.id.tv_pnl;
      TextView tvPnl = ViewBindings.findChildViewById(rootView, id);
      if (tvPnl == null) {
        break missingId;
      }

      id = R.id.tv_pnl_text;
      TextView tvPnlText = ViewBindings.findChildViewById(rootView, id);
      if (tvPnlText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_text;
      TextView tvPriceText = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceText == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_role_text;
      TextView tvRoleText = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleText == null) {
        break missingId;
      }

      id = R.id.tv_side;
      TextView tvSide = ViewBindings.findChildViewById(rootView, id);
      if (tvSide == null) {
        break missingId;
      }

      id = R.id.tv_side_text;
      TextView tvSideText = ViewBindings.findChildViewById(rootView, id);
      if (tvSideText == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_text;
      TextView tvTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeText == null) {
        break missingId;
      }

      // Each name here must line up with its parameter position; a swapped pair of TextViews would
      // compile and bind the wrong view silently.
      return new ItemCotnractTradeBinding((ConstraintLayout) rootView, tvFee, tvFeeText, tvPnl,
          tvPnlText, tvPrice, tvPriceText, tvRole, tvRoleText, tvSide, tvSideText, tvSymbol, tvTime,
          tvTimeText);
    }
    // Converts the id kept from the failed lookup into its full resource name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
