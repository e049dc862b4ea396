/*
 * Binds the appeal screen layout to nine typed view fields plus its LinearLayout root. Inflation
 * through either inflate method, or a direct call with an existing view, always ends in bind. bind
 * looks each id up in a fixed order and only builds an instance when all nine are present;
 * otherwise it throws a NullPointerException that names the first missing id. The fields are
 * final, so each binding stays tied to the one view tree it was built from.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityAppealBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot; it is only ever set from the cast in
   * bind, so a root that is not a LinearLayout fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAppealDetail;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView ivOtherUncoin;

  @NonNull
  public final ImageView ivOtherUnpaid;

  @NonNull
  public final LinearLayout llUncoin;

  @NonNull
  public final LinearLayout llUnpaid;

  @NonNull
  public final BLLinearLayout rlAppealDetail;

  @NonNull
  public final View top;

  @NonNull
  public final BLTextView tvSubmit;

  private ActivityAppealBinding(@NonNull LinearLayout rootView, @NonNull EditText etAppealDetail,
      @NonNull HeadView headView, @NonNull ImageView ivOtherUncoin,
      @NonNull ImageView ivOtherUnpaid, @NonNull LinearLayout llUncoin,
      @NonNull LinearLayout llUnpaid, @NonNull BLLinearLayout rlAppealDetail, @NonNull View top,
      @NonNull BLTextView tvSubmit) {
    this.rootView = rootView;
    this.etAppealDetail = etAppealDetail;
    this.headView = headView;
    this.ivOtherUncoin = ivOtherUncoin;
    this.ivOtherUnpaid = ivOtherUnpaid;
    this.llUncoin = llUncoin;
    this.llUnpaid = llUnpaid;
    this.rlAppealDetail = rlAppealDetail;
    this.top = top;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppealBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no container LayoutParams are applied; the caller
    // adds getRoot() to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build LayoutParams; attach stays false, and the
    // view is added through addView below, so the root returned by bind is the layout's own root.
    View root = inflater.inflate(R.layout.activity_appeal, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which then requires a non-null parent or the call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppealBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      // et_appeal_detail is looked up first, so if it and tv_submit are both missing, the
      // exception names only et_appeal_detail.
      id = R.id.et_appeal_detail;
      EditText etAppealDetail = ViewBindings.findChildViewById(rootView, id);
      if (etAppealDetail == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_other_uncoin;
      ImageView ivOtherUncoin = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherUncoin == null) {
        break missingId;
      }

      id = R.id.iv_other_unpaid;
      ImageView ivOtherUnpaid = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherUnpaid == null) {
        break missingId;
      }

      id = R.id.ll_uncoin;
      LinearLayout llUncoin = ViewBindings.findChildViewById(rootView, id);
      if (llUncoin == null) {
        break missingId;
      }

      id = R.id.ll_unpaid;
      LinearLayout llUnpaid = ViewBindings.findChildViewById(rootView, id);
      if (llUnpaid == null) {
        break missingId;
      }

      id = R.id.rl_appeal_detail;
      // The result is assigned to a BLLinearLayout variable, so a view of another class under this
      // id throws a ClassCastException here instead of reaching the missing-view path.
      BLLinearLayout rlAppealDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlAppealDetail == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      BLTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null.
      return new ActivityAppealBinding((LinearLayout) rootView, etAppealDetail, headView,
          ivOtherUncoin, ivOtherUnpaid, llUncoin, llUnpaid, rlAppealDetail, top, tvSubmit);
    }
    // Builds the readable package:id/name form of the id left by the failed lookup, for example
    // com.prinoren.app:id/tv_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
