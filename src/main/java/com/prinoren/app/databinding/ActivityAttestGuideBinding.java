/*
 * Gives typed access to the activity_attest_guide layout's iv_fork, iv_picture and top children.
 * Both inflate overloads build the tree and pass its root to bind, which looks the children up and
 * hands them to the private constructor. An instance therefore exists only when all three were
 * found; otherwise bind throws a NullPointerException naming the absent id.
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

public final class ActivityAttestGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFork;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final View top;

  private ActivityAttestGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFork,
      @NonNull ImageView ivPicture, @NonNull View top) {
    this.rootView = rootView;
    this.ivFork = ivFork;
    this.ivPicture = ivPicture;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttestGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttestGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because inflating with true would return the parent, not the layout root
    // that bind needs; addView attaches instead, and then a non-null parent is required.
    View root = inflater.inflate(R.layout.activity_attest_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttestGuideBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_fork;
      ImageView ivFork = ViewBindings.findChildViewById(rootView, id);
      if (ivFork == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      return new ActivityAttestGuideBinding((ConstraintLayout) rootView, ivFork, ivPicture, top);
    }
    // Reached only by a break, with id holding the failed lookup: if iv_fork is found but
    // iv_picture is not, the message ends in id/iv_picture.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
