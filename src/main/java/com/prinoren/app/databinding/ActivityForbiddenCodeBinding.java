/*
 * Collects the six child views of the activity_forbidden_code layout into non-null fields: a
 * ConstraintLayout, two ImageView, a BLTextView, a TextView and a plain View. Callers get an
 * instance from inflate, which builds the layout and passes its root on, or from bind on a tree
 * they already have. bind throws if any id is missing.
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

public final class ActivityForbiddenCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout error;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final View top;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvError;

  /**
   * Reached only from bind, so each stored view has already been found.
   */
  private ActivityForbiddenCodeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout error, @NonNull ImageView ivClose, @NonNull ImageView ivError,
      @NonNull View top, @NonNull BLTextView tvConfirm, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.error = error;
    this.ivClose = ivClose;
    this.ivError = ivError;
    this.top = top;
    this.tvConfirm = tvConfirm;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching: the root stays detached and takes no container layout parameters.
   */
  @NonNull
  public static ActivityForbiddenCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForbiddenCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the inflated root and not the parent, as bind
    // requires.
    View root = inflater.inflate(R.layout.activity_forbidden_code, parent, false);
    // A true attachToParent with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForbiddenCodeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    // The lookup order below decides which id is reported when several are missing; breaking out
    // goes to the throw.
    missingId: {
      id = R.id.error;
      ConstraintLayout error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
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

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // Casts the root to LinearLayout without checking its class.
      return new ActivityForbiddenCodeBinding((LinearLayout) rootView, error, ivClose, ivError, top,
          tvConfirm, tvError);
    }
    // If only tv_error is missing, five lookups succeed, id is R.id.tv_error, and its resource
    // name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
