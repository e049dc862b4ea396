/*
 * Binds the item_chat_function layout, a ConstraintLayout holding an image and a name label. bind
 * finds the image, then the label, and constructs the holder only if both exist. Otherwise it
 * reports the first missing id by resource name.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLImageView;
import com.prinoren.app.R;

public final class ItemChatFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as BLImageView, so the view with id iv_picture must be that class for the assignment
   * in bind to succeed.
   */
  @NonNull
  public final BLImageView ivPicture;

  @NonNull
  public final TextView tvName;

  private ItemChatFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLImageView ivPicture, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false to the inflater, so the returned view is the item
    // root. The caller's flag is applied afterwards through addView, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_chat_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatFunctionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_picture;
      BLImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      // id is overwritten only after ivPicture was found, so a missing label reports tv_name,
      // never iv_picture.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Both children are known to be non-null from the checks above, so only the root cast can
      // still fail here.
      return new ItemChatFunctionBinding((ConstraintLayout) rootView, ivPicture, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
