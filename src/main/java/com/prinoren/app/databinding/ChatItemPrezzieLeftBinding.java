/*
 * Maps the chat_item_prezzie_left layout onto nine typed child views and its ConstraintLayout
 * root. inflate builds the tree and passes it to bind. bind resolves each required id in sequence,
 * then constructs the binding or throws with the first unresolved id. The constructor is private
 * and fields are final, so every instance comes from a successful bind and keeps the same views
 * for its lifetime.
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
import com.prinoren.app.R;
import com.prinoren.app.customView.AvatarImageView;

public final class ChatItemPrezzieLeftBinding implements ViewBinding {
  /**
   * Held as ConstraintLayout and returned by getRoot; it is the very view passed to bind, after
   * the cast there.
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
  public final ImageView ivPrezzie;

  @NonNull
  public final TextView name;

  /**
   * Declared as BLConstraintLayout, so bind's lookup casts to that class and an ordinary
   * ConstraintLayout under prezzie_layout would fail with ClassCastException.
   */
  @NonNull
  public final BLConstraintLayout prezzieLayout;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters must stay in the order bind passes them; several share the TextView type, so a swap
   * compiles yet binds the wrong view.
   */
  private ChatItemPrezzieLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarImageView chatItemAvatar, @NonNull TextView chatItemDate,
      @NonNull CheckBox checkBox, @NonNull View itemSelect, @NonNull ImageView ivPrezzie,
      @NonNull TextView name, @NonNull BLConstraintLayout prezzieLayout,
      @NonNull TextView tvIdentity, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.chatItemAvatar = chatItemAvatar;
    this.chatItemDate = chatItemDate;
    this.checkBox = checkBox;
    this.itemSelect = itemSelect;
    this.ivPrezzie = ivPrezzie;
    this.name = name;
    this.prezzieLayout = prezzieLayout;
    this.tvIdentity = tvIdentity;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemPrezzieLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemPrezzieLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the layout's own root; the parent only supplies
    // LayoutParams before the optional addView below.
    View root = inflater.inflate(R.layout.chat_item_prezzie_left, parent, false);
    // A true flag needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemPrezzieLeftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run avatar, date, checkBox, item_select, iv_prezzie, name, prezzie_layout,
    // tv_identity, tv_title; with both iv_prezzie and tv_title absent, iv_prezzie is reported and
    // tv_title is never checked.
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

      id = R.id.iv_prezzie;
      ImageView ivPrezzie = ViewBindings.findChildViewById(rootView, id);
      if (ivPrezzie == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.prezzie_layout;
      BLConstraintLayout prezzieLayout = ViewBindings.findChildViewById(rootView, id);
      if (prezzieLayout == null) {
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

      // Reached only after all nine lookups succeed; the cast still throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ChatItemPrezzieLeftBinding((ConstraintLayout) rootView, chatItemAvatar,
          chatItemDate, checkBox, itemSelect, ivPrezzie, name, prezzieLayout, tvIdentity, tvTitle);
    }
    // id holds the failed lookup, so the message names it, for example
    // "com.prinoren.app:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
