/*
 * Binds the activity_receive_background layout, whose five required views are a BLEditText, the
 * HeadView, a top view, a BLTextView and a TextView. inflate builds the tree and hands it to bind,
 * which finds each id in turn. bind either returns the filled binding or throws a
 * NullPointerException naming the first id it could not find.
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

/**
 * Instances come only from bind, so every public field holds a view found under rootView and none
 * is null.
 */
public final class ActivityReceiveBackgroundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLEditText etCode;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final View top;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvRule;

  private ActivityReceiveBackgroundBinding(@NonNull LinearLayout rootView,
      @NonNull BLEditText etCode, @NonNull HeadView headView, @NonNull View top,
      @NonNull BLTextView tvConfirm, @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.headView = headView;
    this.top = top;
    this.tvConfirm = tvConfirm;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiveBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiveBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_receive_background, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it; the
    // inflater has already built layout params for that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiveBackgroundBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // For example, if et_code is present but head_view is missing, id is left as R.id.head_view
      // and the remaining three lookups are skipped.
      id = R.id.et_code;
      BLEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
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

      id = R.id.tv_confirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root passed to bind is not a LinearLayout,
      // even when every child was found.
      return new ActivityReceiveBackgroundBinding((LinearLayout) rootView, etCode, headView, top,
          tvConfirm, tvRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built from the resource name, so it reads as package:id/name rather than a
    // bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
