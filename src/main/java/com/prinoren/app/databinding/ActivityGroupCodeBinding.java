/*
 * Binds the activity_group_code layout to twelve required child views and its ConstraintLayout
 * root. Both inflate variants build the tree from that resource and end in bind. bind resolves
 * every child by id, in the same order as the constructor parameters, and throws on the first one
 * absent. A returned binding therefore has no null fields, and its references do not change
 * afterwards.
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
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class ActivityGroupCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final ImageView ivBack;

  /**
   * ivCode and ivCodeSave are separate views under separate ids, as are ivTop and ivTopSave and
   * tvName and tvNameSave; the binding does not link them, so setting one leaves its pair
   * unchanged.
   */
  @NonNull
  public final BLImageView ivCode;

  @NonNull
  public final BLImageView ivCodeSave;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivTopSave;

  @NonNull
  public final ConstraintLayout picture;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameSave;

  @NonNull
  public final BLTextView tvSave;

  @NonNull
  public final BLTextView tvShare;

  @NonNull
  public final TextView tvThree;

  /**
   * Arguments are positional and match bind's lookup order. Several share a type, so a swapped
   * pair of the same type would compile but bind the wrong views.
   */
  private ActivityGroupCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottom, @NonNull ImageView ivBack, @NonNull BLImageView ivCode,
      @NonNull BLImageView ivCodeSave, @NonNull ImageView ivTop, @NonNull ImageView ivTopSave,
      @NonNull ConstraintLayout picture, @NonNull TextView tvName, @NonNull TextView tvNameSave,
      @NonNull BLTextView tvSave, @NonNull BLTextView tvShare, @NonNull TextView tvThree) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.ivBack = ivBack;
    this.ivCode = ivCode;
    this.ivCodeSave = ivCodeSave;
    this.ivTop = ivTop;
    this.ivTopSave = ivTopSave;
    this.picture = picture;
    this.tvName = tvName;
    this.tvNameSave = tvNameSave;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
    this.tvThree = tvThree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the result stands alone until the caller adds
    // getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate hands back the layout's root, not parent, which the
    // cast in bind depends on.
    View root = inflater.inflate(R.layout.activity_group_code, parent, false);
    if (attachToParent) {
      // This path dereferences parent, so it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupCodeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.bottom;
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_code;
      // Assigning the generic result casts it to BLImageView, so a view of another class under
      // iv_code throws ClassCastException here.
      BLImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_code_save;
      BLImageView ivCodeSave = ViewBindings.findChildViewById(rootView, id);
      if (ivCodeSave == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.iv_top_save;
      ImageView ivTopSave = ViewBindings.findChildViewById(rootView, id);
      if (ivTopSave == null) {
        break missingId;
      }

      id = R.id.picture;
      ConstraintLayout picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_save;
      TextView tvNameSave = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSave == null) {
        break missingId;
      }

      id = R.id.tv_save;
      BLTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_share;
      BLTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityGroupCodeBinding((ConstraintLayout) rootView, bottom, ivBack, ivCode,
          ivCodeSave, ivTop, ivTopSave, picture, tvName, tvNameSave, tvSave, tvShare, tvThree);
    }
    // If bottom is found but iv_back is not, the break leaves id = R.id.iv_back and the message
    // names iv_back, even when later ids are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
