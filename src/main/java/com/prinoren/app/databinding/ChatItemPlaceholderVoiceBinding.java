/*
 * Wraps the chat_item_placeholder_voice layout in nine typed child references plus its root.
 * Inflation goes through inflate, which hands the new tree to bind. bind looks up ids one after
 * another and builds the object only when all nine are present; otherwise it throws, naming the
 * first gap. Every instance comes from bind through the private constructor, and its fields are
 * final.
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

public final class ChatItemPlaceholderVoiceBinding implements ViewBinding {
  /**
   * The root bind received, held as a ConstraintLayout and returned unchanged by getRoot.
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
  public final ImageView ivAudio;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final TextView tvVoiceDuration;

  /**
   * Typed as ConstraintLayout, so the element with id voice must be that class or a subclass, or
   * the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout voice;

  /**
   * The argument order has to match the call at the end of bind; types alone do not catch a swap
   * among the four TextView parameters.
   */
  private ChatItemPlaceholderVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarImageView chatItemAvatar, @NonNull TextView chatItemDate,
      @NonNull CheckBox checkBox, @NonNull View itemSelect, @NonNull ImageView ivAudio,
      @NonNull TextView name, @NonNull TextView tvIdentity, @NonNull TextView tvVoiceDuration,
      @NonNull ConstraintLayout voice) {
    this.rootView = rootView;
    this.chatItemAvatar = chatItemAvatar;
    this.chatItemDate = chatItemDate;
    this.checkBox = checkBox;
    this.itemSelect = itemSelect;
    this.ivAudio = ivAudio;
    this.name = name;
    this.tvIdentity = tvIdentity;
    this.tvVoiceDuration = tvVoiceDuration;
    this.voice = voice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemPlaceholderVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemPlaceholderVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout root; parent only shapes its
    // LayoutParams until the manual addView.
    View root = inflater.inflate(R.layout.chat_item_placeholder_voice, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemPlaceholderVoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // If voice is the only missing view, all eight earlier lookups run before the break, so the
    // error comes only after almost the whole scan.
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

      id = R.id.tv_identity;
      TextView tvIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentity == null) {
        break missingId;
      }

      id = R.id.tv_voice_duration;
      TextView tvVoiceDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceDuration == null) {
        break missingId;
      }

      id = R.id.voice;
      ConstraintLayout voice = ViewBindings.findChildViewById(rootView, id);
      if (voice == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws ClassCastException if the layout's top element is
      // any other type.
      return new ChatItemPlaceholderVoiceBinding((ConstraintLayout) rootView, chatItemAvatar,
          chatItemDate, checkBox, itemSelect, ivAudio, name, tvIdentity, tvVoiceDuration, voice);
    }
    // Only a break gets here. id is the failed lookup, turned into a name such as
    // "com.prinoren.app:id/voice".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
