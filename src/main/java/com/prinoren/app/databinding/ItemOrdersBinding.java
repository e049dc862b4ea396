/*
 * Holds direct references to the views of the item_orders layout so callers can fill an order row
 * without repeated lookups. Both inflate overloads inflate the layout and then pass it to bind.
 * bind finds each required child by id and throws if any is missing; otherwise it hands the root
 * and every child to the private constructor. Every field is final and set once there, so a
 * binding always points at one fixed view tree, and getRoot returns that tree's top
 * BLRelativeLayout.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class ItemOrdersBinding implements ViewBinding {
  /**
   * Kept private; callers reach it only through getRoot, which returns it with its concrete
   * BLRelativeLayout type.
   */
  @NonNull
  private final BLRelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountText;

  @NonNull
  public final TextView tvCnName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEnName;

  @NonNull
  public final BLTextView tvLock;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvOtherName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceText;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvQuantityText;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so bind is the only way to build an instance, and every field has been found in the
   * tree before the object exists.
   */
  private ItemOrdersBinding(@NonNull BLRelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llData, @NonNull TextView tvAmount, @NonNull TextView tvAmountText,
      @NonNull TextView tvCnName, @NonNull TextView tvDate, @NonNull TextView tvEnName,
      @NonNull BLTextView tvLock, @NonNull TextView tvOrderType, @NonNull TextView tvOtherName,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceText, @NonNull TextView tvQuantity,
      @NonNull TextView tvQuantityText, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llData = llData;
    this.tvAmount = tvAmount;
    this.tvAmountText = tvAmountText;
    this.tvCnName = tvCnName;
    this.tvDate = tvDate;
    this.tvEnName = tvEnName;
    this.tvLock = tvLock;
    this.tvOrderType = tvOrderType;
    this.tvOtherName = tvOtherName;
    this.tvPrice = tvPrice;
    this.tvPriceText = tvPriceText;
    this.tvQuantity = tvQuantity;
    this.tvQuantityText = tvQuantityText;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public BLRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false, so parent only supplies LayoutParams; attaching, if
   * requested, is done afterwards by addView. When attachToParent is true, parent must be
   * non-null.
   */
  @NonNull
  public static ItemOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is looked up beneath rootView. A lookup that returns null leaves the block with id
   * still set to that child, so the exception names the first missing view in the order checked.
   * For example, if iv_icon and ll_data are found but tv_amount is absent, id is R.id.tv_amount
   * and the message ends with its resource name.
   */
  @NonNull
  public static ItemOrdersBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing breaks out with its id.
    int id;
    // The labeled block lets one shared failure path below handle every missing view; only the
    // return at its end skips that path.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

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

      id = R.id.tv_cn_name;
      TextView tvCnName = ViewBindings.findChildViewById(rootView, id);
      if (tvCnName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_en_name;
      TextView tvEnName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnName == null) {
        break missingId;
      }

      // tvLock is the one child typed as BLTextView; a view with this id of another type fails
      // this assignment with ClassCastException.
      id = R.id.tv_lock;
      BLTextView tvLock = ViewBindings.findChildViewById(rootView, id);
      if (tvLock == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_other_name;
      TextView tvOtherName = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherName == null) {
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

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a BLRelativeLayout; any other root type
      // throws ClassCastException here, after all child lookups have passed.
      return new ItemOrdersBinding((BLRelativeLayout) rootView, ivIcon, llData, tvAmount,
          tvAmountText, tvCnName, tvDate, tvEnName, tvLock, tvOrderType, tvOtherName, tvPrice,
          tvPriceText, tvQuantity, tvQuantityText, tvStatus);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
