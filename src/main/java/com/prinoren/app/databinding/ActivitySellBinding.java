/*
 * Binds the activity_sell layout, whose root is a BLRelativeLayout, to an object that holds
 * twenty-one of its child views as final fields. The inflate overloads produce the view tree and
 * pass it to bind. bind finds each child by id, assigning it into a variable of the field's type,
 * and builds the object only once all twenty-one are found. Callers read the fields directly and
 * use getRoot for the root view.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class ActivitySellBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * BLRelativeLayout, so callers get the root's own class without casting.
   */
  @NonNull
  private final BLRelativeLayout rootView;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etQuantity;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPayIcon;

  @NonNull
  public final BLLinearLayout llBottom;

  @NonNull
  public final LinearLayout llPayment;

  /**
   * Typed as plain View, so bind accepts a view of any class under the top id.
   */
  @NonNull
  public final View top;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountTotal;

  @NonNull
  public final BLTextView tvCancel;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvHold;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceText;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvQuantityTotal;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUnit;

  /**
   * Twelve parameters share the TextView type and two share BLTextView, so swapping two of them in
   * bind's call would still compile and silently mismatch views; the argument order there must
   * follow this list.
   */
  private ActivitySellBinding(@NonNull BLRelativeLayout rootView, @NonNull EditText etAmount,
      @NonNull EditText etQuantity, @NonNull ImageView ivIcon, @NonNull ImageView ivPayIcon,
      @NonNull BLLinearLayout llBottom, @NonNull LinearLayout llPayment, @NonNull View top,
      @NonNull TextView tvAccount, @NonNull TextView tvAmount, @NonNull TextView tvAmountTotal,
      @NonNull BLTextView tvCancel, @NonNull TextView tvCoinName, @NonNull BLTextView tvConfirm,
      @NonNull TextView tvHold, @NonNull TextView tvLimit, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceText, @NonNull TextView tvQuantity, @NonNull TextView tvQuantityTotal,
      @NonNull TextView tvType, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.etAmount = etAmount;
    this.etQuantity = etQuantity;
    this.ivIcon = ivIcon;
    this.ivPayIcon = ivPayIcon;
    this.llBottom = llBottom;
    this.llPayment = llPayment;
    this.top = top;
    this.tvAccount = tvAccount;
    this.tvAmount = tvAmount;
    this.tvAmountTotal = tvAmountTotal;
    this.tvCancel = tvCancel;
    this.tvCoinName = tvCoinName;
    this.tvConfirm = tvConfirm;
    this.tvHold = tvHold;
    this.tvLimit = tvLimit;
    this.tvPrice = tvPrice;
    this.tvPriceText = tvPriceText;
    this.tvQuantity = tvQuantity;
    this.tvQuantityTotal = tvQuantityTotal;
    this.tvType = tvType;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public BLRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySellBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach; the caller is then responsible
    // for adding getRoot to a container or window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false, because with true the inflater returns the parent rather
    // than the inflated root, and bind must receive the root.
    View root = inflater.inflate(R.layout.activity_sell, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySellBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_amount;
      // findChildViewById is generic, so its result is cast to EditText on assignment; a view of
      // an unrelated class under et_amount would throw ClassCastException here instead of taking
      // the missing-view path.
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_quantity;
      EditText etQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etQuantity == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_pay_icon;
      ImageView ivPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPayIcon == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      BLLinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_payment;
      LinearLayout llPayment = ViewBindings.findChildViewById(rootView, id);
      if (llPayment == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_total;
      TextView tvAmountTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTotal == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      BLTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_coin_name;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_hold;
      TextView tvHold = ViewBindings.findChildViewById(rootView, id);
      if (tvHold == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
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

      id = R.id.tv_quantity_total;
      TextView tvQuantityTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityTotal == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast of rootView to BLRelativeLayout comes only after every child lookup has
      // succeeded, so a root of another class that still has all children fails with
      // ClassCastException, not with the missing-view message.
      return new ActivitySellBinding((BLRelativeLayout) rootView, etAmount, etQuantity, ivIcon,
          ivPayIcon, llBottom, llPayment, top, tvAccount, tvAmount, tvAmountTotal, tvCancel,
          tvCoinName, tvConfirm, tvHold, tvLimit, tvPrice, tvPriceText, tvQuantity, tvQuantityTotal,
          tvType, tvUnit);
    }
    // Only the first absent id in check order is reported. For example, if tv_hold and tv_unit are
    // both absent, the message names tv_hold, and tv_unit shows up only after tv_hold is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
