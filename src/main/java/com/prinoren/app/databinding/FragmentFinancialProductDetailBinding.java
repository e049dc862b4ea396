/*
 * Binds the financial product detail layout, whose root is a ScrollView, to typed references for
 * its container, chart, list, text and divider views. Callers get an instance through inflate,
 * which inflates the layout and hands the root to bind, or through bind on a root that is already
 * inflated. bind looks up each child id in a fixed order and stops at the first one that is
 * absent, throwing with that id's resource name. When every id is found, bind passes all the views
 * to the private constructor, and the final fields then keep the same views for the binding's
 * lifetime.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.prinoren.app.R;

/**
 * The class is final and its constructor private, so an instance exists only after bind has found
 * every required view, and no field can be null once it is built.
 */
public final class FragmentFinancialProductDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout llContainer1;

  /**
   * The lookup in bind is generic, so the cast to PieChart happens when the result is assigned; a
   * view with id pieChart of another type throws ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RecyclerView rvAssetsType;

  @NonNull
  public final TextView tvAssetsType;

  @NonNull
  public final TextView tvAssetsTypeUpdateDate;

  /**
   * Field names follow the layout ids as bind shows: snake_case ids such as tv_copies become
   * camelCase fields like tvCopies, while ids already in camelCase such as tvOneYearRate keep
   * their name.
   */
  @NonNull
  public final TextView tvCopies;

  /**
   * The stem-plus-Text pairing repeats through the class, for example tv_fee with tv_fee_text and
   * tv_serving with tv_serving_text; the binding itself sets no text on either member of a pair.
   */
  @NonNull
  public final TextView tvCopiesText;

  @NonNull
  public final TextView tvDrawdown;

  @NonNull
  public final TextView tvDrawdownText;

  @NonNull
  public final TextView tvEffect;

  @NonNull
  public final TextView tvEffectText;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvFeeText;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvIncomeText;

  @NonNull
  public final TextView tvManagementFee;

  @NonNull
  public final TextView tvManagementFeeText;

  @NonNull
  public final TextView tvOneYearRate;

  @NonNull
  public final TextView tvOtherFee;

  @NonNull
  public final TextView tvOtherFeeText;

  @NonNull
  public final TextView tvPerformanceFee;

  @NonNull
  public final TextView tvPerformanceFeeText;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvProjectNameText;

  @NonNull
  public final TextView tvProjectType;

  @NonNull
  public final TextView tvProjectTypeText;

  @NonNull
  public final TextView tvRiskIndicator;

  @NonNull
  public final TextView tvRiskUpdateDate;

  @NonNull
  public final TextView tvServing;

  @NonNull
  public final TextView tvServingText;

  @NonNull
  public final TextView tvThreeYearRate;

  /**
   * view1 and view2 are typed only as View, so bind accepts any view class under those ids, and
   * callers need a cast to reach methods of a subtype.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private FragmentFinancialProductDetailBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout llContainer1, @NonNull PieChart pieChart,
      @NonNull RecyclerView rvAssetsType, @NonNull TextView tvAssetsType,
      @NonNull TextView tvAssetsTypeUpdateDate, @NonNull TextView tvCopies,
      @NonNull TextView tvCopiesText, @NonNull TextView tvDrawdown,
      @NonNull TextView tvDrawdownText, @NonNull TextView tvEffect,
      @NonNull TextView tvEffectText, @NonNull TextView tvFee, @NonNull TextView tvFeeText,
      @NonNull TextView tvIncome, @NonNull TextView tvIncomeText,
      @NonNull TextView tvManagementFee, @NonNull TextView tvManagementFeeText,
      @NonNull TextView tvOneYearRate, @NonNull TextView tvOtherFee,
      @NonNull TextView tvOtherFeeText, @NonNull TextView tvPerformanceFee,
      @NonNull TextView tvPerformanceFeeText, @NonNull TextView tvProjectName,
      @NonNull TextView tvProjectNameText, @NonNull TextView tvProjectType,
      @NonNull TextView tvProjectTypeText, @NonNull TextView tvRiskIndicator,
      @NonNull TextView tvRiskUpdateDate, @NonNull TextView tvServing,
      @NonNull TextView tvServingText, @NonNull TextView tvThreeYearRate, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.llContainer1 = llContainer1;
    this.pieChart = pieChart;
    this.rvAssetsType = rvAssetsType;
    this.tvAssetsType = tvAssetsType;
    this.tvAssetsTypeUpdateDate = tvAssetsTypeUpdateDate;
    this.tvCopies = tvCopies;
    this.tvCopiesText = tvCopiesText;
    this.tvDrawdown = tvDrawdown;
    this.tvDrawdownText = tvDrawdownText;
    this.tvEffect = tvEffect;
    this.tvEffectText = tvEffectText;
    this.tvFee = tvFee;
    this.tvFeeText = tvFeeText;
    this.tvIncome = tvIncome;
    this.tvIncomeText = tvIncomeText;
    this.tvManagementFee = tvManagementFee;
    this.tvManagementFeeText = tvManagementFeeText;
    this.tvOneYearRate = tvOneYearRate;
    this.tvOtherFee = tvOtherFee;
    this.tvOtherFeeText = tvOtherFeeText;
    this.tvPerformanceFee = tvPerformanceFee;
    this.tvPerformanceFeeText = tvPerformanceFeeText;
    this.tvProjectName = tvProjectName;
    this.tvProjectNameText = tvProjectNameText;
    this.tvProjectType = tvProjectType;
    this.tvProjectTypeText = tvProjectTypeText;
    this.tvRiskIndicator = tvRiskIndicator;
    this.tvRiskUpdateDate = tvRiskUpdateDate;
    this.tvServing = tvServing;
    this.tvServingText = tvServingText;
    this.tvThreeYearRate = tvThreeYearRate;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * Returns the same object that was passed to bind, typed as ScrollView so callers can use
   * scrolling methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container; it behaves the same as inflate(inflater, null, false).
   */
  @NonNull
  public static FragmentFinancialProductDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because it is then used to add the root;
   * when attachToParent is false, a null parent is accepted.
   */
  @NonNull
  public static FragmentFinancialProductDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given. The parent still supplies
    // the root's layout params, and because attaching is done separately below, bind always
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_financial_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks any required id, bind throws here, possibly after the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentFinancialProductDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error below.
    int id;
    // The labeled block stands in for nested ifs: the return at its end is reached only when all
    // lookups succeed, and breaking out of the block is the only way to reach the throw.
    missingId: {
      // id is overwritten before each lookup so that, on a break, it holds the id that failed;
      // assigning it after the lookup would report the wrong view.
      id = R.id.llContainer1;
      LinearLayout llContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (llContainer1 == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.rvAssetsType;
      RecyclerView rvAssetsType = ViewBindings.findChildViewById(rootView, id);
      if (rvAssetsType == null) {
        break missingId;
      }

      id = R.id.tvAssetsType;
      TextView tvAssetsType = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetsType == null) {
        break missingId;
      }

      id = R.id.tvAssetsTypeUpdateDate;
      TextView tvAssetsTypeUpdateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetsTypeUpdateDate == null) {
        break missingId;
      }

      // Only the first absent id is reported. For example, if tv_copies and tv_fee were both
      // missing, the message names tv_copies, and the tv_fee gap shows up only after tv_copies is
      // restored.
      id = R.id.tv_copies;
      TextView tvCopies = ViewBindings.findChildViewById(rootView, id);
      if (tvCopies == null) {
        break missingId;
      }

      id = R.id.tv_copies_text;
      TextView tvCopiesText = ViewBindings.findChildViewById(rootView, id);
      if (tvCopiesText == null) {
        break missingId;
      }

      id = R.id.tv_drawdown;
      TextView tvDrawdown = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawdown == null) {
        break missingId;
      }

      id = R.id.tv_drawdown_text;
      TextView tvDrawdownText = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawdownText == null) {
        break missingId;
      }

      id = R.id.tv_effect;
      TextView tvEffect = ViewBindings.findChildViewById(rootView, id);
      if (tvEffect == null) {
        break missingId;
      }

      id = R.id.tv_effect_text;
      TextView tvEffectText = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectText == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_fee_text;
      TextView tvFeeText = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeText == null) {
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

      id = R.id.tv_management_fee;
      TextView tvManagementFee = ViewBindings.findChildViewById(rootView, id);
      if (tvManagementFee == null) {
        break missingId;
      }

      id = R.id.tv_management_fee_text;
      TextView tvManagementFeeText = ViewBindings.findChildViewById(rootView, id);
      if (tvManagementFeeText == null) {
        break missingId;
      }

      id = R.id.tvOneYearRate;
      TextView tvOneYearRate = ViewBindings.findChildViewById(rootView, id);
      if (tvOneYearRate == null) {
        break missingId;
      }

      id = R.id.tv_other_fee;
      TextView tvOtherFee = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherFee == null) {
        break missingId;
      }

      id = R.id.tv_other_fee_text;
      TextView tvOtherFeeText = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherFeeText == null) {
        break missingId;
      }

      id = R.id.tv_performance_fee;
      TextView tvPerformanceFee = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanceFee == null) {
        break missingId;
      }

      id = R.id.tv_performance_fee_text;
      TextView tvPerformanceFeeText = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanceFeeText == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tv_project_name_text;
      TextView tvProjectNameText = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectNameText == null) {
        break missingId;
      }

      id = R.id.tv_project_type;
      TextView tvProjectType = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectType == null) {
        break missingId;
      }

      id = R.id.tv_project_type_text;
      TextView tvProjectTypeText = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectTypeText == null) {
        break missingId;
      }

      id = R.id.tvRiskIndicator;
      TextView tvRiskIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskIndicator == null) {
        break missingId;
      }

      id = R.id.tvRiskUpdateDate;
      TextView tvRiskUpdateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskUpdateDate == null) {
        break missingId;
      }

      id = R.id.tv_serving;
      TextView tvServing = ViewBindings.findChildViewById(rootView, id);
      if (tvServing == null) {
        break missingId;
      }

      id = R.id.tv_serving_text;
      TextView tvServingText = ViewBindings.findChildViewById(rootView, id);
      if (tvServingText == null) {
        break missingId;
      }

      id = R.id.tvThreeYearRate;
      TextView tvThreeYearRate = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeYearRate == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root is cast here without a check, so calling bind on a root that is not a ScrollView
      // throws ClassCastException even when every child was found.
      return new FragmentFinancialProductDetailBinding((ScrollView) rootView, llContainer1, pieChart,
          rvAssetsType, tvAssetsType, tvAssetsTypeUpdateDate, tvCopies, tvCopiesText, tvDrawdown,
          tvDrawdownText, tvEffect, tvEffectText, tvFee, tvFeeText, tvIncome, tvIncomeText,
          tvManagementFee, tvManagementFeeText, tvOneYearRate, tvOtherFee, tvOtherFeeText,
          tvPerformanceFee, tvPerformanceFeeText, tvProjectName, tvProjectNameText, tvProjectType,
          tvProjectTypeText, tvRiskIndicator, tvRiskUpdateDate, tvServing, tvServingText,
          tvThreeYearRate, view1, view2);
    }
    // Turns the numeric id into its full resource name (package, type and entry), so the message
    // names the view as the layout does.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled by an exception, never by a null return, so callers that must
    // tolerate an absent view have to catch it around inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
