/*
 * Binds the views of the item_contract_position layout. The inflate methods build the view tree
 * and pass its root to bind. bind looks up twenty child views by id and stores them, with the
 * root, in the final fields of a new instance. Callers reach the views through the public fields
 * and the root through getRoot, so each instance stays tied to the one tree it was built from.
 * bind can also be called on a tree inflated elsewhere, but only if that tree has a
 * ConstraintLayout root and holds every id it checks; otherwise it throws instead of returning.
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

import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class ItemContractPositionBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind, cast to ConstraintLayout, and is exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once in the constructor and is never null, because bind throws rather
   * than pass on a missing view.
   */
  @NonNull
  public final ImageView ivShare;

  /**
   * The view under this id must be a BLTextView. findChildViewById's generic result is assigned
   * straight to that type, so a view of another type fails with a ClassCastException rather than
   * the missing-view error.
   */
  @NonNull
  public final BLTextView tvAdjustLever;

  @NonNull
  public final BLTextView tvClosePosition;

  @NonNull
  public final TextView tvLiquidationPrice;

  @NonNull
  public final TextView tvLiquidationPriceText;

  @NonNull
  public final TextView tvMargin;

  @NonNull
  public final TextView tvMarginRate;

  @NonNull
  public final TextView tvMarginRateText;

  @NonNull
  public final TextView tvMarginText;

  @NonNull
  public final TextView tvMarkPrice;

  @NonNull
  public final TextView tvMarkPriceText;

  @NonNull
  public final TextView tvPnl;

  @NonNull
  public final TextView tvPnlText;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvPositionText;

  @NonNull
  public final TextView tvRoe;

  @NonNull
  public final TextView tvRoeText;

  @NonNull
  public final TextView tvStartPrice;

  @NonNull
  public final TextView tvStartPriceText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private ItemContractPositionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivShare,
      @NonNull BLTextView tvAdjustLever, @NonNull BLTextView tvClosePosition,
      @NonNull TextView tvLiquidationPrice, @NonNull TextView tvLiquidationPriceText,
      @NonNull TextView tvMargin, @NonNull TextView tvMarginRate,
      @NonNull TextView tvMarginRateText, @NonNull TextView tvMarginText,
      @NonNull TextView tvMarkPrice, @NonNull TextView tvMarkPriceText, @NonNull TextView tvPnl,
      @NonNull TextView tvPnlText, @NonNull TextView tvPosition, @NonNull TextView tvPositionText,
      @NonNull TextView tvRoe, @NonNull TextView tvRoeText, @NonNull TextView tvStartPrice,
      @NonNull TextView tvStartPriceText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivShare = ivShare;
    this.tvAdjustLever = tvAdjustLever;
    this.tvClosePosition = tvClosePosition;
    this.tvLiquidationPrice = tvLiquidationPrice;
    this.tvLiquidationPriceText = tvLiquidationPriceText;
    this.tvMargin = tvMargin;
    this.tvMarginRate = tvMarginRate;
    this.tvMarginRateText = tvMarginRateText;
    this.tvMarginText = tvMarginText;
    this.tvMarkPrice = tvMarkPrice;
    this.tvMarkPriceText = tvMarkPriceText;
    this.tvPnl = tvPnl;
    this.tvPnlText = tvPnlText;
    this.tvPosition = tvPosition;
    this.tvPositionText = tvPositionText;
    this.tvRoe = tvRoe;
    this.tvRoeText = tvRoeText;
    this.tvStartPrice = tvStartPrice;
    this.tvStartPriceText = tvStartPriceText;
    this.tvTitle = tvTitle;
  }

  /**
   * The covariant ConstraintLayout return type lets callers use the layout class without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static ItemContractPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to inflate only so the root gets layout params for that container. attachToRoot
   * is always false, so inflate returns the item's own root rather than the parent, and addView
   * attaches it when asked. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemContractPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contract_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order. If tv_margin and tv_pnl are both absent, the exception names
   * tv_margin, since it is checked first. The ConstraintLayout cast runs only after every lookup
   * succeeds, so a root of another type that holds all the children fails with ClassCastException,
   * not NullPointerException.
   */
  @NonNull
  public static ItemContractPositionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in place.
    int id;
    missingId: {
      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tv_adjust_lever;
      BLTextView tvAdjustLever = ViewBindings.findChildViewById(rootView, id);
      if (tvAdjustLever == null) {
        break missingId;
      }

      id = R.id.tv_close_position;
      BLTextView tvClosePosition = ViewBindings.findChildViewById(rootView, id);
      if (tvClosePosition == null) {
        break missingId;
      }

      id = R.id.tv_liquidation_price;
      TextView tvLiquidationPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLiquidationPrice == null) {
        break missingId;
      }

      id = R.id.tv_liquidation_price_text;
      TextView tvLiquidationPriceText = ViewBindings.findChildViewById(rootView, id);
      if (tvLiquidationPriceText == null) {
        break missingId;
      }

      id = R.id.tv_margin;
      TextView tvMargin = ViewBindings.findChildViewById(rootView, id);
      if (tvMargin == null) {
        break missingId;
      }

      id = R.id.tv_margin_rate;
      TextView tvMarginRate = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginRate == null) {
        break missingId;
      }

      id = R.id.tv_margin_rate_text;
      TextView tvMarginRateText = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginRateText == null) {
        break missingId;
      }

      id = R.id.tv_margin_text;
      TextView tvMarginText = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginText == null) {
        break missingId;
      }

      id = R.id.tv_mark_price;
      TextView tvMarkPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkPrice == null) {
        break missingId;
      }

      id = R.id.tv_mark_price_text;
      TextView tvMarkPriceText = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkPriceText == null) {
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

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_position_text;
      TextView tvPositionText = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionText == null) {
        break missingId;
      }

      id = R.id.tv_roe;
      TextView tvRoe = ViewBindings.findChildViewById(rootView, id);
      if (tvRoe == null) {
        break missingId;
      }

      id = R.id.tv_roe_text;
      TextView tvRoeText = ViewBindings.findChildViewById(rootView, id);
      if (tvRoeText == null) {
        break missingId;
      }

      id = R.id.tv_start_price;
      TextView tvStartPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPrice == null) {
        break missingId;
      }

      id = R.id.tv_start_price_text;
      TextView tvStartPriceText = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPriceText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters: most neighbours share the
      // TextView type, so a swap would still compile.
      return new ItemContractPositionBinding((ConstraintLayout) rootView, ivShare, tvAdjustLever,
          tvClosePosition, tvLiquidationPrice, tvLiquidationPriceText, tvMargin, tvMarginRate,
          tvMarginRateText, tvMarginText, tvMarkPrice, tvMarkPriceText, tvPnl, tvPnlText,
          tvPosition, tvPositionText, tvRoe, tvRoeText, tvStartPrice, tvStartPriceText, tvTitle);
    }
    // Turns the numeric id left by the failed check into its full resource name, so the message
    // names the view instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
