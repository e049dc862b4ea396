/*
 * Gives typed access to the views of the R.layout.chat_item_d_app_right tree, with the same nine
 * children, types and lookup order as ChatItemDAppLeftBinding; only the inflated layout differs.
 * inflate creates the tree and forwards its root to bind. bind resolves each child by ID and
 * builds an instance only when all of them exist. Because the constructor is private and every
 * field is final, a returned instance never has a null view.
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

public final class ChatItemDAppRightBinding implements ViewBinding {
  /**
   * Private holder for the root; getRoot is its only accessor, and bind guarantees it is a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLLinearLayout appLayout;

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

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after each child lookup has succeeded, so every argument is
   * non-null.
   */
  private ChatItemDAppRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLLinearLayout appLayout, @NonNull AvatarImageView chatItemAvatar,
      @NonNull TextView chatItemDate, @NonNull CheckBox checkBox, @NonNull View itemSelect,
      @NonNull ImageView ivImage, @NonNull TextView name, @NonNull TextView tvIdentity,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appLayout = appLayout;
    this.chatItemAvatar = chatItemAvatar;
    this.chatItemDate = chatItemDate;
    this.checkBox = checkBox;
    this.itemSelect = itemSelect;
    this.ivImage = ivImage;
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
   * Shorthand for inflating with no parent and no attachment, so the root gets no layout params
   * from a container.
   */
  @NonNull
  public static ChatItemDAppRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemDAppRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately false here even when the caller asked for attachment, so that
    // the manual addView below is the only place the root joins parent.
    View root = inflater.inflate(R.layout.chat_item_d_app_right, parent, false);
    // parent.addView runs unchecked, so a true flag with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup writes its ID into id before searching, and the first null result jumps out of the
   * labelled block. This way, the thrown message always names the first missing view in this
   * order. For example, if only tv_title is absent, the first eight lookups pass, id ends as
   * R.id.tv_title, and the message ends with id/tv_title.
   */
  @NonNull
  public static ChatItemDAppRightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.app_layout;
      BLLinearLayout appLayout = ViewBindings.findChildViewById(rootView, id);
      if (appLayout == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when none of the nine lookups broke out; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ChatItemDAppRightBinding((ConstraintLayout) rootView, appLayout, chatItemAvatar,
          chatItemDate, checkBox, itemSelect, ivImage, name, tvIdentity, tvTitle);
    }
    // Converts the last attempted int ID into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
