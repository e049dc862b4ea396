/*
 * Holds typed references to the views of the activity_position_detail layout, so callers can reach
 * them without calling findViewById themselves. The inflate overloads build the view tree from
 * that layout and hand its root to bind. bind looks up all eleven required children by ID in a
 * fixed order and fails on the first one it cannot find. Only bind calls the private constructor,
 * so every instance carries non-null references, all taken from the one tree it was bound to.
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

import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityPositionDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed LinearLayout because bind casts the view it receives to that
   * type; callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBlack;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView ivIncomeWhite;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvActualIncome;

  @NonNull
  public final TextView tvActualRedeem;

  @NonNull
  public final TextView tvActualRedeemText;

  @NonNull
  public final TextView tvActualYearly;

  @NonNull
  public final TextView tvActualYearlyText;

  @NonNull
  public final TextView tvMonthIncome;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; the views are
   * stored without being checked again.
   */
  private ActivityPositionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBlack, @NonNull HeadView headView,
      @NonNull ImageView ivIncomeWhite, @NonNull RecyclerView rvDetail, @NonNull View top,
      @NonNull TextView tvActualIncome, @NonNull TextView tvActualRedeem,
      @NonNull TextView tvActualRedeemText, @NonNull TextView tvActualYearly,
      @NonNull TextView tvActualYearlyText, @NonNull TextView tvMonthIncome) {
    this.rootView = rootView;
    this.clBlack = clBlack;
    this.headView = headView;
    this.ivIncomeWhite = ivIncomeWhite;
    this.rvDetail = rvDetail;
    this.top = top;
    this.tvActualIncome = tvActualIncome;
    this.tvActualRedeem = tvActualRedeem;
    this.tvActualRedeemText = tvActualRedeemText;
    this.tvActualYearly = tvActualYearly;
    this.tvActualYearlyText = tvActualYearlyText;
    this.tvMonthIncome = tvMonthIncome;
  }

  /**
   * Returns the stored root itself, the top of the tree that holds every public field.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the new tree gets no layout parameters from a
   * parent and stays detached until the caller adds it.
   */
  @NonNull
  public static ActivityPositionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because it is then used to add the root.
   */
  @NonNull
  public static ActivityPositionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout parameters, and attaching is left to the next step,
    // so inflate returns the layout's own root rather than the parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.activity_position_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the cast in the constructor call fails with
   * ClassCastException after all lookups pass.
   */
  @NonNull
  public static ActivityPositionDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // A null lookup breaks out of this labelled block, which skips the constructor and leaves id
    // holding the missing view's ID.
    missingId: {
      // IDs are checked in alphabetical order, so when several views are absent the first in that
      // order is reported; for example, if tv_actual_redeem and tv_month_income are both missing,
      // the message names tv_actual_redeem.
      id = R.id.cl_black;
      ConstraintLayout clBlack = ViewBindings.findChildViewById(rootView, id);
      if (clBlack == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_income_white;
      ImageView ivIncomeWhite = ViewBindings.findChildViewById(rootView, id);
      if (ivIncomeWhite == null) {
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

      id = R.id.tv_actual_income;
      TextView tvActualIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvActualIncome == null) {
        break missingId;
      }

      id = R.id.tv_actual_redeem;
      TextView tvActualRedeem = ViewBindings.findChildViewById(rootView, id);
      if (tvActualRedeem == null) {
        break missingId;
      }

      id = R.id.tv_actual_redeem_text;
      TextView tvActualRedeemText = ViewBindings.findChildViewById(rootView, id);
      if (tvActualRedeemText == null) {
        break missingId;
      }

      id = R.id.tv_actual_yearly;
      TextView tvActualYearly = ViewBindings.findChildViewById(rootView, id);
      if (tvActualYearly == null) {
        break missingId;
      }

      id = R.id.tv_actual_yearly_text;
      TextView tvActualYearlyText = ViewBindings.findChildViewById(rootView, id);
      if (tvActualYearlyText == null) {
        break missingId;
      }

      id = R.id.tv_month_income;
      TextView tvMonthIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthIncome == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have found a view.
      return new ActivityPositionDetailBinding((LinearLayout) rootView, clBlack, headView,
          ivIncomeWhite, rvDetail, top, tvActualIncome, tvActualRedeem, tvActualRedeemText,
          tvActualYearly, tvActualYearlyText, tvMonthIncome);
    }
    // getResourceName gives the full name in the form package:id/entry, so the message ends with
    // text such as id/rv_detail.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never hold a binding with absent
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
