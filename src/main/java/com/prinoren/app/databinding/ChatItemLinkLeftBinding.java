/*
 * Binds the R.layout.chat_item_link_left tree to nine typed child fields, with the root typed as
 * ConstraintLayout. inflate builds the tree and calls bind on its root. bind looks up each ID in
 * order and either returns a complete instance or throws at the first one it cannot find. Its
 * fields match ChatItemDAppLeftBinding, except that a BLLinearLayout found by R.id.link_layout
 * takes the place of app_layout and is checked after iv_image instead of first.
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

public final class ChatItemLinkLeftBinding implements ViewBinding {
  /**
   * Private root of the bound tree, available through getRoot and cast to ConstraintLayout by
   * bind.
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
  public final ImageView ivImage;

  /**
   * BLLinearLayout child found under R.id.link_layout; its lookup sits sixth in bind's order,
   * between iv_image and name.
   */
  @NonNull
  public final BLLinearLayout linkLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind passes views already confirmed non-null, so callers never see a partly filled
   * binding.
   */
  private ChatItemLinkLeftBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Delegates with no parent and no attachment, so the root gets no container layout params.
   */
  @NonNull
  public static ChatItemLinkLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemLinkLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the conditional below, so the root is added to parent at most once.
    View root = inflater.inflate(R.layout.chat_item_link_left, parent, false);
    // A true attachToParent requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id, then searches; a null result jumps past the return, so id names the first
   * missing view. For example, if everything before R.id.link_layout is found but that view is
   * missing, the break leaves id at R.id.link_layout and the message ends with id/link_layout;
   * name, tv_identity and tv_title are not searched.
   */
  @NonNull
  public static ChatItemLinkLeftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      // Only runs once all nine children resolve; a root of any type other than ConstraintLayout
      // throws ClassCastException at this cast.
      return new ChatItemLinkLeftBinding((ConstraintLayout) rootView, chatItemAvatar, chatItemDate,
          checkBox, itemSelect, ivImage, linkLayout, name, tvIdentity, tvTitle);
    }
    // getResourceName maps the failing int ID to its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
