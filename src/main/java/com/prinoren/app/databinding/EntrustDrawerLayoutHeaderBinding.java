/*
 * Gives typed access to a status row and eleven BLTextView labels in the
 * entrust_drawer_layout_header layout. inflate builds the tree, and bind resolves all twelve
 * children by id in the order the fields are declared, building the holder only after the last
 * lookup succeeds. A missing child stops the chain with a NullPointerException naming its id. The
 * root must be a LinearLayout, which getRoot returns as is.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class EntrustDrawerLayoutHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final BLTextView tvBeginDate;

  @NonNull
  public final BLTextView tvCancel;

  @NonNull
  public final BLTextView tvEndDate;

  @NonNull
  public final BLTextView tvFinish;

  @NonNull
  public final BLTextView tvLimitBuy;

  @NonNull
  public final BLTextView tvLimitSell;

  @NonNull
  public final BLTextView tvMarket;

  @NonNull
  public final BLTextView tvMarketBuy;

  @NonNull
  public final BLTextView tvMarketSell;

  @NonNull
  public final BLTextView tvStatusTotal;

  @NonNull
  public final BLTextView tvTypeTotal;

  /**
   * Private, so instances come only from bind, which ensures that none of the twelve references is
   * null.
   */
  private EntrustDrawerLayoutHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llStatus, @NonNull BLTextView tvBeginDate,
      @NonNull BLTextView tvCancel, @NonNull BLTextView tvEndDate, @NonNull BLTextView tvFinish,
      @NonNull BLTextView tvLimitBuy, @NonNull BLTextView tvLimitSell, @NonNull BLTextView tvMarket,
      @NonNull BLTextView tvMarketBuy, @NonNull BLTextView tvMarketSell,
      @NonNull BLTextView tvStatusTotal, @NonNull BLTextView tvTypeTotal) {
    this.rootView = rootView;
    this.llStatus = llStatus;
    this.tvBeginDate = tvBeginDate;
    this.tvCancel = tvCancel;
    this.tvEndDate = tvEndDate;
    this.tvFinish = tvFinish;
    this.tvLimitBuy = tvLimitBuy;
    this.tvLimitSell = tvLimitSell;
    this.tvMarket = tvMarket;
    this.tvMarketBuy = tvMarketBuy;
    this.tvMarketSell = tvMarketSell;
    this.tvStatusTotal = tvStatusTotal;
    this.tvTypeTotal = tvTypeTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EntrustDrawerLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the caller must place the returned
    // root into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EntrustDrawerLayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater with attach off lets it derive layout params for the root
    // while still returning the root itself. Attaching afterwards with addView keeps bind working
    // on the header's own tree. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.entrust_drawer_layout_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EntrustDrawerLayoutHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      // The check order matters only for the error message: if both tv_market and tv_type_total
      // were missing, the message would name tv_market, because it is looked up first and the
      // chain stops there.
      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.tv_begin_date;
      BLTextView tvBeginDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginDate == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      BLTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      BLTextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      BLTextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_limit_buy;
      BLTextView tvLimitBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitBuy == null) {
        break missingId;
      }

      id = R.id.tv_limit_sell;
      BLTextView tvLimitSell = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitSell == null) {
        break missingId;
      }

      id = R.id.tv_market;
      BLTextView tvMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvMarket == null) {
        break missingId;
      }

      id = R.id.tv_market_buy;
      BLTextView tvMarketBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketBuy == null) {
        break missingId;
      }

      id = R.id.tv_market_sell;
      BLTextView tvMarketSell = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketSell == null) {
        break missingId;
      }

      id = R.id.tv_status_total;
      BLTextView tvStatusTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTotal == null) {
        break missingId;
      }

      id = R.id.tv_type_total;
      BLTextView tvTypeTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTotal == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the cast throws ClassCastException if
      // the root is some other type.
      return new EntrustDrawerLayoutHeaderBinding((LinearLayout) rootView, llStatus, tvBeginDate,
          tvCancel, tvEndDate, tvFinish, tvLimitBuy, tvLimitSell, tvMarket, tvMarketBuy,
          tvMarketSell, tvStatusTotal, tvTypeTotal);
    }
    // id holds the lookup that broke out of the block, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
