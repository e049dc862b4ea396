/*
 * Inflates or wraps the chat_item_prezzie_right layout and keeps typed references to nine of its
 * child views, so callers skip repeated id lookups. Both inflate overloads end in bind. bind looks
 * up every required child by id and builds the object only when all of them are found; otherwise
 * it throws a NullPointerException naming the first id it could not find. The result never changes
 * after construction, and getRoot returns the layout's top view so it can be attached or handed to
 * an adapter.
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

/**
 * Instances come only from inflate or bind, because the constructor is private and every view
 * field is final and set exactly once.
 */
public final class ChatItemPrezzieRightBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind fills it by casting the view it was given to
   * ConstraintLayout.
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

  @NonNull
  public final BLConstraintLayout prezzieLayout;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final TextView tvTitle;

  private ChatItemPrezzieRightBinding(@NonNull ConstraintLayout rootView,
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
  public static ChatItemPrezzieRightBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root receives no layout params from a parent, and it stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemPrezzieRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout's own root rather than the
    // parent; a given parent only supplies layout params. Attaching happens by hand on the next
    // lines, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_item_prezzie_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemPrezzieRightBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out of this labeled block to the error path below; success returns
    // from inside, so the code after the block runs only on failure.
    missingId: {
      // Lookups run in a fixed order and the first absent id wins: if both name and tv_title were
      // missing, only name would be reported.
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

      // Reached only after all nine lookups succeed; the cast throws ClassCastException when the
      // given view is not a ConstraintLayout.
      return new ChatItemPrezzieRightBinding((ConstraintLayout) rootView, chatItemAvatar,
          chatItemDate, checkBox, itemSelect, ivPrezzie, name, prezzieLayout, tvIdentity, tvTitle);
    }
    // Yields a full name such as "com.prinoren.app:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
