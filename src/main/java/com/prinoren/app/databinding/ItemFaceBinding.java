/*
 * Binds the item_face layout, whose root is also its only view, an ImageView exposed as ivFace.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinoren.app.R;

public final class ItemFaceBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivFace;

  private ItemFaceBinding(@NonNull ImageView rootView, @NonNull ImageView ivFace) {
    this.rootView = rootView;
    this.ivFace = ivFace;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so attachToParent, not the inflater, decides whether
    // it is added to parent.
    View root = inflater.inflate(R.layout.item_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaceBinding bind(@NonNull View rootView) {
    // This explicit null check stands in for the id lookups that other bindings use, since there
    // are no children to find; a null root fails with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ivFace is the root cast again, so ivFace and getRoot() are one object; a root that is not an
    // ImageView throws ClassCastException.
    ImageView ivFace = (ImageView) rootView;

    return new ItemFaceBinding((ImageView) rootView, ivFace);
  }
}
