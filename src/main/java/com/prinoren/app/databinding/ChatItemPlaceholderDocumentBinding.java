/*
 * Gives typed access to the chat_item_placeholder_document layout: its root ConstraintLayout, the
 * nested document container, and the avatar, date, check box, selection, icon and text views
 * around it. Either inflate overload inflates the layout unattached, attaches it by hand if asked,
 * and then hands the root to bind. bind checks ten ids one after another and builds the binding
 * only when all ten are present; otherwise it throws a NullPointerException naming the first
 * absent id. A binding therefore never holds a null view, because its constructor is private and
 * only bind calls it.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinoren.app.R;
import com.prinoren.app.customView.AvatarImageView;

public final class ChatItemPlaceholderDocumentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AvatarImageView chatItemAvatar;

  public final TextView chatItemDate;

  public final CheckBox checkBox;

  /**
   * A ConstraintLayout child of the root, separate from the root that getRoot returns.
   */
  public final ConstraintLayout documentLayout;

  /**
   * Held as a plain View, so the lookup accepts any view type for item_select.
   */
  public final View itemSelect;

  public final ImageView ivDocument;

  public final TextView name;

  public final TextView tvDocumentName;

  public final TextView tvDocumentSize;

  public final TextView tvIdentity;

  private ChatItemPlaceholderDocumentBinding(ConstraintLayout rootView, AvatarImageView chatItemAvatar,
      TextView chatItemDate, CheckBox checkBox, ConstraintLayout documentLayout, View itemSelect,
      ImageView ivDocument, TextView name, TextView tvDocumentName, TextView tvDocumentSize,
      TextView tvIdentity) {
    this.rootView = rootView;
    this.chatItemAvatar = chatItemAvatar;
    this.chatItemDate = chatItemDate;
    this.checkBox = checkBox;
    this.documentLayout = documentLayout;
    this.itemSelect = itemSelect;
    this.ivDocument = ivDocument;
    this.name = name;
    this.tvDocumentName = tvDocumentName;
    this.tvDocumentSize = tvDocumentSize;
    this.tvIdentity = tvIdentity;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ChatItemPlaceholderDocumentBinding inflate(LayoutInflater inflater) {
    // Uses no parent, so layout attributes on the layout's root element are not applied until some
    // other code adds the view to a parent.
    return inflate(inflater, null, false);
  }

  public static ChatItemPlaceholderDocumentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build matching layout params.
    // attachToParent true requires parent to be non-null, or the addView below throws.
    View root = inflater.inflate(R.layout.chat_item_placeholder_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatItemPlaceholderDocumentBinding bind(View rootView) {
    // A missing child view leaves the block with its id, which is then reported.
    int id;
    // The checks follow field order: avatar, date, checkBox, document_layout, item_select,
    // iv_document, name, the two document texts, then tv_identity. If iv_document and tv_identity
    // are both missing, only iv_document is named, because the search stops at the first failure.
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

      id = R.id.document_layout;
      ConstraintLayout documentLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentLayout == null) {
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

      // All ten views were found. The cast to ConstraintLayout throws ClassCastException if the
      // layout's root element is any other type.
      return new ChatItemPlaceholderDocumentBinding((ConstraintLayout) rootView, chatItemAvatar,
          chatItemDate, checkBox, documentLayout, itemSelect, ivDocument, name, tvDocumentName,
          tvDocumentSize, tvIdentity);
    }
    // id was assigned just before the lookup that failed, so the reported name matches the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
