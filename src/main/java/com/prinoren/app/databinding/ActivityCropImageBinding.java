/*
 * Binds the activity_crop_image layout, whose root is a ConstraintLayout, to a CropImageView, a
 * back ImageView and a BLTextView confirm control. The inflate overloads build the tree and pass
 * it to bind. bind finds the three children in the order crop, iv_back, tv_confirm and builds the
 * object only when all are present. Otherwise it throws a NullPointerException naming the first
 * absent id, so callers never see a null field.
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

import com.canhub.cropper.CropImageView;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class ActivityCropImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CropImageView crop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final BLTextView tvConfirm;

  private ActivityCropImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CropImageView crop, @NonNull ImageView ivBack, @NonNull BLTextView tvConfirm) {
    this.rootView = rootView;
    this.crop = crop;
    this.ivBack = ivBack;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView means the returned root is the inflated
    // layout itself, never the parent it was added to.
    View root = inflater.inflate(R.layout.activity_crop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.crop;
      // If a view with this id exists but is not a CropImageView, the assignment throws
      // ClassCastException; it is not reported as missing.
      CropImageView crop = ViewBindings.findChildViewById(rootView, id);
      if (crop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a different root type throws
      // ClassCastException.
      return new ActivityCropImageBinding((ConstraintLayout) rootView, crop, ivBack, tvConfirm);
    }
    // Reached only through a break, with id set to the child that was not found. For example, a
    // layout without tv_confirm gives a message ending in id/tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
