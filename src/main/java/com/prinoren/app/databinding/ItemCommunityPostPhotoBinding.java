/*
 * Binds item_community_post_photo: a ConstraintLayout root holding ivPhoto and the ivDel image.
 * Either inflate overload builds the tree and delegates to bind, which resolves both children by
 * id and fails on the first one absent.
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

/**
 * Photo ImageView plus a delete icon (ivDel). ConstraintLayout root.
 */
public final class ItemCommunityPostPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivPhoto;

  private ItemCommunityPostPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDel, @NonNull ImageView ivPhoto) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityPostPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so attaching and layout params are left to whoever adds the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityPostPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_community_post_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityPostPhotoBinding bind(@NonNull View rootView) {
    int id;
    // ivDel is tried before ivPhoto; if both are missing, id still holds ivDel when the block is
    // left, so that is the name reported.
    missingId: {
      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      return new ItemCommunityPostPhotoBinding((ConstraintLayout) rootView, ivDel, ivPhoto);
    }
    // Reached only through a break, with id set to the failed lookup; getResourceName makes the
    // message show the id's name rather than its number.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
