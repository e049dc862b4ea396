/*
 * Gives typed access to the twenty-one named children of the activity_buy layout: two EditTexts,
 * an ImageView, a BLLinearLayout, two BLRelativeLayouts, a RecyclerView, a plain View, two
 * BLTextViews and eleven TextViews, under a BLRelativeLayout root. Inflation always funnels into
 * bind, which looks the children up one by one in a fixed order. It stops at the first that is
 * absent and throws a NullPointerException naming it; otherwise it passes all of them with the
 * root to the private constructor. A returned binding therefore never has a null field.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class ActivityBuyBinding implements ViewBinding {
  /**
   * Typed as BLRelativeLayout, the same class as rlAmount and rlQuantity; bind casts the incoming
   * root to it, so a root of another class throws ClassCastException there.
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
  public final BLLinearLayout llBottom;

  @NonNull
  public final BLRelativeLayout rlAmount;

  @NonNull
  public final BLRelativeLayout rlQuantity;

  @NonNull
  public final RecyclerView rvPay;

  @NonNull
  public final View top;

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
   * Private and reached only from bind, which supplies twenty-two non-null views; the parameter
   * order here must match the argument order used there.
   */
  private ActivityBuyBinding(@NonNull BLRelativeLayout rootView, @NonNull EditText etAmount,
      @NonNull EditText etQuantity, @NonNull ImageView ivIcon, @NonNull BLLinearLayout llBottom,
      @NonNull BLRelativeLayout rlAmount, @NonNull BLRelativeLayout rlQuantity,
      @NonNull RecyclerView rvPay, @NonNull View top, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountTotal, @NonNull BLTextView tvCancel, @NonNull TextView tvCoinName,
      @NonNull BLTextView tvConfirm, @NonNull TextView tvHold, @NonNull TextView tvLimit,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceText, @NonNull TextView tvQuantity,
      @NonNull TextView tvQuantityTotal, @NonNull TextView tvType, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.etAmount = etAmount;
    this.etQuantity = etQuantity;
    this.ivIcon = ivIcon;
    this.llBottom = llBottom;
    this.rlAmount = rlAmount;
    this.rlQuantity = rlQuantity;
    this.rvPay = rvPay;
    this.top = top;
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

  /**
   * getRoot narrows the ViewBinding return type to BLRelativeLayout, so callers get the root's
   * class without a cast.
   */
  @Override
  @NonNull
  public BLRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the root carries no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs layout params; attach is kept false so the call returns
    // the layout root, which is what bind must search. When attachToParent is true the root is
    // added by addView afterwards, and a null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Each break leaves the block with id still holding the failed lookup, which is why id is
    // declared outside the block and reassigned before every search.
    missingId: {
      // The order of these searches decides which id is reported when several are absent: with
      // both tv_limit and tv_unit missing, tv_limit is searched first and is the one named.
      id = R.id.et_amount;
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

      id = R.id.ll_bottom;
      BLLinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rl_amount;
      BLRelativeLayout rlAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlAmount == null) {
        break missingId;
      }

      id = R.id.rl_quantity;
      BLRelativeLayout rlQuantity = ViewBindings.findChildViewById(rootView, id);
      if (rlQuantity == null) {
        break missingId;
      }

      id = R.id.rv_pay;
      RecyclerView rvPay = ViewBindings.findChildViewById(rootView, id);
      if (rvPay == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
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

      // Eleven of these arguments are TextViews and two are BLTextViews, so swapping two of the
      // same type would compile and silently bind the wrong view; keep the order aligned with the
      // constructor.
      return new ActivityBuyBinding((BLRelativeLayout) rootView, etAmount, etQuantity, ivIcon,
          llBottom, rlAmount, rlQuantity, rvPay, top, tvAmount, tvAmountTotal, tvCancel, tvCoinName,
          tvConfirm, tvHold, tvLimit, tvPrice, tvPriceText, tvQuantity, tvQuantityTotal, tvType,
          tvUnit);
    }
    // getResourceName turns the integer id into a package:type/entry string, so a missing tv_unit,
    // checked last after twenty searches succeed, produces a message ending in id/tv_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
