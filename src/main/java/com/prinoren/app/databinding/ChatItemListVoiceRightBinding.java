/*
 * Binds the chat_item_list_voice_right layout to typed fields for its root ConstraintLayout and
 * ten child views. It has the same fields, ids and lookup order as the left-hand voice binding and
 * differs only in the layout resource it inflates. Callers either inflate through one of the two
 * overloads or pass an already inflated root to bind. The constructor is private and only bind
 * calls it, after every lookup has returned a view, so every public field is non-null once a
 * binding exists.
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

import com.noober.background.view.BLTextView;
import com.prinoren.app.R;
import com.prinoren.app.customView.AvatarImageView;

public final class ChatItemListVoiceRightBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AvatarImageView chatItemAvatar;

  public final TextView chatItemDate;

  public final CheckBox checkBox;

  public final View itemSelect;

  public final ImageView ivAudio;

  public final TextView name;

  public final TextView tvDuration;

  public final TextView tvIdentity;

  public final BLTextView tvVoiceText;

  /**
   * The nested container looked up by R.id.voice. It is distinct from rootView, which only getRoot
   * exposes.
   */
  public final ConstraintLayout voice;

  private ChatItemListVoiceRightBinding(ConstraintLayout rootView, AvatarImageView chatItemAvatar,
      TextView chatItemDate, CheckBox checkBox, View itemSelect, ImageView ivAudio, TextView name,
      TextView tvDuration, TextView tvIdentity, BLTextView tvVoiceText,
      ConstraintLayout voice) {
    this.rootView = rootView;
    this.chatItemAvatar = chatItemAvatar;
    this.chatItemDate = chatItemDate;
    this.checkBox = checkBox;
    this.itemSelect = itemSelect;
    this.ivAudio = ivAudio;
    this.name = name;
    this.tvDuration = tvDuration;
    this.tvIdentity = tvIdentity;
    this.tvVoiceText = tvVoiceText;
    this.voice = voice;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ChatItemListVoiceRightBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root carries no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  public static ChatItemListVoiceRightBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is honoured by the addView call below and never by the inflater. A null
    // parent combined with attachToParent true therefore throws NullPointerException there.
    View root = inflater.inflate(R.layout.chat_item_list_voice_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatItemListVoiceRightBinding bind(View rootView) {
    // A missing child view leaves the block with its id, which is then reported.
    int id;
    // Each lookup overwrites id before searching, so on exit the label's break leaves id pointing
    // at the view that was not found. Later checks never run, so at most one missing id is
    // reported per call.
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

      id = R.id.iv_audio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_identity;
      TextView tvIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentity == null) {
        break missingId;
      }

      id = R.id.tv_voice_text;
      BLTextView tvVoiceText = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceText == null) {
        break missingId;
      }

      id = R.id.voice;
      ConstraintLayout voice = ViewBindings.findChildViewById(rootView, id);
      if (voice == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views. The root is cast to ConstraintLayout, so
      // a layout with a different root type throws ClassCastException here.
      return new ChatItemListVoiceRightBinding((ConstraintLayout) rootView, chatItemAvatar,
          chatItemDate, checkBox, itemSelect, ivAudio, name, tvDuration, tvIdentity, tvVoiceText,
          voice);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
