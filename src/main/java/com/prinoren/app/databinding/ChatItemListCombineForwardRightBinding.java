/*
 * Binds the chat_item_list_combine_forward_right layout, a ConstraintLayout root with nine
 * children, to typed final fields. inflate builds the tree without attaching, adds it to parent
 * when asked, then calls bind. bind checks each child id in turn and constructs the binding only
 * if none is missing, so every field of a returned instance is non-null. If a child is missing,
 * bind throws and reports the first missing id by name.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinoren.app.R;
import com.prinoren.app.customView.AvatarImageView;

public final class ChatItemListCombineForwardRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AvatarImageView, so the element with this id must be that class or a subclass for
   * bind to assign it.
   */
  @NonNull
  public final AvatarImageView chatItemAvatar;

  @NonNull
  public final TextView chatItemDate;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout forward;

  @NonNull
  public final View itemSelect;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only path in and passes only views it has found.
   */
  private ChatItemListCombineForwardRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarImageView chatItemAvatar, @NonNull TextView chatItemDate,
      @NonNull CheckBox checkBox, @NonNull LinearLayout forward, @NonNull View itemSelect,
      @NonNull TextView name, @NonNull TextView tvContent, @NonNull TextView tvIdentity,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.chatItemAvatar = chatItemAvatar;
    this.chatItemDate = chatItemDate;
    this.checkBox = checkBox;
    this.forward = forward;
    this.itemSelect = itemSelect;
    this.name = name;
    this.tvContent = tvContent;
    this.tvIdentity = tvIdentity;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemListCombineForwardRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent; the caller attaches getRoot later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemListCombineForwardRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching; parent only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.chat_item_list_combine_forward_right, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails on this call, so both must be given
      // together.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemListCombineForwardRightBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Order matters: if both the avatar and the date are missing, the break happens here and
      // only chat_item_avatar is reported.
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

      id = R.id.forward;
      LinearLayout forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) {
        break missingId;
      }

      id = R.id.item_select;
      View itemSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemSelect == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_identity;
      TextView tvIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentity == null) {
        break missingId;
      }

      // Last check; reaching it means every earlier id was found.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even though all children
      // were found.
      return new ChatItemListCombineForwardRightBinding((ConstraintLayout) rootView,
          chatItemAvatar, chatItemDate, checkBox, forward, itemSelect, name, tvContent, tvIdentity,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it propagates out of both inflate overloads without
    // being declared.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
