/*
 * Binds the chat_item_placeholder_image layout: its root ConstraintLayout and seven child views,
 * including the image view. Both inflate overloads inflate the layout without letting the inflater
 * attach it, optionally add it to the parent, and then call bind. bind resolves the seven ids in
 * field order and throws a NullPointerException for the first one it cannot find. Otherwise it
 * hands all seven views to the private constructor, so every field of a finished binding is
 * non-null.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinoren.app.R;
import com.prinoren.app.customView.AvatarImageView;

public final class ChatItemPlaceholderImageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AvatarImageView chatItemAvatar;

  public final TextView chatItemDate;

  public final CheckBox checkBox;

  public final View itemSelect;

  public final ImageView ivImage;

  public final TextView name;

  public final TextView tvIdentity;

  private ChatItemPlaceholderImageBinding(ConstraintLayout rootView, AvatarImageView chatItemAvatar,
      TextView chatItemDate, CheckBox checkBox, View itemSelect, ImageView ivImage, TextView name,
      TextView tvIdentity) {
    this.rootView = rootView;
    this.chatItemAvatar = chatItemAvatar;
    this.chatItemDate = chatItemDate;
    this.checkBox = checkBox;
    this.itemSelect = itemSelect;
    this.ivImage = ivImage;
    this.name = name;
    this.tvIdentity = tvIdentity;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ChatItemPlaceholderImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChatItemPlaceholderImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching happens only through the addView below, so attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.chat_item_placeholder_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatItemPlaceholderImageBinding bind(View rootView) {
    // A missing child view leaves the block with its id, which is then reported.
    int id;
    // Checks stop at the first missing id. If both item_select and iv_image are absent,
    // item_select is reported, because its lookup comes first.
    missingId: {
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

      // The root is cast to ConstraintLayout, so any other root type fails with ClassCastException
      // once all seven views are found.
      return new ChatItemPlaceholderImageBinding((ConstraintLayout) rootView, chatItemAvatar,
          chatItemDate, checkBox, itemSelect, ivImage, name, tvIdentity);
    }
    // id still holds the id of the failed lookup, and getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
