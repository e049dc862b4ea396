/*
 * Inflates or wraps the activity_chat layout and exposes fifteen of its descendant views,
 * alongside its LinearLayout root. These include a RecyclerView, two ConstraintLayout containers
 * and a BLEditText. Either inflate overload builds the tree from R.layout.activity_chat and passes
 * it to bind, and bind can also be called on an existing tree. bind searches for each ID in a
 * fixed order and either returns a binding with every field set or throws, naming the first ID it
 * could not find, so a partly filled binding never exists.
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

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

/**
 * Meets the ViewBinding contract by returning the stored LinearLayout from getRoot.
 */
public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final BLEditText etChat;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final BLTextView tvAppeal;

  @NonNull
  public final BLTextView tvHead;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOtherName;

  @NonNull
  public final TextView tvOtherNameText;

  @NonNull
  public final BLTextView tvSend;

  @NonNull
  public final TextView tvStatus;

  /**
   * Stores references only and does not copy or reconfigure the views, so anything done through a
   * field acts on the live view tree.
   */
  private ActivityChatBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout bottom,
      @NonNull ConstraintLayout clName, @NonNull BLEditText etChat, @NonNull ImageView ivBack,
      @NonNull ImageView ivUpload, @NonNull RecyclerView rvChat, @NonNull View top,
      @NonNull TextView tvAmount, @NonNull BLTextView tvAppeal, @NonNull BLTextView tvHead,
      @NonNull TextView tvMoney, @NonNull TextView tvOtherName, @NonNull TextView tvOtherNameText,
      @NonNull BLTextView tvSend, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.clName = clName;
    this.etChat = etChat;
    this.ivBack = ivBack;
    this.ivUpload = ivUpload;
    this.rvChat = rvChat;
    this.top = top;
    this.tvAmount = tvAmount;
    this.tvAppeal = tvAppeal;
    this.tvHead = tvHead;
    this.tvMoney = tvMoney;
    this.tvOtherName = tvOtherName;
    this.tvOtherNameText = tvOtherNameText;
    this.tvSend = tvSend;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate with a null parent and no attaching; the returned root is detached and
   * has no layout params from a container.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater never attaches; a given parent is used only
    // to build the root's layout params until addView below.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a failed lookup leaves the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // bottom is searched first, so a layout missing both bottom and rv_chat reports bottom, and
      // the later lookups never run.
      id = R.id.bottom;
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.cl_name;
      ConstraintLayout clName = ViewBindings.findChildViewById(rootView, id);
      if (clName == null) {
        break missingId;
      }

      id = R.id.et_chat;
      BLEditText etChat = ViewBindings.findChildViewById(rootView, id);
      if (etChat == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_upload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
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

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_appeal;
      BLTextView tvAppeal = ViewBindings.findChildViewById(rootView, id);
      if (tvAppeal == null) {
        break missingId;
      }

      id = R.id.tv_head;
      BLTextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_other_name;
      TextView tvOtherName = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherName == null) {
        break missingId;
      }

      // tv_other_name and tv_other_name_text are separate IDs, and bind succeeds only if each one
      // is present.
      id = R.id.tv_other_name_text;
      TextView tvOtherNameText = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherNameText == null) {
        break missingId;
      }

      id = R.id.tv_send;
      BLTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Arguments go in the constructor's parameter order, which is alphabetical by field name
      // like the lookups above; adding a view means keeping the lookup, parameter and argument
      // lists in step.
      return new ActivityChatBinding((LinearLayout) rootView, bottom, clName, etChat, ivBack,
          ivUpload, rvChat, top, tvAmount, tvAppeal, tvHead, tvMoney, tvOtherName, tvOtherNameText,
          tvSend, tvStatus);
    }
    // Reached only through a break, with id naming the absent view; getResourceName gives the full
    // package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
