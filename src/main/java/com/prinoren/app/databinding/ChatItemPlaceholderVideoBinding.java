/*
 * Gives typed access to nine child views of the chat_item_placeholder_video layout and to its
 * ConstraintLayout root. The inflate overloads create the view tree and pass it to bind. bind
 * resolves each id in turn, then either calls the private constructor or throws with the first id
 * that was not found. Fields are final and written only by that constructor, so a binding never
 * changes which views it points to.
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

import com.prinoren.app.R;
import com.prinoren.app.customView.AvatarImageView;

public final class ChatItemPlaceholderVideoBinding implements ViewBinding {
  /**
   * Same view bind was given, cast to ConstraintLayout; getRoot is its only public way out.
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
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final TextView tvVideoDuration;

  /**
   * Arguments must line up with the call in bind; several share the TextView or ImageView type, so
   * a swapped pair would compile yet wire the wrong view.
   */
  private ChatItemPlaceholderVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarImageView chatItemAvatar, @NonNull TextView chatItemDate,
      @NonNull CheckBox checkBox, @NonNull View itemSelect, @NonNull ImageView ivPlay,
      @NonNull ImageView ivPreview, @NonNull TextView name, @NonNull TextView tvIdentity,
      @NonNull TextView tvVideoDuration) {
    this.rootView = rootView;
    this.chatItemAvatar = chatItemAvatar;
    this.chatItemDate = chatItemDate;
    this.checkBox = checkBox;
    this.itemSelect = itemSelect;
    this.ivPlay = ivPlay;
    this.ivPreview = ivPreview;
    this.name = name;
    this.tvIdentity = tvIdentity;
    this.tvVideoDuration = tvVideoDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemPlaceholderVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemPlaceholderVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root, which bind needs;
    // the parent, if any, only supplies LayoutParams until addView below attaches it.
    View root = inflater.inflate(R.layout.chat_item_placeholder_video, parent, false);
    // A true flag with a null parent fails at addView, which is why the one-argument overload
    // passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemPlaceholderVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Only these nine ids are checked, and the first missing one stops the rest: a missing
    // item_select means iv_play and every later id is never looked up.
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

      id = R.id.iv_play;
      // The lookup casts to the local variable's type, so a view with this id that is not an
      // ImageView throws ClassCastException instead of breaking out.
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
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

      id = R.id.tv_video_duration;
      TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, even when
      // every child was found.
      return new ChatItemPlaceholderVideoBinding((ConstraintLayout) rootView, chatItemAvatar,
          chatItemDate, checkBox, itemSelect, ivPlay, ivPreview, name, tvIdentity, tvVideoDuration);
    }
    // id still holds the lookup that failed, so the exception names that view, for example
    // "com.prinoren.app:id/iv_play".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
