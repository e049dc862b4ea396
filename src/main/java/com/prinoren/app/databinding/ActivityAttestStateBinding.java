/*
 * Gives typed access to the thirteen named children of the activity_attest_state layout: three
 * LinearLayout sections, a HeadView, two ImageViews, a plain View, a BLTextView and five
 * TextViews. Inflating goes through bind, which resolves every child in a fixed order and only
 * then calls the private constructor, so each public field of a returned binding is non-null. The
 * first child bind cannot find stops the lookups and becomes a NullPointerException carrying that
 * child's resource name.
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

import com.noober.background.view.BLTextView;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityAttestStateBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that type; getRoot returns it with
   * the same type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout failureLayout;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView ivFailure;

  @NonNull
  public final ImageView ivReview;

  @NonNull
  public final LinearLayout reviewLayout;

  @NonNull
  public final LinearLayout successLayout;

  @NonNull
  public final View top;

  @NonNull
  public final BLTextView tvAgain;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusText;

  /**
   * Called only from bind after all thirteen lookups succeed; it stores its arguments as given,
   * and the final fields cannot be reassigned afterwards.
   */
  private ActivityAttestStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout failureLayout, @NonNull HeadView headView,
      @NonNull ImageView ivFailure, @NonNull ImageView ivReview,
      @NonNull LinearLayout reviewLayout, @NonNull LinearLayout successLayout, @NonNull View top,
      @NonNull BLTextView tvAgain, @NonNull TextView tvName, @NonNull TextView tvNumber,
      @NonNull TextView tvReason, @NonNull TextView tvStatus, @NonNull TextView tvStatusText) {
    this.rootView = rootView;
    this.failureLayout = failureLayout;
    this.headView = headView;
    this.ivFailure = ivFailure;
    this.ivReview = ivReview;
    this.reviewLayout = reviewLayout;
    this.successLayout = successLayout;
    this.top = top;
    this.tvAgain = tvAgain;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvReason = tvReason;
    this.tvStatus = tvStatus;
    this.tvStatusText = tvStatusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttestStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, leaving the root without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttestStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it shape the root's layout params while still
    // returning the layout root for bind; with attachToParent true the parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_attest_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttestStateBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // The labelled block gives one exit for every failed lookup: each break skips the return and
    // lands on the throw below, with id already set to the child that failed.
    missingId: {
      id = R.id.failure_layout;
      LinearLayout failureLayout = ViewBindings.findChildViewById(rootView, id);
      if (failureLayout == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_failure;
      ImageView ivFailure = ViewBindings.findChildViewById(rootView, id);
      if (ivFailure == null) {
        break missingId;
      }

      id = R.id.iv_review;
      ImageView ivReview = ViewBindings.findChildViewById(rootView, id);
      if (ivReview == null) {
        break missingId;
      }

      id = R.id.review_layout;
      LinearLayout reviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewLayout == null) {
        break missingId;
      }

      id = R.id.success_layout;
      LinearLayout successLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_again;
      BLTextView tvAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_text;
      TextView tvStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; several are TextViews, so swapping two
      // of them would still compile but wire the wrong view to a field.
      return new ActivityAttestStateBinding((ConstraintLayout) rootView, failureLayout, headView,
          ivFailure, ivReview, reviewLayout, successLayout, top, tvAgain, tvName, tvNumber,
          tvReason, tvStatus, tvStatusText);
    }
    // If the first ten lookups succeed and tv_reason is absent, id is R.id.tv_reason here and the
    // message ends in id/tv_reason; the later children are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
