/*
 * Binds the item_financial_position layout, with an income image and six text labels under a
 * BLConstraintLayout root. inflate builds the tree without attaching it, adds it to parent when
 * asked, and then calls bind. bind looks up the seven children in a fixed order and stops at the
 * first miss, throwing a NullPointerException that names that id. Otherwise it passes all the
 * views to the private constructor, and the resulting final fields stay bound to that one tree.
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

public final class ItemFinancialPositionBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView ivIncome;

  @NonNull
  public final TextView tvCommunityType;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvStartTime;

  private ItemFinancialPositionBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ImageView ivIncome, @NonNull TextView tvCommunityType, @NonNull TextView tvEndTime,
      @NonNull TextView tvIncome, @NonNull TextView tvName, @NonNull TextView tvPosition,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.ivIncome = ivIncome;
    this.tvCommunityType = tvCommunityType;
    this.tvEndTime = tvEndTime;
    this.tvIncome = tvIncome;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinancialPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinancialPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params that match it; attachToParent controls
    // the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_financial_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinancialPositionBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, reporting its id.
    int id;
    // The order is iv_income, tv_community_type, tv_end_time, tv_income, tv_name, tv_position,
    // tv_start_time; for example, if both tv_end_time and tv_name are missing, only tv_end_time,
    // the earlier one, is reported.
    missingId: {
      id = R.id.iv_income;
      ImageView ivIncome = ViewBindings.findChildViewById(rootView, id);
      if (ivIncome == null) {
        break missingId;
      }

      id = R.id.tv_community_type;
      TextView tvCommunityType = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityType == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The cast demands that the root be a BLConstraintLayout; a root of any other type fails
      // here with ClassCastException, even though every child was found.
      return new ItemFinancialPositionBinding((BLConstraintLayout) rootView, ivIncome,
          tvCommunityType, tvEndTime, tvIncome, tvName, tvPosition, tvStartTime);
    }
    // id still holds the id whose lookup came back null, because each check assigns id before
    // searching and the block exits at once on a miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
