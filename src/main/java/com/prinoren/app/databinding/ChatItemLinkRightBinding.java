/*
 * Binds the chat_item_link_right layout to typed references: a ConstraintLayout root and nine
 * child views. Both inflate overloads end in bind. bind looks up every child by id and only then
 * calls the private constructor, so a returned binding has every field set and non-null. The
 * fields are final, so the references stay fixed for the life of the binding.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.prinoren.app.R;
import com.prinoren.app.customView.AvatarImageView;

public final class ChatItemLinkRightBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the object passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarImageView chatItemAvatar;

  @NonNull
  public final TextView chatItemDate;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Declared as plain View, so the element with this id may be any View class; each other field
   * needs an element assignable to its declared type, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final View itemSelect;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final BLLinearLayout linkLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final TextView tvTitle;

  private ChatItemLinkRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarImageView chatItemAvatar, @NonNull TextView chatItemDate,
      @NonNull CheckBox checkBox, @NonNull View itemSelect, @NonNull ImageView ivImage,
      @NonNull BLLinearLayout linkLayout, @NonNull TextView name, @NonNull TextView tvIdentity,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.chatItemAvatar = chatItemAvatar;
    this.chatItemDate = chatItemDate;
    this.checkBox = checkBox;
    this.itemSelect = itemSelect;
    this.ivImage = ivImage;
    this.linkLayout = linkLayout;
    this.name = name;
    this.tvIdentity = tvIdentity;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemLinkRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemLinkRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params for that parent while
    // leaving the root detached; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.chat_item_link_right, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since the call is made on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemLinkRightBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view that was not found;
      // e.g. avatar found but date absent leaves id at R.id.chat_item_date.
      id = R.id.chat_item_avatar;
      AvatarImageView chatItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatItemAvatar == null) {
        break missingId;
      }

      id = R.id.chat_item_date;
      TextView chatItemDate = ViewBindings.findChildViewById(rootView, id);
      if (chatItemDate == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.item_select;
      View itemSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemSelect == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.link_layout;
      BLLinearLayout linkLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_identity;
      TextView tvIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentity == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ChatItemLinkRightBinding((ConstraintLayout) rootView, chatItemAvatar, chatItemDate,
          checkBox, itemSelect, ivImage, linkLayout, name, tvIdentity, tvTitle);
    }
    // Only reached through a break; getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
