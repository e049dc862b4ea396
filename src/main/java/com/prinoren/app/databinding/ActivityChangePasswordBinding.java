/*
 * Inflates or wraps the activity_change_password layout and exposes seven of its descendant views
 * as typed final fields, three of them BLEditText inputs, alongside the LinearLayout root. inflate
 * creates the tree and delegates to bind. bind looks up each ID in turn and builds the object only
 * when all seven are found, so callers can use the fields without null checks.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLEditText etConfirm;

  @NonNull
  public final BLEditText etNew;

  @NonNull
  public final BLEditText etOld;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvChangeType;

  @NonNull
  public final BLTextView tvSubmit;

  /**
   * Private, because bind is the only caller and has already checked every argument for null.
   */
  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull BLEditText etConfirm, @NonNull BLEditText etNew, @NonNull BLEditText etOld,
      @NonNull HeadView headView, @NonNull View top, @NonNull TextView tvChangeType,
      @NonNull BLTextView tvSubmit) {
    this.rootView = rootView;
    this.etConfirm = etConfirm;
    this.etNew = etNew;
    this.etOld = etOld;
    this.headView = headView;
    this.top = top;
    this.tvChangeType = tvChangeType;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so attaching happens only in the branch below; with
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // The three inputs are looked up as confirm, then new, then old, so if several are absent
      // the message names et_confirm before either of the others.
      id = R.id.et_confirm;
      BLEditText etConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etConfirm == null) {
        break missingId;
      }

      id = R.id.et_new;
      BLEditText etNew = ViewBindings.findChildViewById(rootView, id);
      if (etNew == null) {
        break missingId;
      }

      id = R.id.et_old;
      BLEditText etOld = ViewBindings.findChildViewById(rootView, id);
      if (etOld == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_change_type;
      TextView tvChangeType = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeType == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      BLTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only after all seven lookups pass; the cast requires the root itself to be a
      // LinearLayout, otherwise it throws ClassCastException here instead of the
      // NullPointerException below.
      return new ActivityChangePasswordBinding((LinearLayout) rootView, etConfirm, etNew, etOld,
          headView, top, tvChangeType, tvSubmit);
    }
    // Converts the failed ID into its resource name for the message; for example, a layout lacking
    // tv_change_type gives a message ending in id/tv_change_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
