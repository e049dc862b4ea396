/*
 * Binds item_community_photo, a layout consisting of one BLImageView with no children to search.
 * bind does no id lookup: it casts the given view and stores it both as the root and as ivPhoto,
 * so getRoot() and ivPhoto are the same object.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLImageView;
import com.prinoren.app.R;

/**
 * A single BLImageView that is both the root and ivPhoto.
 */
public final class ItemCommunityPhotoBinding implements ViewBinding {
  @NonNull
  private final BLImageView rootView;

  @NonNull
  public final BLImageView ivPhoto;

  private ItemCommunityPhotoBinding(@NonNull BLImageView rootView, @NonNull BLImageView ivPhoto) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public BLImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_community_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityPhotoBinding bind(@NonNull View rootView) {
    // With no child lookups this explicit check is the only guard, giving a NullPointerException
    // named rootView instead of a binding that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemCommunityPhotoBinding((BLImageView) rootView, (BLImageView) rootView);
  }
}
