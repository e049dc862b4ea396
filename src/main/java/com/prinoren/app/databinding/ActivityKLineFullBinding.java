/*
 * Binds the activity_k_line_full layout: a ConstraintLayout root holding a KLineChartView, the
 * LinearLayout llTab, five KTabView fields, an ImageView and several TextViews, thirteen children
 * in all. Callers get an instance through inflate, which inflates and then binds, or through bind
 * on a tree that is already inflated. bind checks the thirteen ids in declaration order and
 * constructs the binding only when every one is found. Otherwise it throws with the name of the
 * first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.fujianlian.klinechart.KLineChartView;
import com.prinoren.app.R;
import com.prinoren.app.customView.KTabView;

public final class ActivityKLineFullBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KLineChartView chartView;

  @NonNull
  public final ImageView ivNarrow;

  @NonNull
  public final LinearLayout llTab;

  /**
   * The five tab fields share the KTabView type, so the compiler cannot catch swapped arguments
   * between them. bind passes them in exactly the order the constructor declares.
   */
  @NonNull
  public final KTabView tabDay;

  @NonNull
  public final KTabView tabHour;

  @NonNull
  public final KTabView tabMinute;

  /**
   * Comes from the id tab_minutes, distinct from tab_minute behind tabMinute; both views must be
   * present.
   */
  @NonNull
  public final KTabView tabMinutes;

  @NonNull
  public final KTabView tabMonth;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvConvert;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRate;

  private ActivityKLineFullBinding(@NonNull ConstraintLayout rootView,
      @NonNull KLineChartView chartView, @NonNull ImageView ivNarrow, @NonNull LinearLayout llTab,
      @NonNull KTabView tabDay, @NonNull KTabView tabHour, @NonNull KTabView tabMinute,
      @NonNull KTabView tabMinutes, @NonNull KTabView tabMonth, @NonNull View top,
      @NonNull TextView tvConvert, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvRate) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.ivNarrow = ivNarrow;
    this.llTab = llTab;
    this.tabDay = tabDay;
    this.tabHour = tabHour;
    this.tabMinute = tabMinute;
    this.tabMinutes = tabMinutes;
    this.tabMonth = tabMonth;
    this.top = top;
    this.tvConvert = tvConvert;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKLineFullBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKLineFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here. The root is attached by addView
    // below, so it is never added twice.
    View root = inflater.inflate(R.layout.activity_k_line_full, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true makes this addView call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKLineFullBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.chart_view;
      KLineChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.iv_narrow;
      ImageView ivNarrow = ViewBindings.findChildViewById(rootView, id);
      if (ivNarrow == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      // Looked up after ll_tab, so a layout missing both ll_tab and this tab reports ll_tab.
      id = R.id.tab_day;
      KTabView tabDay = ViewBindings.findChildViewById(rootView, id);
      if (tabDay == null) {
        break missingId;
      }

      id = R.id.tab_hour;
      KTabView tabHour = ViewBindings.findChildViewById(rootView, id);
      if (tabHour == null) {
        break missingId;
      }

      id = R.id.tab_minute;
      KTabView tabMinute = ViewBindings.findChildViewById(rootView, id);
      if (tabMinute == null) {
        break missingId;
      }

      id = R.id.tab_minutes;
      KTabView tabMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tabMinutes == null) {
        break missingId;
      }

      id = R.id.tab_month;
      KTabView tabMonth = ViewBindings.findChildViewById(rootView, id);
      if (tabMonth == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_convert;
      TextView tvConvert = ViewBindings.findChildViewById(rootView, id);
      if (tvConvert == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only once all thirteen lookups succeed. A root of
      // another type throws a ClassCastException here, not the missing-view exception.
      return new ActivityKLineFullBinding((ConstraintLayout) rootView, chartView, ivNarrow, llTab,
          tabDay, tabHour, tabMinute, tabMinutes, tabMonth, top, tvConvert, tvName, tvPrice,
          tvRate);
    }
    // The name is resolved only on failure, for example "com.prinoren.app:id/tab_month" when
    // that tab is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
