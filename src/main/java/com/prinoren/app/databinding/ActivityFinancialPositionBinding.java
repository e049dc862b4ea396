/*
 * Holds typed references to the child views of the activity_financial_position layout, so callers
 * reach them without their own id lookups. Instances come only from bind, either on an existing
 * view tree or through inflate, which builds the tree first and then passes its root to bind. bind
 * resolves eleven ids in a fixed order. It returns a binding whose fields are all non-null, or
 * throws naming the first id it could not find.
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

import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityFinancialPositionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvPosition;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvAsset;

  @NonNull
  public final BLTextView tvBuy;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private, so bind is the only way to build one, and every field is set from a lookup that
   * already passed its null check.
   */
  private ActivityFinancialPositionBinding(@NonNull LinearLayout rootView,
      @NonNull HeadView headView, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvPosition, @NonNull View top,
      @NonNull TextView tvAsset, @NonNull BLTextView tvBuy, @NonNull TextView tvEmpty,
      @NonNull TextView tvIncome, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.headView = headView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.refresh = refresh;
    this.rvPosition = rvPosition;
    this.top = top;
    this.tvAsset = tvAsset;
    this.tvBuy = tvBuy;
    this.tvEmpty = tvEmpty;
    this.tvIncome = tvIncome;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and stays unattached.
   */
  @NonNull
  public static ActivityFinancialPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinancialPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater.inflate would otherwise return the
    // parent instead of the layout root. A given parent still supplies layout parameters, and
    // attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.activity_financial_position, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinancialPositionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    // break missingId skips the return and lands on the throw below, with id still holding the
    // failed lookup, so lookups after the first missing view are never tried.
    missingId: {
      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_position;
      RecyclerView rvPosition = ViewBindings.findChildViewById(rootView, id);
      if (rvPosition == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_asset;
      TextView tvAsset = ViewBindings.findChildViewById(rootView, id);
      if (tvAsset == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      BLTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here even when all eleven views were found.
      return new ActivityFinancialPositionBinding((LinearLayout) rootView, headView, ivLeft,
          ivRight, refresh, rvPosition, top, tvAsset, tvBuy, tvEmpty, tvIncome, tvTotal);
    }
    // For example, if head_view through tv_asset are found but tv_buy is not, id equals
    // R.id.tv_buy and the message ends with the resource name of that id, in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
