/*
 * Connects the activity_contract_entrust_detail layout to typed view references. inflate builds
 * the view tree and passes its root to bind, which finds thirteen required views by id. bind hands
 * them, with the LinearLayout root, to the private constructor. The views are a HeadView from the
 * app's customView package, a RecyclerView, a plain top View and ten TextViews, all exposed as
 * final fields. bind is the only path to the constructor and throws NullPointerException naming
 * the first id it cannot find, so every field of a built instance is non-null.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityContractEntrustDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvContract;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPnl;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvRatio;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUpdate;

  /**
   * Private so that bind, after checking each view, is the only way to fill these fields. The
   * parameter order must match bind's constructor call: ten parameters share the TextView type, so
   * a swap would still compile.
   */
  private ActivityContractEntrustDetailBinding(@NonNull LinearLayout rootView,
      @NonNull HeadView headView, @NonNull RecyclerView rvDetail, @NonNull View top,
      @NonNull TextView tvContract, @NonNull TextView tvCreate, @NonNull TextView tvFee,
      @NonNull TextView tvOrderNo, @NonNull TextView tvPnl, @NonNull TextView tvPrice,
      @NonNull TextView tvQuantity, @NonNull TextView tvRatio, @NonNull TextView tvType,
      @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.headView = headView;
    this.rvDetail = rvDetail;
    this.top = top;
    this.tvContract = tvContract;
    this.tvCreate = tvCreate;
    this.tvFee = tvFee;
    this.tvOrderNo = tvOrderNo;
    this.tvPnl = tvPnl;
    this.tvPrice = tvPrice;
    this.tvQuantity = tvQuantity;
    this.tvRatio = tvRatio;
    this.tvType = tvType;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractEntrustDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractEntrustDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose. Passing parent still gives the root layout params from it,
    // while attaching via addView below lets inflate return the layout's root rather than parent,
    // which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_contract_entrust_detail, parent, false);
    // When this is true, parent must not be null, as addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractEntrustDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the id of the failed lookup is still in scope after a
    // break.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so with several views absent only
      // the earliest is named. For example, if head_view and tv_fee are both missing, head_view is
      // reported.
      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.rv_detail;
      RecyclerView rvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDetail == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_contract;
      TextView tvContract = ViewBindings.findChildViewById(rootView, id);
      if (tvContract == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_pnl;
      TextView tvPnl = ViewBindings.findChildViewById(rootView, id);
      if (tvPnl == null) {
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

      id = R.id.tv_ratio;
      TextView tvRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvRatio == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found; the cast expects the layout's root to be
      // a LinearLayout and throws ClassCastException otherwise.
      return new ActivityContractEntrustDetailBinding((LinearLayout) rootView, headView, rvDetail,
          top, tvContract, tvCreate, tvFee, tvOrderNo, tvPnl, tvPrice, tvQuantity, tvRatio, tvType,
          tvUpdate);
    }
    // getResourceName turns the int id into package:type/entry form, e.g.
    // com.prinoren.app:id/tv_fee.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
