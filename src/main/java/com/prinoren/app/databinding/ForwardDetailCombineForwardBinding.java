/*
 * Gives typed access to the views of the forward_detail_combine_forward layout: a BLLinearLayout
 * named forward, an AvatarImageView and four text views. bind looks each one up by id in field
 * order and constructs the holder only once all six are found; otherwise it throws a
 * NullPointerException naming the first missing id. Both inflate overloads end in bind. The root
 * must be a ConstraintLayout, which getRoot returns.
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

import com.noober.background.view.BLLinearLayout;
import com.prinoren.app.R;
import com.prinoren.app.customView.AvatarImageView;

public final class ForwardDetailCombineForwardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLLinearLayout forward;

  @NonNull
  public final AvatarImageView ivAvatar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvForwardContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after checking each argument, so every public field of an instance
   * refers to an existing view.
   */
  private ForwardDetailCombineForwardBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLLinearLayout forward, @NonNull AvatarImageView ivAvatar, @NonNull TextView tvDate,
      @NonNull TextView tvForwardContent, @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.forward = forward;
    this.ivAvatar = ivAvatar;
    this.tvDate = tvDate;
    this.tvForwardContent = tvForwardContent;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForwardDetailCombineForwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForwardDetailCombineForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, supplies layout params while attach stays off, so the layout's own root
    // is what gets bound. The later addView needs parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.forward_detail_combine_forward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForwardDetailCombineForwardBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id.forward;
      BLLinearLayout forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The lookup is typed as the app's AvatarImageView and findChildViewById returns it through
      // a generic cast, so a view of another class under iv_avatar would fail with
      // ClassCastException here.
      AvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_forward_content;
      TextView tvForwardContent = ViewBindings.findChildViewById(rootView, id);
      if (tvForwardContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ForwardDetailCombineForwardBinding((ConstraintLayout) rootView, forward, ivAvatar,
          tvDate, tvForwardContent, tvName, tvTitle);
    }
    // For example, if only tv_name is missing, the four lookups before it succeed, id is left as
    // R.id.tv_name, and that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
