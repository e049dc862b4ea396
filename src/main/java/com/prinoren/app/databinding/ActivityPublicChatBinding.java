/*
 * Inflates or wraps the activity_public_chat layout, rooted at a LinearLayout, and resolves ten
 * child views into final fields. These include a ChatKeyboard, a BLLinearLayout, a
 * SimpleMarqueeView, a RecyclerView and a SmartRefreshLayout. Callers either inflate the layout or
 * pass an existing view tree to bind, and both paths end in bind. bind does the lookups in the
 * order the fields are declared and builds the object only if all ten views are found; otherwise
 * it throws an exception naming the first missing id. The fields are assigned once and never
 * change.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prinoren.app.R;
import com.prinoren.app.chat.custom.ChatKeyboard;
import com.prinoren.app.customView.HeadView;

import li.yz.simplemarqueeviewlib.SimpleMarqueeView;

public final class ActivityPublicChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout chatLayout;

  @NonNull
  public final ChatKeyboard chatMsgInputBox;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView ivDel;

  /**
   * bind assigns this lookup to BLLinearLayout, so a view of another class under the marquee id
   * fails with a ClassCastException.
   */
  @NonNull
  public final BLLinearLayout marquee;

  @NonNull
  public final SimpleMarqueeView marqueeView;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * A plain View type, so whatever widget has this id is accepted.
   */
  @NonNull
  public final View top;

  @NonNull
  public final TextView tvSpeak;

  /**
   * Only bind calls this, with every argument already checked against null.
   */
  private ActivityPublicChatBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout chatLayout, @NonNull ChatKeyboard chatMsgInputBox,
      @NonNull HeadView headView, @NonNull ImageView ivDel, @NonNull BLLinearLayout marquee,
      @NonNull SimpleMarqueeView marqueeView, @NonNull RecyclerView rvChat,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull View top,
      @NonNull TextView tvSpeak) {
    this.rootView = rootView;
    this.chatLayout = chatLayout;
    this.chatMsgInputBox = chatMsgInputBox;
    this.headView = headView;
    this.ivDel = ivDel;
    this.marquee = marquee;
    this.marqueeView = marqueeView;
    this.rvChat = rvChat;
    this.smartRefreshLayout = smartRefreshLayout;
    this.top = top;
    this.tvSpeak = tvSpeak;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublicChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublicChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach (false), so bind gets the inflated root; a parent, when
    // present, only provides the root's layout params.
    View root = inflater.inflate(R.layout.activity_public_chat, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing id throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPublicChatBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // The order decides which id is reported: with chat_layout present and both head_view and
    // tv_speak missing, the block exits at head_view, the third check, and tv_speak is never
    // looked up.
    missingId: {
      id = R.id.chat_layout;
      ConstraintLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.chat_msg_input_box;
      ChatKeyboard chatMsgInputBox = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgInputBox == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.marquee;
      BLLinearLayout marquee = ViewBindings.findChildViewById(rootView, id);
      if (marquee == null) {
        break missingId;
      }

      id = R.id.marquee_view;
      SimpleMarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_speak;
      TextView tvSpeak = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeak == null) {
        break missingId;
      }

      // Reached only when all ten references are non-null; the root cast requires a LinearLayout.
      return new ActivityPublicChatBinding((LinearLayout) rootView, chatLayout, chatMsgInputBox,
          headView, ivDel, marquee, marqueeView, rvChat, smartRefreshLayout, top, tvSpeak);
    }
    // id still holds the constant set just before the lookup that failed, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
