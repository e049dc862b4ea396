/*
 * Binds the R.layout.chat_item_document_left tree to ten typed child fields. inflate creates the
 * tree and calls bind on its root. bind searches the root's descendants for each required ID in
 * turn and either builds an instance or throws at the first ID it cannot find. Fields are final
 * and assigned once in the private constructor, so a binding never exists with a missing view. One
 * child, document, is itself a ConstraintLayout nested inside the root.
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

public final class ChatItemDocumentLeftBinding implements ViewBinding {
  /**
   * Private root view, exposed through getRoot; it is distinct from the nested document field even
   * though both have the ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarImageView chatItemAvatar;

  @NonNull
  public final TextView chatItemDate;

  @NonNull
  public final CheckBox checkBox;

  /**
   * A ConstraintLayout found by R.id.document beneath the root, not the root itself; bind looks it
   * up like any other child.
   */
  @NonNull
  public final ConstraintLayout document;

  @NonNull
  public final View itemSelect;

  @NonNull
  public final ImageView ivDocument;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvDocumentName;

  @NonNull
  public final TextView tvDocumentSize;

  @NonNull
  public final TextView tvIdentity;

  /**
   * Private so that the only caller is bind, which passes ten child views already confirmed
   * non-null.
   */
  private ChatItemDocumentLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarImageView chatItemAvatar, @NonNull TextView chatItemDate,
      @NonNull CheckBox checkBox, @NonNull ConstraintLayout document, @NonNull View itemSelect,
      @NonNull ImageView ivDocument, @NonNull TextView name, @NonNull TextView tvDocumentName,
      @NonNull TextView tvDocumentSize, @NonNull TextView tvIdentity) {
    this.rootView = rootView;
    this.chatItemAvatar = chatItemAvatar;
    this.chatItemDate = chatItemDate;
    this.checkBox = checkBox;
    this.document = document;
    this.itemSelect = itemSelect;
    this.ivDocument = ivDocument;
    this.name = name;
    this.tvDocumentName = tvDocumentName;
    this.tvDocumentSize = tvDocumentSize;
    this.tvIdentity = tvIdentity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false attach, so the inflated root carries no parent layout
   * params.
   */
  @NonNull
  public static ChatItemDocumentLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemDocumentLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to parent itself; the conditional below does it, so the root cannot
    // be added twice.
    View root = inflater.inflate(R.layout.chat_item_document_left, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups proceed from chat_item_avatar through tv_identity, and each assigns id before
   * searching. The first null result breaks out, so id names exactly that view. For example, if
   * the first three lookups succeed but R.id.document is absent, id holds R.id.document at the
   * break and the message ends with id/document. Later views are never searched once one is
   * missing.
   */
  @NonNull
  public static ChatItemDocumentLeftBinding bind(@NonNull View rootView) {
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

      id = R.id.document;
      ConstraintLayout document = ViewBindings.findChildViewById(rootView, id);
      if (document == null) {
        break missingId;
      }

      id = R.id.item_select;
      View itemSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemSelect == null) {
        break missingId;
      }

      id = R.id.iv_document;
      ImageView ivDocument = ViewBindings.findChildViewById(rootView, id);
      if (ivDocument == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_document_name;
      TextView tvDocumentName = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentName == null) {
        break missingId;
      }

      id = R.id.tv_document_size;
      TextView tvDocumentSize = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentSize == null) {
        break missingId;
      }

      id = R.id.tv_identity;
      TextView tvIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentity == null) {
        break missingId;
      }

      // Only reached after all ten lookups succeed; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new ChatItemDocumentLeftBinding((ConstraintLayout) rootView, chatItemAvatar,
          chatItemDate, checkBox, document, itemSelect, ivDocument, name, tvDocumentName,
          tvDocumentSize, tvIdentity);
    }
    // getResourceName maps the int ID to its package:type/entry string so the failure text shows
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
