/*
 * Wraps the item_estimated_income layout and holds direct references to its share icon and five
 * text views, so callers do not look them up again. Either inflate overload creates the view tree
 * and hands it to bind, which finds every child by id and then builds the instance through the
 * private constructor. bind also accepts a tree that was inflated elsewhere. All references are
 * final, so an instance stays tied to the one view tree it was bound to.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.prinoren.app.R;

public final class ItemEstimatedIncomeBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvExpect;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvWeekly;

  @NonNull
  public final TextView tvYearly;

  private ItemEstimatedIncomeBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ImageView ivShare, @NonNull TextView tvDate, @NonNull TextView tvExpect,
      @NonNull TextView tvWeek, @NonNull TextView tvWeekly, @NonNull TextView tvYearly) {
    this.rootView = rootView;
    this.ivShare = ivShare;
    this.tvDate = tvDate;
    this.tvExpect = tvExpect;
    this.tvWeek = tvWeek;
    this.tvWeekly = tvWeekly;
    this.tvYearly = tvYearly;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEstimatedIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEstimatedIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without attaching
    // the view; attaching happens separately below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_estimated_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEstimatedIncomeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, reporting its id.
    int id;
    // Lookups run in the fixed order below and stop at the first miss, so only that one id reaches
    // the error; for example, if tv_expect is absent, id still holds R.id.tv_expect when the block
    // is left.
    missingId: {
      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_expect;
      TextView tvExpect = ViewBindings.findChildViewById(rootView, id);
      if (tvExpect == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.tv_weekly;
      TextView tvWeekly = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekly == null) {
        break missingId;
      }

      id = R.id.tv_yearly;
      TextView tvYearly = ViewBindings.findChildViewById(rootView, id);
      if (tvYearly == null) {
        break missingId;
      }

      // The root is cast to BLConstraintLayout, so a view tree whose root has another type fails
      // here with a ClassCastException, even though all its children were found.
      return new ItemEstimatedIncomeBinding((BLConstraintLayout) rootView, ivShare, tvDate,
          tvExpect, tvWeek, tvWeekly, tvYearly);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
