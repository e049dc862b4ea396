/*
 * Gives typed access to the fourteen child views of the item_chat layout, a RelativeLayout. The
 * layout carries left and right variants of the avatar, picture, message container, outer
 * container, message text and plain view, plus a time label and a triangle image. Both inflate
 * methods hand the inflated root to bind. bind resolves every child by id in declaration order and
 * builds the holder only when all are present. Nothing here picks between the left and right sets;
 * both are always exposed together.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class ItemChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHeadLeft;

  @NonNull
  public final ImageView ivHeadRight;

  @NonNull
  public final ImageView ivPictureLeft;

  @NonNull
  public final ImageView ivPictureRight;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final LinearLayout llMessageLeft;

  @NonNull
  public final LinearLayout llMessageRight;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final TextView tvChatTime;

  /**
   * Typed as BLTextView rather than a plain TextView, so the view with this id must be that class;
   * the same holds for tvMessageRight.
   */
  @NonNull
  public final BLTextView tvMessageLeft;

  @NonNull
  public final BLTextView tvMessageRight;

  /**
   * Held as a plain View, so only View methods are available on it without a further cast;
   * viewRight is the same.
   */
  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRight;

  /**
   * Only bind calls this, after every lookup returned non-null. Several neighbouring parameters
   * share a type, such as the four ImageViews, so swapping two arguments would still compile but
   * wire the wrong views.
   */
  private ItemChatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHeadLeft,
      @NonNull ImageView ivHeadRight, @NonNull ImageView ivPictureLeft,
      @NonNull ImageView ivPictureRight, @NonNull ImageView ivTriangle,
      @NonNull LinearLayout llMessageLeft, @NonNull LinearLayout llMessageRight,
      @NonNull RelativeLayout rlLeft, @NonNull RelativeLayout rlRight,
      @NonNull TextView tvChatTime, @NonNull BLTextView tvMessageLeft,
      @NonNull BLTextView tvMessageRight, @NonNull View viewLeft, @NonNull View viewRight) {
    this.rootView = rootView;
    this.ivHeadLeft = ivHeadLeft;
    this.ivHeadRight = ivHeadRight;
    this.ivPictureLeft = ivPictureLeft;
    this.ivPictureRight = ivPictureRight;
    this.ivTriangle = ivTriangle;
    this.llMessageLeft = llMessageLeft;
    this.llMessageRight = llMessageRight;
    this.rlLeft = rlLeft;
    this.rlRight = rlRight;
    this.tvChatTime = tvChatTime;
    this.tvMessageLeft = tvMessageLeft;
    this.tvMessageRight = tvMessageRight;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached on purpose. addView below attaches it only when requested, and the view
    // handed to bind stays the RelativeLayout root.
    View root = inflater.inflate(R.layout.item_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so on a break id identifies the failing child. If a
    // layout is missing both iv_triangle and view_right, only iv_triangle is reported, because it
    // is looked up first.
    missingId: {
      id = R.id.iv_head_left;
      ImageView ivHeadLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadLeft == null) {
        break missingId;
      }

      id = R.id.iv_head_right;
      ImageView ivHeadRight = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadRight == null) {
        break missingId;
      }

      id = R.id.iv_picture_left;
      ImageView ivPictureLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivPictureLeft == null) {
        break missingId;
      }

      id = R.id.iv_picture_right;
      ImageView ivPictureRight = ViewBindings.findChildViewById(rootView, id);
      if (ivPictureRight == null) {
        break missingId;
      }

      id = R.id.iv_triangle;
      ImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangle == null) {
        break missingId;
      }

      id = R.id.ll_message_left;
      LinearLayout llMessageLeft = ViewBindings.findChildViewById(rootView, id);
      if (llMessageLeft == null) {
        break missingId;
      }

      id = R.id.ll_message_right;
      LinearLayout llMessageRight = ViewBindings.findChildViewById(rootView, id);
      if (llMessageRight == null) {
        break missingId;
      }

      id = R.id.rl_left;
      RelativeLayout rlLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.rl_right;
      RelativeLayout rlRight = ViewBindings.findChildViewById(rootView, id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.tv_chat_time;
      TextView tvChatTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTime == null) {
        break missingId;
      }

      // The id lookup does not check the view's class; the BLTextView type is enforced only by the
      // cast at this assignment.
      id = R.id.tv_message_left;
      BLTextView tvMessageLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageLeft == null) {
        break missingId;
      }

      id = R.id.tv_message_right;
      BLTextView tvMessageRight = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageRight == null) {
        break missingId;
      }

      id = R.id.view_left;
      View viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.view_right;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all child lookups, so a wrong root
      // type is detected only once every child id has been found.
      return new ItemChatBinding((RelativeLayout) rootView, ivHeadLeft, ivHeadRight, ivPictureLeft,
          ivPictureRight, ivTriangle, llMessageLeft, llMessageRight, rlLeft, rlRight, tvChatTime,
          tvMessageLeft, tvMessageRight, viewLeft, viewRight);
    }
    // id still holds the last lookup attempted, which is the one that returned null, and
    // getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
