package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

/**
 * A view Binding object class for the item_history_transaction layout XML file.
 */
public final class ItemHistoryTransactionBinding implements ViewBinding {
  /**
   * The root view in this layout.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  /**
   * The tv_amount view in this layout.
   */
  @NonNull
  public final TextView tvAmount;

  /**
   * The tv_amount_text view in this layout.
   */
  @NonNull
  public final TextView tvAmountText;

  /**
   * The tv_community_type view in this layout.
   */
  @NonNull
  public final BLTextView tvCommunityType;

  /**
   * The tv_fee view in this layout.
   */
  @NonNull
  public final TextView tvFee;

  /**
   * The tv_fee_text view in this layout.
   */
  @NonNull
  public final TextView tvFeeText;

  /**
   * The tv_market view in this layout.
   */
  @NonNull
  public final TextView tvMarket;

  /**
   * The tv_price view in this layout.
   */
  @NonNull
  public final TextView tvPrice;

  /**
   * The tv_price_text view in this layout.
   */
  @NonNull
  public final TextView tvPriceText;

  /**
   * The tv_quantity view in this layout.
   */
  @NonNull
  public final TextView tvQuantity;

  /**
   * The tv_quantity_text view in this layout.
   */
  @NonNull
  public final TextView tvQuantityText;

  /**
   * The tv_time view in this layout.
   */
  @NonNull
  public final TextView tvTime;

  /**
   * The tv_time_text view in this layout.
   */
  @NonNull
  public final TextView tvTimeText;

  /**
   * Only bind calls this, after all twelve views have been found, so no field is ever null.
   */
  private ItemHistoryTransactionBinding(@NonNull BLConstraintLayout rootView,
      @NonNull TextView tvAmount, @NonNull TextView tvAmountText,
      @NonNull BLTextView tvCommunityType, @NonNull TextView tvFee, @NonNull TextView tvFeeText,
      @NonNull TextView tvMarket, @NonNull TextView tvPrice, @NonNull TextView tvPriceText,
      @NonNull TextView tvQuantity, @NonNull TextView tvQuantityText, @NonNull TextView tvTime,
      @NonNull TextView tvTimeText) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvAmountText = tvAmountText;
    this.tvCommunityType = tvCommunityType;
    this.tvFee = tvFee;
    this.tvFeeText = tvFeeText;
    this.tvMarket = tvMarket;
    this.tvPrice = tvPrice;
    this.tvPriceText = tvPriceText;
    this.tvQuantity = tvQuantity;
    this.tvQuantityText = tvQuantityText;
    this.tvTime = tvTime;
    this.tvTimeText = tvTimeText;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates ItemHistoryTransactionBinding by specified list item layout id.
   * @param inflater The View inflater used to instantiate the main root view of the Binding object.
   * @return The binding object.
   */
  @NonNull
  public static ItemHistoryTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates ItemHistoryTransactionBinding by specified list item layout id.
   * @param inflater The View inflater used to instantiate the main root view of the Binding object.
   * @param parent The parent view group where the root view will be added.
   * @param attachToParent Whether the inflated main root view should be attached to the parent view group.
   * @return The binding object.
   */
  @NonNull
  public static ItemHistoryTransactionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root rather than the
    // parent, which bind needs. A given parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_history_transaction, parent, false);
    // Passing true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views bound by this binding object.
   * @param rootView The root view.
   * @return An instance of ItemHistoryTransactionBinding.
   */
  @NonNull
  public static ItemHistoryTransactionBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id that was not found.
    int id;
    // Lookups run in this order: tv_amount, tv_amount_text, tv_community_type, tv_fee,
    // tv_fee_text, tv_market, tv_price, tv_price_text, tv_quantity, tv_quantity_text, tv_time,
    // tv_time_text. The id is set before each one, so if two views are absent, only the earlier
    // one is reported.
    missingId: {
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_text;
      TextView tvAmountText = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountText == null) {
        break missingId;
      }

      id = R.id.tv_community_type;
      // tv_community_type must be a BLTextView. A view of another type fails with
      // ClassCastException at this assignment, not through the missing-id path.
      BLTextView tvCommunityType = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityType == null) {
        break missingId;
      }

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

      id = R.id.tv_market;
      TextView tvMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvMarket == null) {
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

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_quantity_text;
      TextView tvQuantityText = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityText == null) {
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

      // The root must itself be a BLConstraintLayout, or this cast throws ClassCastException.
      return new ItemHistoryTransactionBinding((BLConstraintLayout) rootView, tvAmount,
          tvAmountText, tvCommunityType, tvFee, tvFeeText, tvMarket, tvPrice, tvPriceText,
          tvQuantity, tvQuantityText, tvTime, tvTimeText);
    }
    // getResourceName turns the last attempted id into its package:type/name form. With tv_fee
    // missing, the message names tv_fee, and no later views are searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
