/*
 * Binds an item_add_face cell, a ConstraintLayout root holding a face image, a selection image and
 * a plain View named shadow. inflate builds the layout and delegates to bind. bind looks up
 * iv_face, iv_select and shadow in that order. It returns a holder with all three set, or throws
 * an exception naming the first id that is missing.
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

public final class ItemAddFaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Typed as plain View, so any widget class under the shadow id is accepted.
   */
  @NonNull
  public final View shadow;

  private ItemAddFaceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFace,
      @NonNull ImageView ivSelect, @NonNull View shadow) {
    this.rootView = rootView;
    this.ivFace = ivFace;
    this.ivSelect = ivSelect;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps root as this layout's ConstraintLayout, with parameters
    // taken from parent. Any attaching happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_add_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddFaceBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks from this block to the throw, and id keeps the failing id.
    missingId: {
      id = R.id.iv_face;
      ImageView ivFace = ViewBindings.findChildViewById(rootView, id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root runs only after all three children are found.
      return new ItemAddFaceBinding((ConstraintLayout) rootView, ivFace, ivSelect, shadow);
    }
    // For example, if shadow is missing but both images resolve, the message names the shadow id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
