/*
 * Turns the popup_close_position layout into one object whose fields point at its 24 required
 * child views (two EditText inputs, BL-styled containers and text views, a LinearLayout and plain
 * TextViews) plus the root itself. Callers get an instance only through inflate or bind. Inflate
 * builds the view tree and hands its root to bind. Bind finds each child by id and passes them all
 * to the private constructor. The references are final and are looked up once, so an instance
 * always reflects the single view tree it was built from. A layout lacking any listed id makes
 * bind throw instead of returning a partial binding.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class PopupClosePositionBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as the public field root, which bind takes from the
   * same cast of the view it receives.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final EditText etQuantity;

  @NonNull
  public final BLConstraintLayout price;

  @NonNull
  public final LinearLayout priceTypePopup;

  @NonNull
  public final BLConstraintLayout quantity;

  /**
   * Not found by id like the other fields. It is the bound root view itself, so it is identical to
   * what getRoot returns.
   */
  @NonNull
  public final BLConstraintLayout root;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvContract;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvMarkPrice;

  @NonNull
  public final TextView tvMarkPriceText;

  @NonNull
  public final TextView tvMarket;

  @NonNull
  public final TextView tvOpenPrice;

  @NonNull
  public final TextView tvOpenPriceText;

  @NonNull
  public final TextView tvPercent100;

  @NonNull
  public final TextView tvPercent25;

  @NonNull
  public final TextView tvPercent50;

  @NonNull
  public final TextView tvPercent75;

  @NonNull
  public final TextView tvPnl;

  @NonNull
  public final TextView tvPnlText;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvPriceCoin;

  @NonNull
  public final BLTextView tvPriceType;

  @NonNull
  public final TextView tvQuantityCoin;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way in is bind. By the time it runs every argument has already been
   * null-checked. It only stores the references.
   */
  private PopupClosePositionBinding(@NonNull BLConstraintLayout rootView,
      @NonNull EditText etPrice,
      @NonNull EditText etQuantity, @NonNull BLConstraintLayout price,
      @NonNull LinearLayout priceTypePopup, @NonNull BLConstraintLayout quantity,
      @NonNull BLConstraintLayout root, @NonNull BLTextView tvConfirm,
      @NonNull TextView tvContract, @NonNull TextView tvLimit, @NonNull TextView tvMarkPrice,
      @NonNull TextView tvMarkPriceText, @NonNull TextView tvMarket, @NonNull TextView tvOpenPrice,
      @NonNull TextView tvOpenPriceText, @NonNull TextView tvPercent100,
      @NonNull TextView tvPercent25, @NonNull TextView tvPercent50, @NonNull TextView tvPercent75,
      @NonNull TextView tvPnl, @NonNull TextView tvPnlText, @NonNull TextView tvPosition,
      @NonNull TextView tvPriceCoin, @NonNull BLTextView tvPriceType,
      @NonNull TextView tvQuantityCoin, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etPrice = etPrice;
    this.etQuantity = etQuantity;
    this.price = price;
    this.priceTypePopup = priceTypePopup;
    this.quantity = quantity;
    this.root = root;
    this.tvConfirm = tvConfirm;
    this.tvContract = tvContract;
    this.tvLimit = tvLimit;
    this.tvMarkPrice = tvMarkPrice;
    this.tvMarkPriceText = tvMarkPriceText;
    this.tvMarket = tvMarket;
    this.tvOpenPrice = tvOpenPrice;
    this.tvOpenPriceText = tvOpenPriceText;
    this.tvPercent100 = tvPercent100;
    this.tvPercent25 = tvPercent25;
    this.tvPercent50 = tvPercent50;
    this.tvPercent75 = tvPercent75;
    this.tvPnl = tvPnl;
    this.tvPnlText = tvPnlText;
    this.tvPosition = tvPosition;
    this.tvPriceCoin = tvPriceCoin;
    this.tvPriceType = tvPriceType;
    this.tvQuantityCoin = tvQuantityCoin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupClosePositionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root layout_ attributes are not turned into LayoutParams.
    // The returned view therefore has default params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupClosePositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always passes false to the inflater, even when attaching is wanted. With true,
    // LayoutInflater returns the parent rather than the inflated root, and bind would then search
    // and cast the wrong view. The parent is still passed so the root gets LayoutParams suited to
    // it.
    View root = inflater.inflate(R.layout.popup_close_position, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupClosePositionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block. At that point id still holds the id that
    // was not found. Falling through to the end of the block is therefore the single error path.
    missingId: {
      // The id is assigned before each lookup so that the break path knows which id failed.
      id = R.id.et_price;
      // findChildViewById searches the children of rootView and returns the generic type of the
      // target variable. If a view exists under this id but is not an EditText, the assignment
      // throws ClassCastException instead of reaching the missing-id path.
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.et_quantity;
      EditText etQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etQuantity == null) {
        break missingId;
      }

      id = R.id.price;
      BLConstraintLayout price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_type_popup;
      LinearLayout priceTypePopup = ViewBindings.findChildViewById(rootView, id);
      if (priceTypePopup == null) {
        break missingId;
      }

      id = R.id.quantity;
      BLConstraintLayout quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the layout's root is a BLConstraintLayout. Here
      // it happens before the remaining lookups, so a wrong root type fails even if later ids are
      // missing.
      BLConstraintLayout root = (BLConstraintLayout) rootView;

      id = R.id.tv_confirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_contract;
      TextView tvContract = ViewBindings.findChildViewById(rootView, id);
      if (tvContract == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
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

      id = R.id.tv_market;
      TextView tvMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvMarket == null) {
        break missingId;
      }

      id = R.id.tv_open_price;
      TextView tvOpenPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPrice == null) {
        break missingId;
      }

      id = R.id.tv_open_price_text;
      TextView tvOpenPriceText = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPriceText == null) {
        break missingId;
      }

      id = R.id.tv_percent100;
      TextView tvPercent100 = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent100 == null) {
        break missingId;
      }

      id = R.id.tv_percent25;
      TextView tvPercent25 = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent25 == null) {
        break missingId;
      }

      id = R.id.tv_percent50;
      TextView tvPercent50 = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent50 == null) {
        break missingId;
      }

      id = R.id.tv_percent75;
      TextView tvPercent75 = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent75 == null) {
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

      id = R.id.tv_price_coin;
      TextView tvPriceCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceCoin == null) {
        break missingId;
      }

      id = R.id.tv_price_type;
      BLTextView tvPriceType = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceType == null) {
        break missingId;
      }

      id = R.id.tv_quantity_coin;
      TextView tvQuantityCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityCoin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned non-null. The rootView cast repeats the earlier
      // one on the same object.
      return new PopupClosePositionBinding((BLConstraintLayout) rootView, etPrice,
          etQuantity, price, priceTypePopup, quantity, root, tvConfirm, tvContract, tvLimit,
          tvMarkPrice, tvMarkPriceText, tvMarket, tvOpenPrice, tvOpenPriceText, tvPercent100,
          tvPercent25, tvPercent50, tvPercent75, tvPnl, tvPnlText, tvPosition, tvPriceCoin,
          tvPriceType, tvQuantityCoin, tvTitle);
    }
    // Lookups run in source order and stop at the first miss. For example, if both et_quantity and
    // tv_title are absent, only et_quantity is named. getResourceName gives the full
    // package:type/entry name for the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
