/*
 * Binds the application screen layout to six typed view fields and its LinearLayout root. Both
 * inflate methods inflate the layout and pass the result to bind, which a caller may also call
 * directly with an existing view. bind looks each id up in a fixed order and builds an instance
 * only when all six views are found; otherwise it throws a NullPointerException naming the first
 * missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityApplicationBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the passed view to LinearLayout, so any
   * other root class throws a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final View top;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvStepThree;

  private ActivityApplicationBinding(@NonNull LinearLayout rootView, @NonNull HeadView headView,
      @NonNull ImageView ivAgree, @NonNull LinearLayout llAgree, @NonNull View top,
      @NonNull BLTextView tvConfirm, @NonNull TextView tvStepThree) {
    this.rootView = rootView;
    this.headView = headView;
    this.ivAgree = ivAgree;
    this.llAgree = llAgree;
    this.top = top;
    this.tvConfirm = tvConfirm;
    this.tvStepThree = tvStepThree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no container LayoutParams are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only to build LayoutParams; attach is always false, and when
    // attachToParent is true the root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplicationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      // Order matters for error reporting: if both iv_agree and tv_step_three are absent, the
      // block exits after head_view succeeds and the message names iv_agree.
      id = R.id.iv_agree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.ll_agree;
      LinearLayout llAgree = ViewBindings.findChildViewById(rootView, id);
      if (llAgree == null) {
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

      id = R.id.tv_step_three;
      TextView tvStepThree = ViewBindings.findChildViewById(rootView, id);
      if (tvStepThree == null) {
        break missingId;
      }

      // Reached only after every one of the six lookups returned non-null.
      return new ActivityApplicationBinding((LinearLayout) rootView, headView, ivAgree, llAgree, top,
          tvConfirm, tvStepThree);
    }
    // Converts the numeric id to its package:id/name form, such as com.prinoren.app:id/iv_agree,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
