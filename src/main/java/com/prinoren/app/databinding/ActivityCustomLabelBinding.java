/*
 * Binds the activity_custom_label layout, whose root is a ConstraintLayout, to a label EditText, a
 * back ImageView, a top view, a confirm TextView and a tip TextView. inflate builds the tree and
 * hands it to bind. bind resolves the five children by id in the order et_label, iv_back, top,
 * tv_confirm, tv_tip, and only then creates the instance. A missing child ends binding with a
 * NullPointerException naming the first absent id, so callers can use every field without null
 * checks.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinoren.app.R;

public final class ActivityCustomLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etLabel;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTip;

  /**
   * Called only from bind once all five views are found; tvConfirm and tvTip share a type, so
   * their positions must match the call in bind.
   */
  private ActivityCustomLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etLabel, @NonNull ImageView ivBack, @NonNull View top,
      @NonNull TextView tvConfirm, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.etLabel = etLabel;
    this.ivBack = ivBack;
    this.top = top;
    this.tvConfirm = tvConfirm;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the result is unattached, and layout_ attributes on the root are not
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only supplies LayoutParams; attach is false, so the inflated root is
    // returned, and addView attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_custom_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomLabelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.et_label;
      EditText etLabel = ViewBindings.findChildViewById(rootView, id);
      if (etLabel == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.top;
      // top is looked up as a plain View, so any widget type with this id is accepted.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root type throws ClassCastException
      // here rather than a missing-view error.
      return new ActivityCustomLabelBinding((ConstraintLayout) rootView, etLabel, ivBack, top,
          tvConfirm, tvTip);
    }
    // Only the first failing id is reported: with both et_label and tv_tip absent, the message
    // ends in id/et_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
