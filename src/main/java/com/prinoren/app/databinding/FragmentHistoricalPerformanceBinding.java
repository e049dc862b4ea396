/*
 * Binds the fragment_historical_performance layout to twenty-five required children under a
 * ConstraintLayout root. The children include a LineChartInScroll, a RadioGroup with four
 * RadioButtons, four BLView steps with their title TextViews, several divider-like plain Views and
 * text fields for a date, a hold day, a rate and tips. Both inflate overloads produce the tree and
 * pass it to bind. bind resolves every id in declaration order and calls the private constructor
 * only once all are present. A missing view stops the lookups and raises a NullPointerException
 * naming that id. The ids in this layout are camelCase, and the R.id names used here must match
 * them exactly.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLView;
import com.prinoren.app.R;
import com.prinoren.app.customView.LineChartInScroll;

public final class FragmentHistoricalPerformanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any widget type with this id is accepted and only its presence is
   * checked.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final LineChartInScroll lineChart;

  @NonNull
  public final BLLinearLayout ll;

  @NonNull
  public final BLLinearLayout ll2;

  /**
   * The four RadioButton fields are looked up separately from radioGroup, by id across the whole
   * tree, whether or not they sit inside the group.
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
  public final BLView step1;

  @NonNull
  public final BLView step2;

  @NonNull
  public final BLView step3;

  @NonNull
  public final BLView step4;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHoldDay;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvStep1Title;

  @NonNull
  public final TextView tvStep2SubTitle;

  @NonNull
  public final TextView tvStep2Title;

  @NonNull
  public final TextView tvStep3Title;

  @NonNull
  public final TextView tvStep4Title;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View view;

  /**
   * The twenty-six parameters are assigned one to one. Many are same-typed (BLView, TextView,
   * RadioButton), so the order must match the call in bind exactly.
   */
  private FragmentHistoricalPerformanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull LineChartInScroll lineChart, @NonNull BLLinearLayout ll, @NonNull BLLinearLayout ll2,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbOneYear,
      @NonNull RadioButton rbSixMonth, @NonNull RadioButton rbThreeMonth,
      @NonNull RadioButton rbThreeYear, @NonNull BLView step1, @NonNull BLView step2,
      @NonNull BLView step3, @NonNull BLView step4, @NonNull TextView tvDate,
      @NonNull TextView tvHoldDay, @NonNull TextView tvRate, @NonNull TextView tvStep1Title,
      @NonNull TextView tvStep2SubTitle, @NonNull TextView tvStep2Title,
      @NonNull TextView tvStep3Title, @NonNull TextView tvStep4Title, @NonNull TextView tvTips,
      @NonNull View view) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.lineChart = lineChart;
    this.ll = ll;
    this.ll2 = ll2;
    this.radioGroup = radioGroup;
    this.rbOneYear = rbOneYear;
    this.rbSixMonth = rbSixMonth;
    this.rbThreeMonth = rbThreeMonth;
    this.rbThreeYear = rbThreeYear;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.step4 = step4;
    this.tvDate = tvDate;
    this.tvHoldDay = tvHoldDay;
    this.tvRate = tvRate;
    this.tvStep1Title = tvStep1Title;
    this.tvStep2SubTitle = tvStep2SubTitle;
    this.tvStep2Title = tvStep2Title;
    this.tvStep3Title = tvStep3Title;
    this.tvStep4Title = tvStep4Title;
    this.tvTips = tvTips;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoricalPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoricalPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root, and parent is used only
    // for LayoutParams.
    View root = inflater.inflate(R.layout.fragment_historical_performance, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since attachToParent true with a null parent throws
      // NullPointerException from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoricalPerformanceBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Twenty-five lookups run in field order. For example, if tvRate is absent, the first
    // seventeen (line1 through tvHoldDay) succeed, id becomes R.id.tvRate, the break skips the
    // remaining seven, and the message names tvRate.
    missingId: {
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.lineChart;
      // The generic result is cast to LineChartInScroll at this assignment, so a differently typed
      // view under this id throws ClassCastException here and is not reported as missing.
      LineChartInScroll lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.ll;
      BLLinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll2;
      BLLinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rbOneYear;
      RadioButton rbOneYear = ViewBindings.findChildViewById(rootView, id);
      if (rbOneYear == null) {
        break missingId;
      }

      id = R.id.rbSixMonth;
      RadioButton rbSixMonth = ViewBindings.findChildViewById(rootView, id);
      if (rbSixMonth == null) {
        break missingId;
      }

      id = R.id.rbThreeMonth;
      RadioButton rbThreeMonth = ViewBindings.findChildViewById(rootView, id);
      if (rbThreeMonth == null) {
        break missingId;
      }

      id = R.id.rbThreeYear;
      RadioButton rbThreeYear = ViewBindings.findChildViewById(rootView, id);
      if (rbThreeYear == null) {
        break missingId;
      }

      id = R.id.step1;
      // step1 to step4 are BLViews, so each id must resolve to that class, unlike line1 to line3
      // and view, which accept any View.
      BLView step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step2;
      BLView step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step3;
      BLView step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.step4;
      BLView step4 = ViewBindings.findChildViewById(rootView, id);
      if (step4 == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvHoldDay;
      TextView tvHoldDay = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldDay == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvStep1Title;
      TextView tvStep1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1Title == null) {
        break missingId;
      }

      id = R.id.tvStep2SubTitle;
      TextView tvStep2SubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2SubTitle == null) {
        break missingId;
      }

      id = R.id.tvStep2Title;
      TextView tvStep2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2Title == null) {
        break missingId;
      }

      id = R.id.tvStep3Title;
      TextView tvStep3Title = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3Title == null) {
        break missingId;
      }

      id = R.id.tvStep4Title;
      TextView tvStep4Title = ViewBindings.findChildViewById(rootView, id);
      if (tvStep4Title == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // id "view" is an ordinary resource id here, and it is required like all the others.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups return non-null. The root must be a
      // ConstraintLayout for the cast.
      return new FragmentHistoricalPerformanceBinding((ConstraintLayout) rootView, line1, line2,
          line3, lineChart, ll, ll2, radioGroup, rbOneYear, rbSixMonth, rbThreeMonth, rbThreeYear,
          step1, step2, step3, step4, tvDate, tvHoldDay, tvRate, tvStep1Title, tvStep2SubTitle,
          tvStep2Title, tvStep3Title, tvStep4Title, tvTips, view);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable
    // "package:type/entry" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
