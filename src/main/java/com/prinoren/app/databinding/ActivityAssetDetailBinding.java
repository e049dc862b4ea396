/*
 * Gives typed, null-checked access to the views of the activity_asset_detail layout. A caller
 * either inflates the layout through one of the inflate overloads or passes an already inflated
 * tree to bind. Both paths end in bind, which finds every required child by ID and hands them,
 * with the root, to the private constructor. The resulting object only holds references in final
 * fields set once. If any required child is absent, bind throws rather than returning a partly
 * filled object.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prinoren.app.R;
import com.prinoren.app.customView.DrawableTextView;
import com.prinoren.app.customView.HeadView;

public final class ActivityAssetDetailBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind stores the passed view here after casting it to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is a descendant of rootView that bind found by layout ID. None can be null,
   * because bind throws before the constructor runs if any lookup fails.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final BLConstraintLayout incomeLayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final DslTabLayout tabLayout;

  /**
   * Typed only as View, so callers need a cast for anything beyond plain View methods, and bind
   * accepts any view type under this ID.
   */
  @NonNull
  public final View top;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvAvailableText;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final BLTextView tvBuy;

  @NonNull
  public final TextView tvConvert;

  @NonNull
  public final TextView tvCostAmount;

  @NonNull
  public final TextView tvCostPrice;

  @NonNull
  public final TextView tvCostPriceText;

  /**
   * tvDeposit, tvFreezeText and tvWithdraw are DrawableTextView rather than TextView, so the views
   * under those IDs must be of that type for bind to succeed.
   */
  @NonNull
  public final DrawableTextView tvDeposit;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final BLTextView tvFinance;

  @NonNull
  public final TextView tvFreeze;

  @NonNull
  public final DrawableTextView tvFreezeText;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvIncomeRate;

  @NonNull
  public final TextView tvIncomeRateText;

  @NonNull
  public final TextView tvIncomeText;

  @NonNull
  public final TextView tvNewPrice;

  @NonNull
  public final BLTextView tvNinetyDay;

  @NonNull
  public final BLTextView tvSell;

  @NonNull
  public final BLTextView tvSevenDay;

  @NonNull
  public final TextView tvShortName;

  @NonNull
  public final BLTextView tvSpot;

  @NonNull
  public final BLTextView tvThirtyDay;

  @NonNull
  public final DrawableTextView tvWithdraw;

  @NonNull
  public final ViewPager2 vpRecord;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   * Many parameters share the type TextView or BLTextView, so a swapped argument in bind would
   * still compile; the call there must match this parameter order exactly.
   */
  private ActivityAssetDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull LineChart chart,
      @NonNull HeadView headView, @NonNull BLConstraintLayout incomeLayout,
      @NonNull ImageView ivIcon, @NonNull SmartRefreshLayout refresh, @NonNull DslTabLayout tabLayout,
      @NonNull View top, @NonNull TextView tvAvailable, @NonNull TextView tvAvailableText,
      @NonNull TextView tvBalance, @NonNull BLTextView tvBuy, @NonNull TextView tvConvert,
      @NonNull TextView tvCostAmount, @NonNull TextView tvCostPrice,
      @NonNull TextView tvCostPriceText, @NonNull DrawableTextView tvDeposit,
      @NonNull TextView tvDescription, @NonNull BLTextView tvFinance, @NonNull TextView tvFreeze,
      @NonNull DrawableTextView tvFreezeText, @NonNull TextView tvFullName,
      @NonNull TextView tvIncome, @NonNull TextView tvIncomeRate,
      @NonNull TextView tvIncomeRateText, @NonNull TextView tvIncomeText,
      @NonNull TextView tvNewPrice, @NonNull BLTextView tvNinetyDay, @NonNull BLTextView tvSell,
      @NonNull BLTextView tvSevenDay, @NonNull TextView tvShortName, @NonNull BLTextView tvSpot,
      @NonNull BLTextView tvThirtyDay, @NonNull DrawableTextView tvWithdraw,
      @NonNull ViewPager2 vpRecord) {
    // The binding keeps the same view objects that live in the tree, so updates made through these
    // fields act on the displayed views.
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.chart = chart;
    this.headView = headView;
    this.incomeLayout = incomeLayout;
    this.ivIcon = ivIcon;
    this.refresh = refresh;
    this.tabLayout = tabLayout;
    this.top = top;
    this.tvAvailable = tvAvailable;
    this.tvAvailableText = tvAvailableText;
    this.tvBalance = tvBalance;
    this.tvBuy = tvBuy;
    this.tvConvert = tvConvert;
    this.tvCostAmount = tvCostAmount;
    this.tvCostPrice = tvCostPrice;
    this.tvCostPriceText = tvCostPriceText;
    this.tvDeposit = tvDeposit;
    this.tvDescription = tvDescription;
    this.tvFinance = tvFinance;
    this.tvFreeze = tvFreeze;
    this.tvFreezeText = tvFreezeText;
    this.tvFullName = tvFullName;
    this.tvIncome = tvIncome;
    this.tvIncomeRate = tvIncomeRate;
    this.tvIncomeRateText = tvIncomeRateText;
    this.tvIncomeText = tvIncomeText;
    this.tvNewPrice = tvNewPrice;
    this.tvNinetyDay = tvNinetyDay;
    this.tvSell = tvSell;
    this.tvSevenDay = tvSevenDay;
    this.tvShortName = tvShortName;
    this.tvSpot = tvSpot;
    this.tvThirtyDay = tvThirtyDay;
    this.tvWithdraw = tvWithdraw;
    this.vpRecord = vpRecord;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use the root's own
   * type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching: the root comes back detached and without layout
   * params derived from a parent, and the caller adds it where needed.
   */
  @NonNull
  public static ActivityAssetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // params. With true, the inflater would return the parent instead of the layout's root, and
    // bind would then search and cast the wrong view. Attaching is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.activity_asset_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads funnel into bind, so a layout lacking a required view fails the same
    // way as a tree bound directly.
    return bind(root);
  }

  /**
   * Binds an already inflated tree. rootView must itself be a ConstraintLayout, because the return
   * casts it, and must contain every required ID beneath it.
   */
  @NonNull
  public static ActivityAssetDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing breaks out
    // with its ID so it can be reported.
    int id;
    // Each step overwrites id before testing, so at a break id holds exactly the ID that failed.
    // Lookups run in the fixed order below and stop at the first miss, so only one missing view is
    // ever reported. For example, if tv_buy and vp_record are both absent, the block breaks at
    // tv_buy and vp_record is never checked.
    missingId: {
      id = R.id.bottom_layout;
      // findChildViewById is generic, so each typed assignment carries a cast. A view that has
      // this ID but a different type throws ClassCastException here instead of reaching the
      // missing-ID report.
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.income_layout;
      BLConstraintLayout incomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (incomeLayout == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Looked up as plain View, so unlike the typed lookups this one cannot fail a cast; only
      // absence stops it.
      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_available;
      TextView tvAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.tv_available_text;
      TextView tvAvailableText = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableText == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      BLTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_convert;
      TextView tvConvert = ViewBindings.findChildViewById(rootView, id);
      if (tvConvert == null) {
        break missingId;
      }

      id = R.id.tv_cost_amount;
      TextView tvCostAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCostAmount == null) {
        break missingId;
      }

      id = R.id.tv_cost_price;
      TextView tvCostPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCostPrice == null) {
        break missingId;
      }

      id = R.id.tv_cost_price_text;
      TextView tvCostPriceText = ViewBindings.findChildViewById(rootView, id);
      if (tvCostPriceText == null) {
        break missingId;
      }

      id = R.id.tv_deposit;
      DrawableTextView tvDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_finance;
      BLTextView tvFinance = ViewBindings.findChildViewById(rootView, id);
      if (tvFinance == null) {
        break missingId;
      }

      id = R.id.tv_freeze;
      TextView tvFreeze = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeze == null) {
        break missingId;
      }

      id = R.id.tv_freeze_text;
      DrawableTextView tvFreezeText = ViewBindings.findChildViewById(rootView, id);
      if (tvFreezeText == null) {
        break missingId;
      }

      id = R.id.tv_full_name;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_income_rate;
      TextView tvIncomeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeRate == null) {
        break missingId;
      }

      id = R.id.tv_income_rate_text;
      TextView tvIncomeRateText = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeRateText == null) {
        break missingId;
      }

      id = R.id.tv_income_text;
      TextView tvIncomeText = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeText == null) {
        break missingId;
      }

      id = R.id.tv_new_price;
      TextView tvNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPrice == null) {
        break missingId;
      }

      id = R.id.tv_ninety_day;
      BLTextView tvNinetyDay = ViewBindings.findChildViewById(rootView, id);
      if (tvNinetyDay == null) {
        break missingId;
      }

      id = R.id.tv_sell;
      BLTextView tvSell = ViewBindings.findChildViewById(rootView, id);
      if (tvSell == null) {
        break missingId;
      }

      id = R.id.tv_seven_day;
      BLTextView tvSevenDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSevenDay == null) {
        break missingId;
      }

      id = R.id.tv_short_name;
      TextView tvShortName = ViewBindings.findChildViewById(rootView, id);
      if (tvShortName == null) {
        break missingId;
      }

      id = R.id.tv_spot;
      BLTextView tvSpot = ViewBindings.findChildViewById(rootView, id);
      if (tvSpot == null) {
        break missingId;
      }

      id = R.id.tv_thirty_day;
      BLTextView tvThirtyDay = ViewBindings.findChildViewById(rootView, id);
      if (tvThirtyDay == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      DrawableTextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // Final lookup; getting past it means every required child exists with a matching type.
      id = R.id.vp_record;
      ViewPager2 vpRecord = ViewBindings.findChildViewById(rootView, id);
      if (vpRecord == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a ConstraintLayout. Arguments
      // mirror the constructor's parameters one for one.
      return new ActivityAssetDetailBinding((ConstraintLayout) rootView, bottomLayout, chart,
          headView, incomeLayout, ivIcon, refresh, tabLayout, top, tvAvailable, tvAvailableText,
          tvBalance, tvBuy, tvConvert, tvCostAmount, tvCostPrice, tvCostPriceText, tvDeposit,
          tvDescription, tvFinance, tvFreeze, tvFreezeText, tvFullName, tvIncome, tvIncomeRate,
          tvIncomeRateText, tvIncomeText, tvNewPrice, tvNinetyDay, tvSell, tvSevenDay, tvShortName,
          tvSpot, tvThirtyDay, tvWithdraw, vpRecord);
    }
    // Reached only by a break, since the labeled block otherwise ends in return. getResourceName
    // turns the stored numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need not catch it; it marks a layout that lacks a view this binding
    // requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
