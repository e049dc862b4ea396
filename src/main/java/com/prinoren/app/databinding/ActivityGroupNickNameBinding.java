/*
 * Gives the views of the activity_group_nick_name layout, whose root is a ConstraintLayout holding
 * an EditText, a HeadView, an AvatarImageView, an ImageView, a view with the id top and two text
 * views. inflate builds the tree from the resource and passes its root to bind. bind looks up the
 * seven children by id in a fixed order and returns a binding only when all are present. Otherwise
 * it throws, naming the earliest missing id.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.prinoren.app.R;
import com.prinoren.app.customView.AvatarImageView;
import com.prinoren.app.customView.HeadView;

/**
 * Only bind creates instances, because the constructor is private.
 */
public final class ActivityGroupNickNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final AvatarImageView ivAvatar;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final View top;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvTip;

  private ActivityGroupNickNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etName, @NonNull HeadView headView, @NonNull AvatarImageView ivAvatar,
      @NonNull ImageView ivClear, @NonNull View top, @NonNull BLTextView tvConfirm,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.etName = etName;
    this.headView = headView;
    this.ivAvatar = ivAvatar;
    this.ivClear = ivClear;
    this.top = top;
    this.tvConfirm = tvConfirm;
    this.tvTip = tvTip;
  }

  /**
   * The return type is ConstraintLayout, narrower than the View that ViewBinding declares, so
   * callers can use the root as a ConstraintLayout without casting it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so bind receives the layout root and not parent. Attaching is done
    // by addView only when attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_group_nick_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupNickNameBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The order is et_name, head_view, iv_avatar, iv_clear, top, tv_confirm, tv_tip. If iv_clear
    // is the first absent view, iv_clear is the id reported and top, tv_confirm and tv_tip are
    // skipped.
    missingId: {
      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, matching the field type, or this cast throws a
      // ClassCastException.
      return new ActivityGroupNickNameBinding((ConstraintLayout) rootView, etName, headView,
          ivAvatar, ivClear, top, tvConfirm, tvTip);
    }
    // id holds the id from the lookup that returned null, and getResourceName turns it into the
    // name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
