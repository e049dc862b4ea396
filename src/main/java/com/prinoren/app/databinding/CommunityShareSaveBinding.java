/*
 * Binds the community_share_save layout: a ConstraintLayout root with a BLImageView, three
 * ImageViews and one TextView, all required. inflate builds the tree detached, optionally adds it
 * to a parent, then bind resolves each child and throws if any is missing, so a returned binding
 * never has a null field.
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

import com.noober.background.view.BLImageView;
import com.prinoren.app.R;

public final class CommunityShareSaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLImageView ivCode;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivLogoWhite;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final TextView tvTarget;

  private CommunityShareSaveBinding(@NonNull ConstraintLayout rootView, @NonNull BLImageView ivCode,
      @NonNull ImageView ivLogo, @NonNull ImageView ivLogoWhite, @NonNull ImageView ivPicture,
      @NonNull TextView tvTarget) {
    this.rootView = rootView;
    this.ivCode = ivCode;
    this.ivLogo = ivLogo;
    this.ivLogoWhite = ivLogoWhite;
    this.ivPicture = ivPicture;
    this.tvTarget = tvTarget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityShareSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityShareSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives matching layout params; the third argument
    // stays false and attaching happens below.
    View root = inflater.inflate(R.layout.community_share_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityShareSaveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order; the first one that returns null breaks out of the block with id
    // set to that view's ID.
    missingId: {
      id = R.id.iv_code;
      // ivCode is a BLImageView, so a plain ImageView under iv_code would fail this assignment
      // with ClassCastException.
      BLImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_logo_white;
      ImageView ivLogoWhite = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoWhite == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      // The root cast expects a ConstraintLayout; a different root class throws ClassCastException
      // here.
      return new CommunityShareSaveBinding((ConstraintLayout) rootView, ivCode, ivLogo,
          ivLogoWhite, ivPicture, tvTarget);
    }
    // Turns the numeric ID into its resource name, so the message names the view, for instance
    // tv_target if that was the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
