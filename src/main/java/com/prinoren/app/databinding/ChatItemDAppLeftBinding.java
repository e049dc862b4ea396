/*
 * Wraps the view tree inflated from R.layout.chat_item_d_app_left and gives typed access to nine
 * of its child views. inflate builds the tree and passes the root to bind. bind finds each child
 * by ID, then either returns a fully filled instance or throws if any child is absent. Every field
 * is final and is set once by the private constructor, so bind is the only way to get an instance,
 * and no other state is kept.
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

public final class ChatItemDAppLeftBinding implements ViewBinding {
  /**
   * Private root of the bound tree, reached only through getRoot; bind casts the incoming view to
   * ConstraintLayout before storing it here.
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
   * Private so that only bind can build an instance, after every child lookup has returned
   * non-null.
   */
  private ChatItemDAppLeftBinding(@NonNull ConstraintLayout rootView,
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

  @NonNull
  public static ChatItemDAppLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at parent.addView with a NullPointerException,
   * so attaching needs a real parent.
   */
  @NonNull
  public static ChatItemDAppLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply to the root, but the root is not attached
    // here; the branch below attaches it only on request, so it is added at most once.
    View root = inflater.inflate(R.layout.chat_item_d_app_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first child not found. id always holds the ID
   * last tried, so the error names that exact view. For example, if app_layout and
   * chat_item_avatar are found but chat_item_date is not, the break leaves id at
   * R.id.chat_item_date and the message ends with id/chat_item_date.
   */
  @NonNull
  public static ChatItemDAppLeftBinding bind(@NonNull View rootView) {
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

      // Reached only after all nine lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ChatItemDAppLeftBinding((ConstraintLayout) rootView, appLayout, chatItemAvatar,
          chatItemDate, checkBox, itemSelect, ivImage, name, tvIdentity, tvTitle);
    }
    // getResourceName turns the int ID into its package:type/entry name, so the message shows a
    // readable identifier instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
