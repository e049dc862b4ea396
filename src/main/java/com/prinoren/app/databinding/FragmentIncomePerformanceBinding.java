/*
 * Holds typed references to the views of R.layout.fragment_income_performance. inflate builds the
 * tree and hands it to bind, which looks up seven child views by id and wraps them with the root
 * only once every one is found. The constructor is private and called only from bind, so every
 * public field of an instance is non-null and never changes afterwards.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.prinoren.app.R;
import com.prinoren.app.customView.LineChartInScroll;

public final class FragmentIncomePerformanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LineChartInScroll lineChart;

  @NonNull
  public final BLLinearLayout ll;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvTotalIncomeRate;

  @NonNull
  public final View view;

  private FragmentIncomePerformanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineChartInScroll lineChart, @NonNull BLLinearLayout ll, @NonNull TextView textView1,
      @NonNull TextView tvDate, @NonNull TextView tvRate, @NonNull TextView tvTotalIncomeRate,
      @NonNull View view) {
    this.rootView = rootView;
    this.lineChart = lineChart;
    this.ll = ll;
    this.textView1 = textView1;
    this.tvDate = tvDate;
    this.tvRate = tvRate;
    this.tvTotalIncomeRate = tvTotalIncomeRate;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncomePerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout params from, so the
    // layout_* attributes on the XML root are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncomePerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and the view is attached below by hand. Passing
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_income_performance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncomePerformanceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below with its id.
    int id;
    missingId: {
      id = R.id.lineChart;
      // The lookup is generic, so the expected type comes from this variable. A view of another
      // class under this id fails with ClassCastException on this assignment.
      LineChartInScroll lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.ll;
      BLLinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvTotalIncomeRate;
      TextView tvTotalIncomeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalIncomeRate == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The supplied root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentIncomePerformanceBinding((ConstraintLayout) rootView, lineChart, ll,
          textView1, tvDate, tvRate, tvTotalIncomeRate, view);
    }
    // id still holds the first id not found in lookup order. getResourceName turns it into a name
    // of the form package:id/tvRate for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
