/*
 * Binds the chat_item_placeholder_text layout to typed references for its eighteen child views and
 * its ConstraintLayout root. Both inflate overloads end in bind. bind looks up every required id
 * under the root in a fixed order, then either builds the binding or throws, naming the first id
 * it could not find. The constructor is private, so bind is the only way an instance is made, and
 * every field is final and set once there. Callers read the public fields to fill in a row and
 * pass getRoot to whatever displays it.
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

public final class ChatItemPlaceholderTextBinding implements ViewBinding {
  /**
   * The inflated root itself, kept private and exposed only through getRoot; it is the same object
   * bind received, cast to ConstraintLayout.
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
  public final ConstraintLayout imageLayout;

  @NonNull
  public final View itemSelect;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout textLayout;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvVideoDuration;

  @NonNull
  public final TextView tvVoiceDuration;

  @NonNull
  public final ConstraintLayout videoLayout;

  @NonNull
  public final ConstraintLayout voice;

  @NonNull
  public final ConstraintLayout voiceLayout;

  /**
   * Stores the views bind found without checking them again. The argument order must match the
   * call in bind position by position, since many parameters share a type and a swapped pair would
   * still compile.
   */
  private ChatItemPlaceholderTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarImageView chatItemAvatar, @NonNull TextView chatItemDate,
      @NonNull CheckBox checkBox, @NonNull ConstraintLayout imageLayout, @NonNull View itemSelect,
      @NonNull ImageView ivAudio, @NonNull ImageView ivImage, @NonNull ImageView ivPlay,
      @NonNull ImageView ivPreview, @NonNull TextView name, @NonNull ConstraintLayout textLayout,
      @NonNull TextView tvIdentity, @NonNull TextView tvText, @NonNull TextView tvVideoDuration,
      @NonNull TextView tvVoiceDuration, @NonNull ConstraintLayout videoLayout,
      @NonNull ConstraintLayout voice, @NonNull ConstraintLayout voiceLayout) {
    this.rootView = rootView;
    this.chatItemAvatar = chatItemAvatar;
    this.chatItemDate = chatItemDate;
    this.checkBox = checkBox;
    this.imageLayout = imageLayout;
    this.itemSelect = itemSelect;
    this.ivAudio = ivAudio;
    this.ivImage = ivImage;
    this.ivPlay = ivPlay;
    this.ivPreview = ivPreview;
    this.name = name;
    this.textLayout = textLayout;
    this.tvIdentity = tvIdentity;
    this.tvText = tvText;
    this.tvVideoDuration = tvVideoDuration;
    this.tvVoiceDuration = tvVoiceDuration;
    this.videoLayout = videoLayout;
    this.voice = voice;
    this.voiceLayout = voiceLayout;
  }

  /**
   * Satisfies ViewBinding by returning the layout's top view, which is what gets added to a parent
   * or used as a list row.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is not
   * attached; the caller must add it somewhere itself.
   */
  @NonNull
  public static ChatItemPlaceholderTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemPlaceholderTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams that fit it. Attaching is
    // always false here and done by hand below, so the returned View is the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.chat_item_placeholder_text, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attaching, so if a lookup fails, the root is already inside parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ChatItemPlaceholderTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Checks run in declaration order, so the reported id is the earliest missing one: if both
    // name and tv_text are absent, name is checked first and is the one reported.
    missingId: {
      id = R.id.chat_item_avatar;
      // findChildViewById returns a generic type inferred from the local variable, so a view with
      // this id that is not an AvatarImageView fails here with ClassCastException rather than
      // returning null.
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

      id = R.id.image_layout;
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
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

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.text_layout;
      ConstraintLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.tv_identity;
      TextView tvIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentity == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_video_duration;
      TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      id = R.id.tv_voice_duration;
      TextView tvVoiceDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceDuration == null) {
        break missingId;
      }

      id = R.id.video_layout;
      ConstraintLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.voice;
      ConstraintLayout voice = ViewBindings.findChildViewById(rootView, id);
      if (voice == null) {
        break missingId;
      }

      id = R.id.voice_layout;
      ConstraintLayout voiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceLayout == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException for any other root type.
      return new ChatItemPlaceholderTextBinding((ConstraintLayout) rootView, chatItemAvatar,
          chatItemDate, checkBox, imageLayout, itemSelect, ivAudio, ivImage, ivPlay, ivPreview,
          name, textLayout, tvIdentity, tvText, tvVideoDuration, tvVoiceDuration, videoLayout,
          voice, voiceLayout);
    }
    // This is reached only through a break. id then holds the missing view's id, and
    // getResourceName gives a readable form such as "com.prinoren.app:id/tv_text" for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
