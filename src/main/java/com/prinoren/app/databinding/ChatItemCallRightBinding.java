/*
 * Holds typed references to the ten child views of the chat_item_call_right layout, under a
 * ConstraintLayout root. It uses the same ids, field types and lookup order as
 * ChatItemCallLeftBinding, so code can fill either item the same way. inflate inflates this layout
 * and hands its root to bind. bind resolves each child in turn and throws naming the first id it
 * cannot find, so a returned binding never holds a null field.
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

import com.noober.background.view.BLView;
import com.prinoren.app.R;
import com.prinoren.app.customView.AvatarImageView;

public final class ChatItemCallRightBinding implements ViewBinding {
  /**
   * The item's outer ConstraintLayout, returned by getRoot. It is distinct from the inner call
   * layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout call;

  @NonNull
  public final AvatarImageView chatItemAvatar;

  @NonNull
  public final TextView chatItemDate;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final BLView dot;

  @NonNull
  public final View itemSelect;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final TextView tvText;

  /**
   * Only bind constructs this, once all ten views have been found.
   */
  private ChatItemCallRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout call, @NonNull AvatarImageView chatItemAvatar,
      @NonNull TextView chatItemDate, @NonNull CheckBox checkBox, @NonNull BLView dot,
      @NonNull View itemSelect, @NonNull ImageView ivCall, @NonNull TextView name,
      @NonNull TextView tvIdentity, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.call = call;
    this.chatItemAvatar = chatItemAvatar;
    this.chatItemDate = chatItemDate;
    this.checkBox = checkBox;
    this.dot = dot;
    this.itemSelect = itemSelect;
    this.ivCall = ivCall;
    this.name = name;
    this.tvIdentity = tvIdentity;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemCallRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemCallRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies LayoutParams here, and the view is not yet attached.
    View root = inflater.inflate(R.layout.chat_item_call_right, parent, false);
    // Attaching requires a non-null parent, because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemCallRightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before every lookup, so a break always leaves it on the view that failed.
    // If only tv_text is missing, the message names tv_text after nine successful lookups.
    missingId: {
      id = R.id.call;
      ConstraintLayout call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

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

      id = R.id.dot;
      BLView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.item_select;
      View itemSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemSelect == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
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

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // All lookups have passed at this point. The cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new ChatItemCallRightBinding((ConstraintLayout) rootView, call, chatItemAvatar,
          chatItemDate, checkBox, dot, itemSelect, ivCall, name, tvIdentity, tvText);
    }
    // Turns the failing id into its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
