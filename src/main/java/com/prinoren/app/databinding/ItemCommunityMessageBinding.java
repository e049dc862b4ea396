/*
 * Binds the item_community_message layout, caching eleven child views of its ConstraintLayout
 * root: a nested ConstraintLayout, an AvatarImageView, an ImageView, a plain View and seven
 * TextViews. Either inflate overload builds the tree and passes it to bind, which checks each id
 * in order and throws NullPointerException naming the first one absent. Each call yields a new
 * instance tied to one view tree; nothing is shared between instances.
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

import com.prinoren.app.R;
import com.prinoren.app.customView.AvatarImageView;

public final class ItemCommunityMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout located by id beneath the root, separate from rootView, which getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout dynamic;

  /**
   * Typed as the app's AvatarImageView, so the view with id iv_head must be that class or a
   * subclass or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AvatarImageView ivHead;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDynamicContent;

  @NonNull
  public final TextView tvDynamicUser;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvTime;

  private ItemCommunityMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dynamic, @NonNull AvatarImageView ivHead,
      @NonNull ImageView ivPicture, @NonNull View line, @NonNull TextView tvDelete,
      @NonNull TextView tvDynamicContent, @NonNull TextView tvDynamicUser,
      @NonNull TextView tvFirst, @NonNull TextView tvName, @NonNull TextView tvSecond,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.dynamic = dynamic;
    this.ivHead = ivHead;
    this.ivPicture = ivPicture;
    this.line = line;
    this.tvDelete = tvDelete;
    this.tvDynamicContent = tvDynamicContent;
    this.tvDynamicUser = tvDynamicUser;
    this.tvFirst = tvFirst;
    this.tvName = tvName;
    this.tvSecond = tvSecond;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout params are not generated; the container that later
    // adds the view supplies params instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item's own root for bind; the optional addView
    // then attaches it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_community_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityMessageBinding bind(@NonNull View rootView) {
    int id;
    // id records each lookup before it runs, so leaving the block reports the first gap: if
    // tv_delete is missing, four lookups have passed, id names tv_delete, and the six after it are
    // skipped.
    missingId: {
      id = R.id.dynamic;
      ConstraintLayout dynamic = ViewBindings.findChildViewById(rootView, id);
      if (dynamic == null) {
        break missingId;
      }

      id = R.id.iv_head;
      AvatarImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_content;
      TextView tvDynamicContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicContent == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_user;
      TextView tvDynamicUser = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicUser == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView is cast only after all eleven children are found, so a root of another type
      // throws ClassCastException at this point.
      return new ItemCommunityMessageBinding((ConstraintLayout) rootView, dynamic, ivHead, ivPicture,
          line, tvDelete, tvDynamicContent, tvDynamicUser, tvFirst, tvName, tvSecond, tvTime);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
