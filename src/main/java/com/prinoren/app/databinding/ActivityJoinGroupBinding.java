/*
 * Holds references into the activity_join_group layout: a LinearLayout root and sixteen required
 * children. Among them are the ConstraintLayout error, the LinearLayouts myself and normal, and
 * several image, text and BLTextView views. inflate inflates the layout detached, optionally adds
 * it to a parent, then calls bind. bind looks up the sixteen ids one by one in declaration order
 * and stops at the first missing one. As a result a binding either has every field set or is never
 * created, and callers can use any field without a null check.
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

public final class ActivityJoinGroupBinding implements ViewBinding {
  /**
   * Private; exposed only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required even if the layout starts this view hidden, because lookup by id does not depend on
   * visibility.
   */
  @NonNull
  public final ConstraintLayout error;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ImageView ivPicture;

  /**
   * A separate view with its own id, not an alias of ivPicture; the same holds for tvName1 and
   * tvName, and each must exist on its own.
   */
  @NonNull
  public final ImageView ivPicture1;

  @NonNull
  public final LinearLayout myself;

  @NonNull
  public final LinearLayout normal;

  @NonNull
  public final View top;

  @NonNull
  public final BLTextView tvCancel;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final BLTextView tvJoin;

  @NonNull
  public final BLTextView tvKnow;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName1;

  /**
   * Parameters follow field order, and bind passes them in that same order. Swapping two arguments
   * of the same type, such as tvName and tvName1 or tvCancel and tvConfirm, would still compile
   * but bind the wrong views.
   */
  private ActivityJoinGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout error, @NonNull ImageView ivClose, @NonNull ImageView ivError,
      @NonNull ImageView ivPicture, @NonNull ImageView ivPicture1, @NonNull LinearLayout myself,
      @NonNull LinearLayout normal, @NonNull View top, @NonNull BLTextView tvCancel,
      @NonNull BLTextView tvConfirm, @NonNull TextView tvError, @NonNull BLTextView tvJoin,
      @NonNull BLTextView tvKnow, @NonNull TextView tvMessage, @NonNull TextView tvName,
      @NonNull TextView tvName1) {
    this.rootView = rootView;
    this.error = error;
    this.ivClose = ivClose;
    this.ivError = ivError;
    this.ivPicture = ivPicture;
    this.ivPicture1 = ivPicture1;
    this.myself = myself;
    this.normal = normal;
    this.top = top;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvError = tvError;
    this.tvJoin = tvJoin;
    this.tvKnow = tvKnow;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvName1 = tvName1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. The parent only supplies layout params, and
    // addView below adds the root when asked.
    View root = inflater.inflate(R.layout.activity_join_group, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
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

      id = R.id.iv_picture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.iv_picture1;
      ImageView ivPicture1 = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture1 == null) {
        break missingId;
      }

      id = R.id.myself;
      LinearLayout myself = ViewBindings.findChildViewById(rootView, id);
      if (myself == null) {
        break missingId;
      }

      id = R.id.normal;
      LinearLayout normal = ViewBindings.findChildViewById(rootView, id);
      if (normal == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      BLTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      id = R.id.tv_join;
      BLTextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_know;
      BLTextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Checked before tv_name1, so when both are missing the exception names tv_name.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all sixteen lookups pass. A root of another
      // type throws a ClassCastException here instead of the missing-view message.
      return new ActivityJoinGroupBinding((LinearLayout) rootView, error, ivClose, ivError,
          ivPicture, ivPicture1, myself, normal, top, tvCancel, tvConfirm, tvError, tvJoin, tvKnow,
          tvMessage, tvName, tvName1);
    }
    // The full resource name has the form package:type/entry, for example
    // "com.prinoren.app:id/tv_name1", which is what the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
