/*
 * Binds the activity_group_chat layout to 32 typed child-view fields plus its ConstraintLayout
 * root. inflate creates the view tree, optionally adds it to a parent, and passes the root to
 * bind. bind looks the children up in a fixed order and either builds the binding or throws on the
 * first id it cannot find. Callers read the public fields directly once inflate or bind returns;
 * the object holds no other state and never changes its references.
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

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prinoren.app.R;
import com.prinoren.app.chat.custom.ChatKeyboard;

public final class ActivityGroupChatBinding implements ViewBinding {
  /**
   * Root of the bound tree, reached only through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class placed under this id in the layout is accepted;
   * pinContainer and top are declared the same way.
   */
  @NonNull
  public final View anchor;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final BLLinearLayout callLayout;

  @NonNull
  public final BLConstraintLayout callMemberLayout;

  @NonNull
  public final ChatKeyboard chatMsgInputBox;

  @NonNull
  public final ConstraintLayout head;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClosePin;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final ImageView ivPin;

  @NonNull
  public final ConstraintLayout multiplyLayout;

  @NonNull
  public final View pinContainer;

  @NonNull
  public final ConstraintLayout pinLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final LinearLayout right;

  /**
   * rvChat, rvPin and rvUser share a type, as do the TextView and BLTextView groups below, so only
   * the name and id tell them apart.
   */
  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final RecyclerView rvPin;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final View top;

  @NonNull
  public final BLTextView tvAt;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final BLTextView tvNotify;

  @NonNull
  public final TextView tvPin;

  @NonNull
  public final TextView tvSpeak;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final BLTextView tvUnread;

  /**
   * Arguments are positional and follow bind's lookup order, which is alphabetical by id. Many
   * share a type, so swapping two of the same type would still compile but wire each field to the
   * wrong view.
   */
  private ActivityGroupChatBinding(@NonNull ConstraintLayout rootView, @NonNull View anchor,
      @NonNull LinearLayout bottom, @NonNull BLLinearLayout callLayout,
      @NonNull BLConstraintLayout callMemberLayout, @NonNull ChatKeyboard chatMsgInputBox,
      @NonNull ConstraintLayout head, @NonNull ImageView ivBack, @NonNull ImageView ivClosePin,
      @NonNull ImageView ivDelete, @NonNull ImageView ivDot, @NonNull ImageView ivForward,
      @NonNull ImageView ivPin, @NonNull ConstraintLayout multiplyLayout,
      @NonNull View pinContainer, @NonNull ConstraintLayout pinLayout,
      @NonNull ProgressBar progressBar, @NonNull SmartRefreshLayout refresh,
      @NonNull LinearLayout right, @NonNull RecyclerView rvChat, @NonNull RecyclerView rvPin,
      @NonNull RecyclerView rvUser, @NonNull View top, @NonNull BLTextView tvAt,
      @NonNull TextView tvCall, @NonNull TextView tvCancel, @NonNull TextView tvJoin,
      @NonNull TextView tvName, @NonNull BLTextView tvNotify, @NonNull TextView tvPin,
      @NonNull TextView tvSpeak, @NonNull TextView tvTip, @NonNull BLTextView tvUnread) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.bottom = bottom;
    this.callLayout = callLayout;
    this.callMemberLayout = callMemberLayout;
    this.chatMsgInputBox = chatMsgInputBox;
    this.head = head;
    this.ivBack = ivBack;
    this.ivClosePin = ivClosePin;
    this.ivDelete = ivDelete;
    this.ivDot = ivDot;
    this.ivForward = ivForward;
    this.ivPin = ivPin;
    this.multiplyLayout = multiplyLayout;
    this.pinContainer = pinContainer;
    this.pinLayout = pinLayout;
    this.progressBar = progressBar;
    this.refresh = refresh;
    this.right = right;
    this.rvChat = rvChat;
    this.rvPin = rvPin;
    this.rvUser = rvUser;
    this.top = top;
    this.tvAt = tvAt;
    this.tvCall = tvCall;
    this.tvCancel = tvCancel;
    this.tvJoin = tvJoin;
    this.tvName = tvName;
    this.tvNotify = tvNotify;
    this.tvPin = tvPin;
    this.tvSpeak = tvSpeak;
    this.tvTip = tvTip;
    this.tvUnread = tvUnread;
  }

  /**
   * Narrows ViewBinding.getRoot's View return type to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is attached nowhere, so the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root instead of parent, which is
    // what bind must receive. Passing parent here still lets the root's layout params be generated
    // for that parent type.
    View root = inflater.inflate(R.layout.activity_group_chat, parent, false);
    if (attachToParent) {
      // Added only after inflation, so the binding still wraps the layout root; parent must be
      // non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated view whose tree holds every listed id; rootView itself must be
   * the layout's ConstraintLayout root.
   */
  @NonNull
  public static ActivityGroupChatBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.anchor;
      // Searches below rootView rather than rootView itself; null means no descendant carries this
      // id.
      View anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.bottom;
      // The generic result is cast to LinearLayout at this assignment, so a view of another class
      // under this id throws ClassCastException here instead of breaking out.
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.call_layout;
      BLLinearLayout callLayout = ViewBindings.findChildViewById(rootView, id);
      if (callLayout == null) {
        break missingId;
      }

      id = R.id.call_member_layout;
      BLConstraintLayout callMemberLayout = ViewBindings.findChildViewById(rootView, id);
      if (callMemberLayout == null) {
        break missingId;
      }

      id = R.id.chat_msg_input_box;
      // Only stored; the binding sets nothing on this or any other view it finds.
      ChatKeyboard chatMsgInputBox = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgInputBox == null) {
        break missingId;
      }

      id = R.id.head;
      ConstraintLayout head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close_pin;
      ImageView ivClosePin = ViewBindings.findChildViewById(rootView, id);
      if (ivClosePin == null) {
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

      id = R.id.iv_pin;
      ImageView ivPin = ViewBindings.findChildViewById(rootView, id);
      if (ivPin == null) {
        break missingId;
      }

      id = R.id.multiply_layout;
      ConstraintLayout multiplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiplyLayout == null) {
        break missingId;
      }

      id = R.id.pin_container;
      View pinContainer = ViewBindings.findChildViewById(rootView, id);
      if (pinContainer == null) {
        break missingId;
      }

      id = R.id.pin_layout;
      ConstraintLayout pinLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinLayout == null) {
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

      // rv_chat only has to exist; the binding attaches no adapter or layout manager.
      id = R.id.rv_chat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.rv_pin;
      RecyclerView rvPin = ViewBindings.findChildViewById(rootView, id);
      if (rvPin == null) {
        break missingId;
      }

      id = R.id.rv_user;
      RecyclerView rvUser = ViewBindings.findChildViewById(rootView, id);
      if (rvUser == null) {
        break missingId;
      }

      // R.id.top is also looked up by other bindings in this package; the search stays inside
      // rootView's tree, so each binding gets its own view.
      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_at;
      BLTextView tvAt = ViewBindings.findChildViewById(rootView, id);
      if (tvAt == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_notify;
      BLTextView tvNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvNotify == null) {
        break missingId;
      }

      id = R.id.tv_pin;
      TextView tvPin = ViewBindings.findChildViewById(rootView, id);
      if (tvPin == null) {
        break missingId;
      }

      id = R.id.tv_speak;
      TextView tvSpeak = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeak == null) {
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

      // Reached only when all 32 lookups returned non-null. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityGroupChatBinding((ConstraintLayout) rootView, anchor, bottom, callLayout,
          callMemberLayout, chatMsgInputBox, head, ivBack, ivClosePin, ivDelete, ivDot, ivForward,
          ivPin, multiplyLayout, pinContainer, pinLayout, progressBar, refresh, right, rvChat,
          rvPin, rvUser, top, tvAt, tvCall, tvCancel, tvJoin, tvName, tvNotify, tvPin, tvSpeak,
          tvTip, tvUnread);
    }
    // Example: if iv_dot and tv_tip are both absent, every lookup before iv_dot succeeds and
    // iv_dot returns null. The break leaves id = R.id.iv_dot, so only iv_dot is reported.
    // getResourceName yields the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled binding, so callers never see a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
