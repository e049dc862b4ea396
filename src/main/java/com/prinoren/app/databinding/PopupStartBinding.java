/*
 * Exposes the popup_start layout's ConstraintLayout root and its two required ImageViews, ivClose
 * and ivPicture. A caller inflates the layout, optionally attaching it to a parent, and inflate
 * hands the root to bind. bind can also wrap a root the caller already has. bind checks ivClose
 * first, then ivPicture, and builds the binding only if both exist.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinoren.app.R;

public final class PopupStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPicture;

  private PopupStartBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivPicture) {
    // Each assignment is final, so the fields never change after bind returns.
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPicture = ivPicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupStartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the new root; attaching happens explicitly
    // below.
    View root = inflater.inflate(R.layout.popup_start, parent, false);
    if (attachToParent) {
      // This line needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupStartBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id set to the id that was not found.
    int id;
    // Trace: if iv_close is absent, id stays R.id.iv_close and iv_picture is never looked up. If
    // iv_close is present but iv_picture is not, the error names iv_picture.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new PopupStartBinding((ConstraintLayout) rootView, ivClose, ivPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
