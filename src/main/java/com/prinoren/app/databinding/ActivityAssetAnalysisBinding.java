/*
 * Binds the views of the activity_asset_analysis layout to typed, final fields so callers can
 * reach each chart, progress bar, tab layout and text view without their own findViewById calls.
 * Callers either inflate the layout through one of the two inflate methods, which end in bind, or
 * hand an already inflated root straight to bind. bind looks up every required child by resource
 * id, in the same order as the fields are declared, and passes them to the private constructor,
 * which stores them once. If any child is absent, no binding is built and a NullPointerException
 * naming the first missing id is thrown instead.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.appbar.AppBarLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;
import com.prinoren.app.customView.LineChartInScroll;

/**
 * Holds 62 child view references plus the root; none can be reassigned after construction, so a
 * binding reflects exactly the view tree it was built from and must be rebuilt if that tree is
 * inflated again.
 */
public final class ActivityAssetAnalysisBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout because bind casts the root it receives to that class;
   * it is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Uses the MPAndroidChart BarChart type, so the layout element under this id must be that class
   * or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView ivEye;

  /**
   * Typed as the project's LineChartInScroll rather than a library chart class; the three
   * lineChart fields each need a view of that exact type or a subclass under their ids.
   */
  @NonNull
  public final LineChartInScroll lineChart1;

  @NonNull
  public final LineChartInScroll lineChart2;

  @NonNull
  public final LineChartInScroll lineChart3;

  /**
   * The ll fields use BLLinearLayout from the background library instead of a plain LinearLayout,
   * which matters to any code that reads or sets that library's attributes through these
   * references.
   */
  @NonNull
  public final BLLinearLayout llBarChart;

  @NonNull
  public final BLLinearLayout llLineChart1;

  @NonNull
  public final BLLinearLayout llLineChart2;

  @NonNull
  public final BLLinearLayout llLineChart3;

  @NonNull
  public final BLLinearLayout llPieChart;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final ProgressBar progressBarOther;

  /**
   * Typed as NestedScrollView, so callers can use its scroll listener and nested scrolling methods
   * without a cast.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Typed as DslTabLayout from the angcyo tablayout library, not a Material TabLayout, so tab
   * handling goes through that library's API.
   */
  @NonNull
  public final DslTabLayout tabLayout;

  /**
   * Declared as plain View, the widest type here, so any view class placed under this id satisfies
   * bind; callers that need more than View methods must cast it themselves.
   */
  @NonNull
  public final View top;

  @NonNull
  public final TextView tvAssetDistributionText;

  @NonNull
  public final TextView tvAssetTrendText;

  @NonNull
  public final TextView tvAssetTrendTotalAsset;

  @NonNull
  public final TextView tvBalance1;

  @NonNull
  public final TextView tvBalance2;

  @NonNull
  public final TextView tvBalance3;

  @NonNull
  public final TextView tvCoinName1;

  @NonNull
  public final TextView tvCoinName2;

  @NonNull
  public final TextView tvCoinName3;

  @NonNull
  public final TextView tvCurrentDayIncome;

  @NonNull
  public final TextView tvDailyIncomeText;

  /**
   * The four period and total tv fields typed BLTextView (tvNinetyDay, tvPieChartTotalAsset,
   * tvSevenDay, tvThirtyDay, tvToEarnCoin) differ from the plain TextView fields around them, so
   * swapping the layout element class for one of these ids changes what bind will accept.
   */
  @NonNull
  public final BLTextView tvNinetyDay;

  @NonNull
  public final TextView tvNinetyDayIncome;

  @NonNull
  public final TextView tvNinetyDayRate;

  @NonNull
  public final TextView tvOtherBalance;

  @NonNull
  public final TextView tvOtherProportion;

  @NonNull
  public final BLTextView tvPieChartTotalAsset;

  @NonNull
  public final TextView tvProportion1;

  @NonNull
  public final TextView tvProportion2;

  @NonNull
  public final TextView tvProportion3;

  @NonNull
  public final BLTextView tvSevenDay;

  @NonNull
  public final TextView tvSevenDayIncome;

  @NonNull
  public final TextView tvSevenDayRate;

  @NonNull
  public final BLTextView tvThirtyDay;

  @NonNull
  public final TextView tvThirtyDayIncome;

  @NonNull
  public final TextView tvThirtyDayRate;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTime3;

  @NonNull
  public final TextView tvTime4;

  @NonNull
  public final BLTextView tvToEarnCoin;

  @NonNull
  public final TextView tvTotalAsset;

  @NonNull
  public final TextView tvTotalAssetText;

  @NonNull
  public final TextView tvTotalIncome;

  @NonNull
  public final TextView tvTotalIncomeRateText;

  @NonNull
  public final TextView tvTotalIncomeText;

  @NonNull
  public final TextView tvTotalRate;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvYesterdayIncome;

  @NonNull
  public final TextView tvYesterdayIncomeText;

  @NonNull
  public final TextView tvYesterdayRate;

  /**
   * Private, so bind is the only way to get an instance; arguments are matched by position, and
   * since many share the TextView type, two swapped arguments of the same type would compile and
   * silently point fields at the wrong views.
   */
  private ActivityAssetAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull BarChart barChart,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull HeadView headView,
      @NonNull ImageView ivEye, @NonNull LineChartInScroll lineChart1,
      @NonNull LineChartInScroll lineChart2, @NonNull LineChartInScroll lineChart3,
      @NonNull BLLinearLayout llBarChart, @NonNull BLLinearLayout llLineChart1,
      @NonNull BLLinearLayout llLineChart2, @NonNull BLLinearLayout llLineChart3,
      @NonNull BLLinearLayout llPieChart, @NonNull PieChart pieChart,
      @NonNull ProgressBar progressBar1, @NonNull ProgressBar progressBar2,
      @NonNull ProgressBar progressBar3, @NonNull ProgressBar progressBarOther,
      @NonNull NestedScrollView scrollView, @NonNull DslTabLayout tabLayout, @NonNull View top,
      @NonNull TextView tvAssetDistributionText, @NonNull TextView tvAssetTrendText,
      @NonNull TextView tvAssetTrendTotalAsset, @NonNull TextView tvBalance1,
      @NonNull TextView tvBalance2, @NonNull TextView tvBalance3, @NonNull TextView tvCoinName1,
      @NonNull TextView tvCoinName2, @NonNull TextView tvCoinName3,
      @NonNull TextView tvCurrentDayIncome, @NonNull TextView tvDailyIncomeText,
      @NonNull BLTextView tvNinetyDay, @NonNull TextView tvNinetyDayIncome,
      @NonNull TextView tvNinetyDayRate, @NonNull TextView tvOtherBalance,
      @NonNull TextView tvOtherProportion, @NonNull BLTextView tvPieChartTotalAsset,
      @NonNull TextView tvProportion1, @NonNull TextView tvProportion2,
      @NonNull TextView tvProportion3, @NonNull BLTextView tvSevenDay,
      @NonNull TextView tvSevenDayIncome, @NonNull TextView tvSevenDayRate,
      @NonNull BLTextView tvThirtyDay, @NonNull TextView tvThirtyDayIncome,
      @NonNull TextView tvThirtyDayRate, @NonNull TextView tvTime1, @NonNull TextView tvTime2,
      @NonNull TextView tvTime3, @NonNull TextView tvTime4, @NonNull BLTextView tvToEarnCoin,
      @NonNull TextView tvTotalAsset, @NonNull TextView tvTotalAssetText,
      @NonNull TextView tvTotalIncome, @NonNull TextView tvTotalIncomeRateText,
      @NonNull TextView tvTotalIncomeText, @NonNull TextView tvTotalRate, @NonNull TextView tvUnit,
      @NonNull TextView tvYesterdayIncome, @NonNull TextView tvYesterdayIncomeText,
      @NonNull TextView tvYesterdayRate) {
    // Each field is assigned straight from its parameter with no checks, because bind has already
    // rejected every null before calling.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.barChart = barChart;
    this.coordinatorLayout = coordinatorLayout;
    this.headView = headView;
    this.ivEye = ivEye;
    this.lineChart1 = lineChart1;
    this.lineChart2 = lineChart2;
    this.lineChart3 = lineChart3;
    this.llBarChart = llBarChart;
    this.llLineChart1 = llLineChart1;
    this.llLineChart2 = llLineChart2;
    this.llLineChart3 = llLineChart3;
    this.llPieChart = llPieChart;
    this.pieChart = pieChart;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.progressBarOther = progressBarOther;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.top = top;
    this.tvAssetDistributionText = tvAssetDistributionText;
    this.tvAssetTrendText = tvAssetTrendText;
    this.tvAssetTrendTotalAsset = tvAssetTrendTotalAsset;
    this.tvBalance1 = tvBalance1;
    this.tvBalance2 = tvBalance2;
    this.tvBalance3 = tvBalance3;
    this.tvCoinName1 = tvCoinName1;
    this.tvCoinName2 = tvCoinName2;
    this.tvCoinName3 = tvCoinName3;
    this.tvCurrentDayIncome = tvCurrentDayIncome;
    this.tvDailyIncomeText = tvDailyIncomeText;
    this.tvNinetyDay = tvNinetyDay;
    this.tvNinetyDayIncome = tvNinetyDayIncome;
    this.tvNinetyDayRate = tvNinetyDayRate;
    this.tvOtherBalance = tvOtherBalance;
    this.tvOtherProportion = tvOtherProportion;
    this.tvPieChartTotalAsset = tvPieChartTotalAsset;
    this.tvProportion1 = tvProportion1;
    this.tvProportion2 = tvProportion2;
    this.tvProportion3 = tvProportion3;
    this.tvSevenDay = tvSevenDay;
    this.tvSevenDayIncome = tvSevenDayIncome;
    this.tvSevenDayRate = tvSevenDayRate;
    this.tvThirtyDay = tvThirtyDay;
    this.tvThirtyDayIncome = tvThirtyDayIncome;
    this.tvThirtyDayRate = tvThirtyDayRate;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTime3 = tvTime3;
    this.tvTime4 = tvTime4;
    this.tvToEarnCoin = tvToEarnCoin;
    this.tvTotalAsset = tvTotalAsset;
    this.tvTotalAssetText = tvTotalAssetText;
    this.tvTotalIncome = tvTotalIncome;
    this.tvTotalIncomeRateText = tvTotalIncomeRateText;
    this.tvTotalIncomeText = tvTotalIncomeText;
    this.tvTotalRate = tvTotalRate;
    this.tvUnit = tvUnit;
    this.tvYesterdayIncome = tvYesterdayIncome;
    this.tvYesterdayIncomeText = tvYesterdayIncomeText;
    this.tvYesterdayRate = tvYesterdayRate;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout through a covariant override, so
   * callers get the layout's root class without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object passed to bind, so setContentView(binding.getRoot()) shows exactly
    // the tree whose children the fields refer to.
    return rootView;
  }

  /**
   * Convenience form for activities that set the root as their content view: no parent is given,
   * so the root's own layout parameters from the XML are not applied by the inflater.
   */
  @NonNull
  public static ActivityAssetAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced to add the
   * root; with false, parent is only used by the inflater to build the root's layout parameters.
   */
  @NonNull
  public static ActivityAssetAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false here, so it returns the inflated root itself
    // rather than the parent; attaching through the inflater would instead return parent, and bind
    // would then be searching the wrong view.
    View root = inflater.inflate(R.layout.activity_asset_analysis, parent, false);
    // Attachment is done by hand after inflation, which keeps root as the layout's own top view
    // while still honouring the caller's request.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation succeeding does not guarantee a binding: bind can still throw if the XML lacks any
    // of the required ids.
    return bind(root);
  }

  /**
   * rootView must be the layout's top view and an instance of LinearLayout; the cast to
   * LinearLayout happens only after all 62 lookups succeed, so a wrong root class is reported by a
   * ClassCastException, while a missing child is reported first by the NullPointerException below.
   */
  @NonNull
  public static ActivityAssetAnalysisBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block.
    int id;
    // The labeled block lets each failed lookup leave through a single break while id, declared
    // outside it, keeps the value of the lookup that failed; the normal path never leaves the
    // block except by returning.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById returns null when no view with that id exists under rootView, and its
      // generic return type makes the assignment cast to the declared class, so a view of the
      // wrong class fails here with ClassCastException rather than reaching the null check.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        // Breaking here skips every later lookup; for example, if only tvTime3 were absent, the 49
        // lookups before it succeed, the 50th returns null, and the remaining 12 are never tried,
        // so only the first gap in the layout is ever reported.
        break missingId;
      }

      id = R.id.barChart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.headView;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.ivEye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.lineChart1;
      LineChartInScroll lineChart1 = ViewBindings.findChildViewById(rootView, id);
      if (lineChart1 == null) {
        break missingId;
      }

      id = R.id.lineChart2;
      LineChartInScroll lineChart2 = ViewBindings.findChildViewById(rootView, id);
      if (lineChart2 == null) {
        break missingId;
      }

      id = R.id.lineChart3;
      LineChartInScroll lineChart3 = ViewBindings.findChildViewById(rootView, id);
      if (lineChart3 == null) {
        break missingId;
      }

      id = R.id.llBarChart;
      BLLinearLayout llBarChart = ViewBindings.findChildViewById(rootView, id);
      if (llBarChart == null) {
        break missingId;
      }

      id = R.id.llLineChart1;
      BLLinearLayout llLineChart1 = ViewBindings.findChildViewById(rootView, id);
      if (llLineChart1 == null) {
        break missingId;
      }

      id = R.id.llLineChart2;
      BLLinearLayout llLineChart2 = ViewBindings.findChildViewById(rootView, id);
      if (llLineChart2 == null) {
        break missingId;
      }

      id = R.id.llLineChart3;
      BLLinearLayout llLineChart3 = ViewBindings.findChildViewById(rootView, id);
      if (llLineChart3 == null) {
        break missingId;
      }

      id = R.id.llPieChart;
      BLLinearLayout llPieChart = ViewBindings.findChildViewById(rootView, id);
      if (llPieChart == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.progressBarOther;
      ProgressBar progressBarOther = ViewBindings.findChildViewById(rootView, id);
      if (progressBarOther == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Accepted as any View, so this lookup can fail only when the id is absent, never because of
      // the element's class.
      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvAssetDistributionText;
      TextView tvAssetDistributionText = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetDistributionText == null) {
        break missingId;
      }

      id = R.id.tvAssetTrendText;
      TextView tvAssetTrendText = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetTrendText == null) {
        break missingId;
      }

      id = R.id.tvAssetTrendTotalAsset;
      TextView tvAssetTrendTotalAsset = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetTrendTotalAsset == null) {
        break missingId;
      }

      id = R.id.tvBalance1;
      TextView tvBalance1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance1 == null) {
        break missingId;
      }

      id = R.id.tvBalance2;
      TextView tvBalance2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance2 == null) {
        break missingId;
      }

      id = R.id.tvBalance3;
      TextView tvBalance3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance3 == null) {
        break missingId;
      }

      id = R.id.tvCoinName1;
      TextView tvCoinName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName1 == null) {
        break missingId;
      }

      id = R.id.tvCoinName2;
      TextView tvCoinName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName2 == null) {
        break missingId;
      }

      id = R.id.tvCoinName3;
      TextView tvCoinName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName3 == null) {
        break missingId;
      }

      id = R.id.tvCurrentDayIncome;
      TextView tvCurrentDayIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDayIncome == null) {
        break missingId;
      }

      id = R.id.tvDailyIncomeText;
      TextView tvDailyIncomeText = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyIncomeText == null) {
        break missingId;
      }

      // Expects BLTextView; a plain TextView placed under this id would satisfy the layout but
      // throw ClassCastException at this assignment.
      id = R.id.tvNinetyDay;
      BLTextView tvNinetyDay = ViewBindings.findChildViewById(rootView, id);
      if (tvNinetyDay == null) {
        break missingId;
      }

      id = R.id.tvNinetyDayIncome;
      TextView tvNinetyDayIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvNinetyDayIncome == null) {
        break missingId;
      }

      id = R.id.tvNinetyDayRate;
      TextView tvNinetyDayRate = ViewBindings.findChildViewById(rootView, id);
      if (tvNinetyDayRate == null) {
        break missingId;
      }

      id = R.id.tvOtherBalance;
      TextView tvOtherBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherBalance == null) {
        break missingId;
      }

      id = R.id.tvOtherProportion;
      TextView tvOtherProportion = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherProportion == null) {
        break missingId;
      }

      id = R.id.tvPieChartTotalAsset;
      BLTextView tvPieChartTotalAsset = ViewBindings.findChildViewById(rootView, id);
      if (tvPieChartTotalAsset == null) {
        break missingId;
      }

      id = R.id.tvProportion1;
      TextView tvProportion1 = ViewBindings.findChildViewById(rootView, id);
      if (tvProportion1 == null) {
        break missingId;
      }

      id = R.id.tvProportion2;
      TextView tvProportion2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProportion2 == null) {
        break missingId;
      }

      id = R.id.tvProportion3;
      TextView tvProportion3 = ViewBindings.findChildViewById(rootView, id);
      if (tvProportion3 == null) {
        break missingId;
      }

      id = R.id.tvSevenDay;
      BLTextView tvSevenDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSevenDay == null) {
        break missingId;
      }

      id = R.id.tvSevenDayIncome;
      TextView tvSevenDayIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvSevenDayIncome == null) {
        break missingId;
      }

      id = R.id.tvSevenDayRate;
      TextView tvSevenDayRate = ViewBindings.findChildViewById(rootView, id);
      if (tvSevenDayRate == null) {
        break missingId;
      }

      id = R.id.tvThirtyDay;
      BLTextView tvThirtyDay = ViewBindings.findChildViewById(rootView, id);
      if (tvThirtyDay == null) {
        break missingId;
      }

      id = R.id.tvThirtyDayIncome;
      TextView tvThirtyDayIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvThirtyDayIncome == null) {
        break missingId;
      }

      id = R.id.tvThirtyDayRate;
      TextView tvThirtyDayRate = ViewBindings.findChildViewById(rootView, id);
      if (tvThirtyDayRate == null) {
        break missingId;
      }

      id = R.id.tvTime1;
      TextView tvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tvTime2;
      TextView tvTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tvTime3;
      TextView tvTime3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime3 == null) {
        break missingId;
      }

      id = R.id.tvTime4;
      TextView tvTime4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime4 == null) {
        break missingId;
      }

      id = R.id.tvToEarnCoin;
      BLTextView tvToEarnCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvToEarnCoin == null) {
        break missingId;
      }

      id = R.id.tvTotalAsset;
      TextView tvTotalAsset = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAsset == null) {
        break missingId;
      }

      id = R.id.tvTotalAssetText;
      TextView tvTotalAssetText = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAssetText == null) {
        break missingId;
      }

      id = R.id.tvTotalIncome;
      TextView tvTotalIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalIncome == null) {
        break missingId;
      }

      id = R.id.tvTotalIncomeRateText;
      TextView tvTotalIncomeRateText = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalIncomeRateText == null) {
        break missingId;
      }

      id = R.id.tvTotalIncomeText;
      TextView tvTotalIncomeText = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalIncomeText == null) {
        break missingId;
      }

      id = R.id.tvTotalRate;
      TextView tvTotalRate = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRate == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvYesterdayIncome;
      TextView tvYesterdayIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterdayIncome == null) {
        break missingId;
      }

      id = R.id.tvYesterdayIncomeText;
      TextView tvYesterdayIncomeText = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterdayIncomeText == null) {
        break missingId;
      }

      // Last of the 62 required lookups; reaching the return below means every field will be
      // non-null, matching the @NonNull annotations on them.
      id = R.id.tvYesterdayRate;
      TextView tvYesterdayRate = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterdayRate == null) {
        break missingId;
      }

      // The root cast is the only unchecked step in the success path; the argument order must stay
      // aligned with the constructor's parameter list, which follows the field declaration order.
      return new ActivityAssetAnalysisBinding((LinearLayout) rootView, appBarLayout, barChart,
          coordinatorLayout, headView, ivEye, lineChart1, lineChart2, lineChart3, llBarChart,
          llLineChart1, llLineChart2, llLineChart3, llPieChart, pieChart, progressBar1,
          progressBar2, progressBar3, progressBarOther, scrollView, tabLayout, top,
          tvAssetDistributionText, tvAssetTrendText, tvAssetTrendTotalAsset, tvBalance1, tvBalance2,
          tvBalance3, tvCoinName1, tvCoinName2, tvCoinName3, tvCurrentDayIncome, tvDailyIncomeText,
          tvNinetyDay, tvNinetyDayIncome, tvNinetyDayRate, tvOtherBalance, tvOtherProportion,
          tvPieChartTotalAsset, tvProportion1, tvProportion2, tvProportion3, tvSevenDay,
          tvSevenDayIncome, tvSevenDayRate, tvThirtyDay, tvThirtyDayIncome, tvThirtyDayRate,
          tvTime1, tvTime2, tvTime3, tvTime4, tvToEarnCoin, tvTotalAsset, tvTotalAssetText,
          tvTotalIncome, tvTotalIncomeRateText, tvTotalIncomeText, tvTotalRate, tvUnit,
          tvYesterdayIncome, tvYesterdayIncomeText, tvYesterdayRate);
    }
    // Reached only through a break, so id is the first required view not found, in the lookup
    // order above. getResourceName gives the full "package:type/entry" form, for example
    // "com.prinoren.app:id/tvUnit".
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException as the failure type, so bind never returns null; callers get
    // either a fully populated binding or this exception with the resource name of the first
    // missing view appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
