/*
 * Wraps the activity_optional_transaction layout: a root LinearLayout and thirteen child views,
 * among them two RecyclerViews, a SmartRefreshLayout and a BLView. inflate builds the tree and
 * passes its root to bind. bind looks up each id in field order and constructs the binding only
 * when every view is present. Otherwise it throws a NullPointerException naming the first id it
 * could not find. Callers reach the views through public final fields that never change after
 * construction, and reach the whole tree through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prinoren.app.R;

/**
 * Each public field holds one view from the layout and is non-null, because bind creates an
 * instance only after all thirteen lookups have returned a view. rvAd and rvCoin share the
 * RecyclerView type but come from separate ids, rv_ad and rv_coin.
 */
public final class ActivityOptionalTransactionBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to LinearLayout, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final BLView orderDot;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvAd;

  @NonNull
  public final RecyclerView rvCoin;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvSell;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUnit;

  /**
   * The constructor is private, so bind is the only way to build an instance, and it passes only
   * views it has already checked.
   */
  private ActivityOptionalTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivFilter, @NonNull ImageView ivMenu,
      @NonNull ImageView ivOrder, @NonNull BLView orderDot, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rvAd, @NonNull RecyclerView rvCoin, @NonNull View top,
      @NonNull TextView tvBuy, @NonNull TextView tvSell, @NonNull TextView tvTip,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.ivMenu = ivMenu;
    this.ivOrder = ivOrder;
    this.orderDot = orderDot;
    this.refresh = refresh;
    this.rvAd = rvAd;
    this.rvCoin = rvCoin;
    this.top = top;
    this.tvBuy = tvBuy;
    this.tvSell = tvSell;
    this.tvTip = tvTip;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached
   * anywhere until the caller places it.
   */
  @NonNull
  public static ActivityOptionalTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * This always inflates with attachToRoot set to false, so the parent only shapes the layout
   * params. The method then calls parent.addView itself when attachToParent is true, so a null
   * parent with true fails there.
   */
  @NonNull
  public static ActivityOptionalTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_optional_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOptionalTransactionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The search runs in field order and stops at the first id that is absent, leaving id set to
    // it for the throw below. Example: if rv_ad and tv_buy are both gone, the message names rv_ad,
    // because rv_ad comes earlier in the order.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_order;
      ImageView ivOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivOrder == null) {
        break missingId;
      }

      id = R.id.order_dot;
      BLView orderDot = ViewBindings.findChildViewById(rootView, id);
      if (orderDot == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_ad;
      RecyclerView rvAd = ViewBindings.findChildViewById(rootView, id);
      if (rvAd == null) {
        break missingId;
      }

      id = R.id.rv_coin;
      RecyclerView rvCoin = ViewBindings.findChildViewById(rootView, id);
      if (rvCoin == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_sell;
      TextView tvSell = ViewBindings.findChildViewById(rootView, id);
      if (tvSell == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. rootView must be a LinearLayout, or this
      // cast throws ClassCastException instead of the missing-view error.
      return new ActivityOptionalTransactionBinding((LinearLayout) rootView, ivBack, ivFilter,
          ivMenu, ivOrder, orderDot, refresh, rvAd, rvCoin, top, tvBuy, tvSell, tvTip, tvUnit);
    }
    // The exception text carries the full resource name, for example
    // "com.prinoren.app:id/tv_unit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
