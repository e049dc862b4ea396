/*
 * Inflates or wraps the chat_item_sticker_left layout and exposes eight of its child views as
 * typed final fields. Both inflate overloads finish by calling bind. bind looks up each child by
 * id in a fixed order and constructs the binding only when every lookup succeeds; otherwise it
 * throws, naming the first id it could not find. getRoot returns the layout's top
 * ConstraintLayout.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinoren.app.R;
import com.prinoren.app.customView.AvatarImageView;

/**
 * Instances can only come from bind, directly or through inflate, so every field is filled and
 * never reassigned.
 */
public final class ChatItemStickerLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarImageView chatItemAvatar;

  @NonNull
  public final TextView chatItemDate;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Declared as LinearLayout, so the view with id content must be one; the assignment from the
   * lookup throws ClassCastException otherwise.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final View itemSelect;

  @NonNull
  public final ImageView ivSticker;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvIdentity;

  private ChatItemStickerLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarImageView chatItemAvatar, @NonNull TextView chatItemDate,
      @NonNull CheckBox checkBox, @NonNull LinearLayout content, @NonNull View itemSelect,
      @NonNull ImageView ivSticker, @NonNull TextView name, @NonNull TextView tvIdentity) {
    this.rootView = rootView;
    this.chatItemAvatar = chatItemAvatar;
    this.chatItemDate = chatItemDate;
    this.checkBox = checkBox;
    this.content = content;
    this.itemSelect = itemSelect;
    this.ivSticker = ivSticker;
    this.name = name;
    this.tvIdentity = tvIdentity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemStickerLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attach: the root gets no parent layout params and is left for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemStickerLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return this layout's root. The parent only
    // provides layout params, and with attachToParent true the parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.chat_item_sticker_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemStickerLeftBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // A null lookup breaks out here with id still holding the failed id; success returns inside,
    // so code after the block runs only on failure.
    missingId: {
      // The first missing id in this order is the one reported: with content and name both absent,
      // content is named.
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

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.item_select;
      View itemSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemSelect == null) {
        break missingId;
      }

      id = R.id.iv_sticker;
      ImageView ivSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker == null) {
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

      // Reached after eight successful lookups; the cast throws ClassCastException if the given
      // view is not a ConstraintLayout.
      return new ChatItemStickerLeftBinding((ConstraintLayout) rootView, chatItemAvatar,
          chatItemDate, checkBox, content, itemSelect, ivSticker, name, tvIdentity);
    }
    // For example, "com.prinoren.app:id/iv_sticker".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception turns the missing layout child into an immediate failure at bind time instead
    // of a null field found later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
