/*
 * Inflates or wraps the activity_private_chat layout and resolves its twenty-one child views by id
 * into final fields, so callers can use them without repeated lookups. Both inflate overloads end
 * in bind. bind looks the views up in a fixed order and builds the object only when every lookup
 * succeeds; otherwise it throws an exception naming the first id it could not find. The root must
 * be a LinearLayout and is returned by getRoot. The fields are set once in the private constructor
 * and never reassigned, so they always refer to the view tree that was bound.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prinoren.app.R;
import com.prinoren.app.chat.custom.ChatKeyboard;
import com.prinoren.app.customView.AvatarImageView;

public final class ActivityPrivateChatBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the view passed to it to
   * LinearLayout, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so any widget that carries this id in the layout is accepted; the
   * same holds for top.
   */
  @NonNull
  public final View anchor;

  @NonNull
  public final ChatKeyboard chatMsgInputBox;

  @NonNull
  public final ConstraintLayout greet;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final AvatarImageView ivHead;

  @NonNull
  public final ConstraintLayout multiplyLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final LinearLayout right;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final View top;

  @NonNull
  public final BLTextView tvAnnouncement;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final BLTextView tvDelete;

  @NonNull
  public final BLTextView tvFollow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final BLTextView tvUnread;

  private ActivityPrivateChatBinding(@NonNull LinearLayout rootView, @NonNull View anchor,
      @NonNull ChatKeyboard chatMsgInputBox, @NonNull ConstraintLayout greet,
      @NonNull ImageView ivBack, @NonNull ImageView ivDelete, @NonNull ImageView ivDot,
      @NonNull ImageView ivForward, @NonNull AvatarImageView ivHead,
      @NonNull ConstraintLayout multiplyLayout, @NonNull ProgressBar progressBar,
      @NonNull SmartRefreshLayout refresh, @NonNull LinearLayout right,
      @NonNull RecyclerView rvChat, @NonNull View top, @NonNull BLTextView tvAnnouncement,
      @NonNull TextView tvCancel, @NonNull BLTextView tvDelete, @NonNull BLTextView tvFollow,
      @NonNull TextView tvName, @NonNull TextView tvTip, @NonNull BLTextView tvUnread) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.chatMsgInputBox = chatMsgInputBox;
    this.greet = greet;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivDot = ivDot;
    this.ivForward = ivForward;
    this.ivHead = ivHead;
    this.multiplyLayout = multiplyLayout;
    this.progressBar = progressBar;
    this.refresh = refresh;
    this.right = right;
    this.rvChat = rvChat;
    this.top = top;
    this.tvAnnouncement = tvAnnouncement;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvFollow = tvFollow;
    this.tvName = tvName;
    this.tvTip = tvTip;
    this.tvUnread = tvUnread;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, which is the top view of the inflated
   * layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes get no container to resolve
   * against, and the caller must attach the root itself.
   */
  @NonNull
  public static ActivityPrivateChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent only supplies layout params for the
    // root, and attachment is left to addView below, so the view passed to bind is the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_private_chat, parent, false);
    // attachToParent set to true needs a non-null parent; with a null parent the addView call
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if an id is missing the exception is thrown while the root
    // is already a child of parent.
    return bind(root);
  }

  /**
   * Accepts any view tree that is already inflated, not only one from inflate. Each result is
   * assigned to the field's declared type, so a view of an unexpected class under a matching id
   * fails with a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public static ActivityPrivateChatBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // Lookups run top to bottom and stop at the first null. If both iv_back and tv_name were
    // absent, only iv_back would be reported, because it is checked first and tv_name is never
    // looked up.
    missingId: {
      id = R.id.anchor;
      View anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.chat_msg_input_box;
      ChatKeyboard chatMsgInputBox = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgInputBox == null) {
        break missingId;
      }

      id = R.id.greet;
      ConstraintLayout greet = ViewBindings.findChildViewById(rootView, id);
      if (greet == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_dot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.iv_forward;
      ImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.iv_head;
      AvatarImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.multiply_layout;
      ConstraintLayout multiplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiplyLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.right;
      LinearLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_announcement;
      BLTextView tvAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncement == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      BLTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      BLTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      BLTextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null; the cast requires the layout's
      // root to be a LinearLayout.
      return new ActivityPrivateChatBinding((LinearLayout) rootView, anchor, chatMsgInputBox,
          greet, ivBack, ivDelete, ivDot, ivForward, ivHead, multiplyLayout, progressBar, refresh,
          right, rvChat, top, tvAnnouncement, tvCancel, tvDelete, tvFollow, tvName, tvTip,
          tvUnread);
    }
    // getResourceName turns the numeric id into its full package:type/entry name; for a missing
    // anchor the message ends with the app's package name followed by :id/anchor.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a complete binding or this exception, never an object with some views
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
