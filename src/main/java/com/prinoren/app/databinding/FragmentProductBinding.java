/*
 * Binds the product fragment layout to a holder with two line charts, a radio group with four
 * period buttons, and four text views for dates and rates. inflate builds the view tree and hands
 * it to bind, which looks up all eleven children by ID in field order. The holder is built only
 * when every lookup succeeds; otherwise a NullPointerException names the first absent ID.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.prinoren.app.R;
import com.prinoren.app.customView.LineChartInScroll;

public final class FragmentProductBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final LineChartInScroll historyChart;

  @NonNull
  public final LineChartInScroll incomeChart;

  /**
   * bind checks the group and each of its four buttons by separate lookups from the root; nothing
   * here checks that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbOneYear;

  @NonNull
  public final RadioButton rbSixMonth;

  @NonNull
  public final RadioButton rbThreeMonth;

  @NonNull
  public final RadioButton rbThreeYear;

  @NonNull
  public final TextView tvHistoryDate;

  @NonNull
  public final TextView tvHistoryRate;

  @NonNull
  public final TextView tvIncomeDate;

  @NonNull
  public final TextView tvIncomeRate;

  /**
   * Stores the checked views; private so a holder can only be built by bind.
   */
  private FragmentProductBinding(@NonNull BLLinearLayout rootView,
      @NonNull LineChartInScroll historyChart, @NonNull LineChartInScroll incomeChart,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbOneYear,
      @NonNull RadioButton rbSixMonth, @NonNull RadioButton rbThreeMonth,
      @NonNull RadioButton rbThreeYear, @NonNull TextView tvHistoryDate,
      @NonNull TextView tvHistoryRate, @NonNull TextView tvIncomeDate,
      @NonNull TextView tvIncomeRate) {
    this.rootView = rootView;
    this.historyChart = historyChart;
    this.incomeChart = incomeChart;
    this.radioGroup = radioGroup;
    this.rbOneYear = rbOneYear;
    this.rbSixMonth = rbSixMonth;
    this.rbThreeMonth = rbThreeMonth;
    this.rbThreeYear = rbThreeYear;
    this.tvHistoryDate = tvHistoryDate;
    this.tvHistoryRate = tvHistoryRate;
    this.tvIncomeDate = tvIncomeDate;
    this.tvIncomeRate = tvIncomeRate;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent-derived layout parameters and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which bind
    // needs for the cast below. If attachToParent is true, the root is then added as the parent's
    // last child, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup the ID goes into id, and a null result breaks out of the block. For
    // example, if history_chart is found but income_chart is not, id holds R.id.income_chart when
    // the block exits, and the message names that ID.
    missingId: {
      id = R.id.history_chart;
      LineChartInScroll historyChart = ViewBindings.findChildViewById(rootView, id);
      if (historyChart == null) {
        break missingId;
      }

      id = R.id.income_chart;
      LineChartInScroll incomeChart = ViewBindings.findChildViewById(rootView, id);
      if (incomeChart == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_one_year;
      RadioButton rbOneYear = ViewBindings.findChildViewById(rootView, id);
      if (rbOneYear == null) {
        break missingId;
      }

      id = R.id.rb_six_month;
      RadioButton rbSixMonth = ViewBindings.findChildViewById(rootView, id);
      if (rbSixMonth == null) {
        break missingId;
      }

      id = R.id.rb_three_month;
      RadioButton rbThreeMonth = ViewBindings.findChildViewById(rootView, id);
      if (rbThreeMonth == null) {
        break missingId;
      }

      id = R.id.rb_three_year;
      RadioButton rbThreeYear = ViewBindings.findChildViewById(rootView, id);
      if (rbThreeYear == null) {
        break missingId;
      }

      id = R.id.tv_history_date;
      TextView tvHistoryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryDate == null) {
        break missingId;
      }

      id = R.id.tv_history_rate;
      TextView tvHistoryRate = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryRate == null) {
        break missingId;
      }

      id = R.id.tv_income_date;
      TextView tvIncomeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeDate == null) {
        break missingId;
      }

      id = R.id.tv_income_rate;
      TextView tvIncomeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeRate == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast requires the inflated root to be a BLLinearLayout.
      return new FragmentProductBinding((BLLinearLayout) rootView, historyChart, incomeChart,
          radioGroup, rbOneYear, rbSixMonth, rbThreeMonth, rbThreeYear, tvHistoryDate,
          tvHistoryRate, tvIncomeDate, tvIncomeRate);
    }
    // Runs only after a break. getResourceName gives the full name of the ID in id, which is
    // joined to the message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
