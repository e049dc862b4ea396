/*
 * Binds the activity_report_dynamic layout: inflate builds the view tree, and bind looks up five
 * required children by id under its root. bind throws on the first absent one; otherwise it
 * returns an instance whose final fields and getRoot all refer into that one tree.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityReportDynamicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A BLEditText rather than a plain EditText, so the view with id etContent must be that class or
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final BLEditText etContent;

  @NonNull
  public final HeadView headView;

  /**
   * Only the RecyclerView itself is bound; its adapter and items are not set up here.
   */
  @NonNull
  public final RecyclerView rvReason;

  @NonNull
  public final View top;

  @NonNull
  public final BLTextView tvSubmit;

  private ActivityReportDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLEditText etContent, @NonNull HeadView headView, @NonNull RecyclerView rvReason,
      @NonNull View top, @NonNull BLTextView tvSubmit) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.headView = headView;
    this.rvReason = rvReason;
    this.top = top;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout parameters while false defers
    // attachment to the explicit addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_report_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportDynamicBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported below.
    int id;
    // A failed lookup breaks out with id holding the absent id, skipping the return. The checks
    // run in the order written, so with both etContent and tvSubmit absent only etContent is
    // reported.
    missingId: {
      id = R.id.etContent;
      BLEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.rv_reason;
      RecyclerView rvReason = ViewBindings.findChildViewById(rootView, id);
      if (rvReason == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      BLTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root handed to bind must itself be a ConstraintLayout for this cast to succeed.
      return new ActivityReportDynamicBinding((ConstraintLayout) rootView, etContent, headView,
          rvReason, top, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
