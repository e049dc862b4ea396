/*
 * Builds typed access to the chat_item_red_packet_right layout: a root ConstraintLayout and eleven
 * named children. inflate creates the tree from the layout, optionally adds it to a parent, then
 * calls bind. bind checks each child in a fixed order and either returns a complete binding or
 * throws, naming the first child it could not find. Once created, the object only hands out the
 * stored views; it keeps no other state.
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

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLView;
import com.prinoren.app.R;
import com.prinoren.app.customView.AvatarImageView;

/**
 * Every public field is guaranteed non-null, because construction happens only after bind has
 * found each view.
 */
public final class ChatItemRedPacketRightBinding implements ViewBinding {
  /**
   * Private, with read access through getRoot; bind supplies it as a cast of the view it was
   * given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarImageView chatItemAvatar;

  @NonNull
  public final TextView chatItemDate;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final View itemSelect;

  @NonNull
  public final ImageView ivRedPacket;

  @NonNull
  public final TextView name;

  @NonNull
  public final BLConstraintLayout redPacket;

  @NonNull
  public final BLView shadow;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final TextView tvRedPacket;

  @NonNull
  public final TextView tvTitle;

  private ChatItemRedPacketRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarImageView chatItemAvatar, @NonNull TextView chatItemDate,
      @NonNull CheckBox checkBox, @NonNull View itemSelect, @NonNull ImageView ivRedPacket,
      @NonNull TextView name, @NonNull BLConstraintLayout redPacket, @NonNull BLView shadow,
      @NonNull TextView tvIdentity, @NonNull TextView tvRedPacket, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.chatItemAvatar = chatItemAvatar;
    this.chatItemDate = chatItemDate;
    this.checkBox = checkBox;
    this.itemSelect = itemSelect;
    this.ivRedPacket = ivRedPacket;
    this.name = name;
    this.redPacket = redPacket;
    this.shadow = shadow;
    this.tvIdentity = tvIdentity;
    this.tvRedPacket = tvRedPacket;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemRedPacketRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, leaving the
    // root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemRedPacketRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns this layout's root instead of the parent.
    // Any parent given here only contributes layout params, and the manual addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.chat_item_red_packet_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemRedPacketRightBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Any null lookup breaks out of the labeled block; only the success path returns inside it, so
    // falling past the block always means failure.
    missingId: {
      // The ids are checked in this order; if iv_red_packet and tv_red_packet were both missing,
      // the exception would name iv_red_packet.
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

      id = R.id.iv_red_packet;
      ImageView ivRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPacket == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.red_packet;
      BLConstraintLayout redPacket = ViewBindings.findChildViewById(rootView, id);
      if (redPacket == null) {
        break missingId;
      }

      id = R.id.shadow;
      BLView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tv_identity;
      TextView tvIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentity == null) {
        break missingId;
      }

      id = R.id.tv_red_packet;
      TextView tvRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacket == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eleven references are non-null at this point; the cast requires the top view to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ChatItemRedPacketRightBinding((ConstraintLayout) rootView, chatItemAvatar,
          chatItemDate, checkBox, itemSelect, ivRedPacket, name, redPacket, shadow, tvIdentity,
          tvRedPacket, tvTitle);
    }
    // Gives the full resource name, for example "com.prinoren.app:id/tv_red_packet".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an exception rather than a null result, so bind keeps its
    // @NonNull return and the failure appears at bind time instead of on a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
