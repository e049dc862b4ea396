/*
 * Binds the activity_prezzie_code layout, whose root is a ConstraintLayout, to typed fields.
 * inflate builds the tree and hands the root to bind. bind finds four children by ID and takes a
 * fifth reference, main, from the root itself. The first child not found ends binding with a
 * NullPointerException naming its ID.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityPrezzieCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView ivCode;

  /**
   * Same object as the root stored in rootView, because bind assigns it from the root rather than
   * by lookup, so main and getRoot() are interchangeable.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView shadowLayout;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvCode;

  /**
   * Reached only through bind, once every required view has been found.
   */
  private ActivityPrezzieCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeadView headView, @NonNull ImageView ivCode, @NonNull ConstraintLayout main,
      @NonNull TextView shadowLayout, @NonNull View top, @NonNull TextView tvCode) {
    this.rootView = rootView;
    this.headView = headView;
    this.ivCode = ivCode;
    this.main = main;
    this.shadowLayout = shadowLayout;
    this.top = top;
    this.tvCode = tvCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrezzieCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false.
   */
  @NonNull
  public static ActivityPrezzieCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done in the next step, so the inflater returns this layout's root and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_prezzie_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing ID is reported by its full resource name, for example ending in id/tv_code.
   */
  @NonNull
  public static ActivityPrezzieCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Leaving the block by break skips the return below and falls through to the exception, with
    // id still set to the failed lookup.
    missingId: {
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

      // No ID is set here, since the root is not looked up. The cast runs before the last three
      // lookups, so a root that is not a ConstraintLayout throws ClassCastException before
      // shadow_layout, top or tv_code is checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.shadow_layout;
      TextView shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      return new ActivityPrezzieCodeBinding((ConstraintLayout) rootView, headView, ivCode, main,
          shadowLayout, top, tvCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
