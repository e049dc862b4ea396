/*
 * Provides typed references to the activity_google_verify layout: a LinearLayout root and eight
 * child views, ranging from a BLEditText to a BLTextView. inflate produces the view tree and
 * forwards its root to bind. bind performs eight id lookups in a fixed order and either returns
 * the finished holder or throws, naming the first absent id. Because every field is final and
 * checked before construction, code holding an instance can use any field without null checks.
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

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityGoogleVerifyBinding implements ViewBinding {
  /**
   * getRoot hands out this same LinearLayout each time. Its type matches the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLEditText etCode;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvKeyTip;

  @NonNull
  public final BLTextView tvStart;

  @NonNull
  public final TextView tvStepTwo;

  /**
   * Private. It stores exactly the views resolved by bind and adds no checks of its own.
   */
  private ActivityGoogleVerifyBinding(@NonNull LinearLayout rootView, @NonNull BLEditText etCode,
      @NonNull HeadView headView, @NonNull ImageView ivCode, @NonNull View top,
      @NonNull TextView tvKey, @NonNull TextView tvKeyTip, @NonNull BLTextView tvStart,
      @NonNull TextView tvStepTwo) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.headView = headView;
    this.ivCode = ivCode;
    this.top = top;
    this.tvKey = tvKey;
    this.tvKeyTip = tvKeyTip;
    this.tvStart = tvStart;
    this.tvStepTwo = tvStepTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent, by delegating to the three-argument overload.
   */
  @NonNull
  public static ActivityGoogleVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoogleVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root itself, so the returned root is the layout root that
    // bind expects. addView below attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_google_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoogleVerifyBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    // The search order is et_code, head_view, iv_code, top, tv_key, tv_key_tip, tv_start,
    // tv_step_two. For instance, if iv_code is missing, the block ends with id equal to
    // R.id.iv_code after only two successful lookups, and that id is the one reported.
    missingId: {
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

      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_key;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_key_tip;
      TextView tvKeyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyTip == null) {
        break missingId;
      }

      id = R.id.tv_start;
      // The generic return value is cast to BLTextView on assignment, so a view with this id of
      // another class throws ClassCastException.
      BLTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_step_two;
      TextView tvStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTwo == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. A non-LinearLayout root fails this cast.
      return new ActivityGoogleVerifyBinding((LinearLayout) rootView, etCode, headView, ivCode, top,
          tvKey, tvKeyTip, tvStart, tvStepTwo);
    }
    // Resolves the id left by the break into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
