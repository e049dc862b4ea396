/*
 * Gives typed access to the chat icon, the ll_fork row and the message-count label of the
 * float_chat layout. bind finds the three children by id in order and builds the holder only when
 * all are present; otherwise it throws a NullPointerException naming the first one missing.
 * inflate builds the tree and then calls bind, and the root must be a ConstraintLayout.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class FloatChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final LinearLayout llFork;

  @NonNull
  public final BLTextView tvMsgNum;

  private FloatChatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivChat,
      @NonNull LinearLayout llFork, @NonNull BLTextView tvMsgNum) {
    this.rootView = rootView;
    this.ivChat = ivChat;
    this.llFork = llFork;
    this.tvMsgNum = tvMsgNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the root itself comes back for bind, while parent still yields
    // layout params. addView attaches it when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.float_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatChatBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.ll_fork;
      LinearLayout llFork = ViewBindings.findChildViewById(rootView, id);
      if (llFork == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the other two, so a missing view is reported as
      // tvMsgNum.
      id = R.id.tvMsgNum;
      BLTextView tvMsgNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgNum == null) {
        break missingId;
      }

      return new FloatChatBinding((ConstraintLayout) rootView, ivChat, llFork, tvMsgNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
