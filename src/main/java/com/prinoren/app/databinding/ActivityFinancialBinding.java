/*
 * Ties the views of the financial layout to typed fields: seventeen children under a LinearLayout
 * root. inflate creates the tree from the layout resource, optionally adds it to a parent, and
 * passes the root to bind. bind fetches every child by id in a fixed order and builds the object
 * only once all of them are present. A caller may also call bind directly on a tree it inflated
 * itself, as long as that tree has the same ids and view classes.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prinoren.app.R;

public final class ActivityFinancialBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns the same object typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout dataLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFinanceData;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvLevel;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvHigh;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvIncomeText;

  @NonNull
  public final TextView tvLow;

  @NonNull
  public final TextView tvMedium;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvSelectYibi;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeText;

  /**
   * Private, so every instance comes from bind after all seventeen views were found non-null; the
   * constructor itself checks nothing.
   */
  private ActivityFinancialBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout dataLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivFinanceData, @NonNull ImageView ivShare,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvLevel,
      @NonNull RecyclerView rvProduct, @NonNull View top, @NonNull TextView tvHigh,
      @NonNull TextView tvIncome, @NonNull TextView tvIncomeText, @NonNull TextView tvLow,
      @NonNull TextView tvMedium, @NonNull TextView tvPosition, @NonNull TextView tvSelectYibi,
      @NonNull TextView tvTime, @NonNull TextView tvTimeText) {
    this.rootView = rootView;
    this.dataLayout = dataLayout;
    this.ivBack = ivBack;
    this.ivFinanceData = ivFinanceData;
    this.ivShare = ivShare;
    this.refreshLayout = refreshLayout;
    this.rvLevel = rvLevel;
    this.rvProduct = rvProduct;
    this.top = top;
    this.tvHigh = tvHigh;
    this.tvIncome = tvIncome;
    this.tvIncomeText = tvIncomeText;
    this.tvLow = tvLow;
    this.tvMedium = tvMedium;
    this.tvPosition = tvPosition;
    this.tvSelectYibi = tvSelectYibi;
    this.tvTime = tvTime;
    this.tvTimeText = tvTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinancialBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. With a null parent, the layout_
    // attributes on the layout's root element are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinancialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled separately below, so the view returned here is always the layout's own
    // root, never the parent. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_financial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinancialBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // A break from any check below jumps past the return to the throw, with id holding the failing
    // lookup's id. If both data_layout and tv_time_text were absent, only data_layout would be
    // reported, because checking stops at the first failure.
    missingId: {
      id = R.id.data_layout;
      // findChildViewById is generic, so the declared type of each local decides the cast. A view
      // with this id but of another class throws ClassCastException at this assignment instead of
      // yielding null.
      ConstraintLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_finance_data;
      ImageView ivFinanceData = ViewBindings.findChildViewById(rootView, id);
      if (ivFinanceData == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_level;
      RecyclerView rvLevel = ViewBindings.findChildViewById(rootView, id);
      if (rvLevel == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.top;
      // Looked up as a plain View, so any view class with this id is accepted. The search is
      // limited to rootView, so the same R.id.top used by other layouts does not clash.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_high;
      TextView tvHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvHigh == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_income_text;
      TextView tvIncomeText = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeText == null) {
        break missingId;
      }

      id = R.id.tv_low;
      TextView tvLow = ViewBindings.findChildViewById(rootView, id);
      if (tvLow == null) {
        break missingId;
      }

      id = R.id.tv_medium;
      TextView tvMedium = ViewBindings.findChildViewById(rootView, id);
      if (tvMedium == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_select_yibi;
      TextView tvSelectYibi = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectYibi == null) {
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

      // The root is cast to LinearLayout, which getRoot relies on; any other root class throws
      // ClassCastException here.
      return new ActivityFinancialBinding((LinearLayout) rootView, dataLayout, ivBack,
          ivFinanceData, ivShare, refreshLayout, rvLevel, rvProduct, top, tvHigh, tvIncome,
          tvIncomeText, tvLow, tvMedium, tvPosition, tvSelectYibi, tvTime, tvTimeText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message, and the NullPointerException propagates out of bind
    // and out of either inflate that called it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
