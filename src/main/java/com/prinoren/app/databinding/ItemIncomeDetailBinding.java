/*
 * Wraps the item_income_detail layout so callers reach its root and seven child views through
 * typed fields instead of repeated lookups. Both inflate overloads build the view tree and pass it
 * to bind, which finds each child by ID, casts the root to BLConstraintLayout and hands everything
 * to the private constructor. An instance only holds fixed references to one inflated tree and
 * keeps no other state.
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

public final class ItemIncomeDetailBinding implements ViewBinding {
    @NonNull
    private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvExpect;

  @NonNull
  public final TextView tvMonthly;

  @NonNull
  public final TextView tvYearly;

  @NonNull
  public final View view;

  private ItemIncomeDetailBinding(@NonNull BLConstraintLayout rootView, @NonNull ImageView ivShare,
      @NonNull TextView tvDate, @NonNull TextView tvDetail, @NonNull TextView tvExpect,
      @NonNull TextView tvMonthly, @NonNull TextView tvYearly, @NonNull View view) {
    this.rootView = rootView;
    this.ivShare = ivShare;
    this.tvDate = tvDate;
    this.tvDetail = tvDetail;
    this.tvExpect = tvExpect;
    this.tvMonthly = tvMonthly;
    this.tvYearly = tvYearly;
    this.view = view;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncomeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and the layout params declared on its XML
    // root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncomeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the new root rather than the
    // parent, while a non-null parent still supplies layout params; attaching is then done by
    // hand. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_income_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomeDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its ID.
    int id;
    // The id variable always holds the ID tried last, so a break leaves it naming the first
    // missing child. For example, if tv_date is absent, the lookups stop there and the message
    // ends with the resource name of tv_date in package:id/entry form.
    missingId: {
      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_expect;
      TextView tvExpect = ViewBindings.findChildViewById(rootView, id);
      if (tvExpect == null) {
        break missingId;
      }

      id = R.id.tv_monthly;
      TextView tvMonthly = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthly == null) {
        break missingId;
      }

      id = R.id.tv_yearly;
      TextView tvYearly = ViewBindings.findChildViewById(rootView, id);
      if (tvYearly == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; a root that is not a BLConstraintLayout
      // fails here with ClassCastException.
      return new ItemIncomeDetailBinding((BLConstraintLayout) rootView, ivShare, tvDate, tvDetail,
          tvExpect, tvMonthly, tvYearly, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
