/*
 * Binds the activity_group_notice layout, whose ConstraintLayout root contains two nested
 * ConstraintLayouts, an SpXEditText, an AvatarImageView, a back ImageView, a view with the id top
 * and three text views. inflate builds the tree and hands it to bind. bind searches for the nine
 * children one by one and either returns a binding holding every one of them or throws an
 * exception naming the first id that was not found.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.sunhapper.x.spedit.view.SpXEditText;
import com.prinoren.app.R;
import com.prinoren.app.customView.AvatarImageView;

/**
 * The constructor is private, so every instance comes from bind and holds only non-null views.
 */
public final class ActivityGroupNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * editorLayout and head are separate containers below the root. bind finds views inside them,
   * such as et_notice or iv_avatar, straight from the root rather than through these fields.
   */
  @NonNull
  public final ConstraintLayout editorLayout;

  @NonNull
  public final SpXEditText etNotice;

  @NonNull
  public final ConstraintLayout head;

  @NonNull
  public final AvatarImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final BLTextView tvOperate;

  @NonNull
  public final TextView tvTime;

  /**
   * The parameters follow the same order as the lookups in bind, and the call at the end of bind
   * relies on that order.
   */
  private ActivityGroupNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout editorLayout, @NonNull SpXEditText etNotice,
      @NonNull ConstraintLayout head, @NonNull AvatarImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull View top, @NonNull TextView tvName, @NonNull BLTextView tvOperate,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.editorLayout = editorLayout;
    this.etNotice = etNotice;
    this.head = head;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.top = top;
    this.tvName = tvName;
    this.tvOperate = tvOperate;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the method always gets the layout root back. addView then attaches
    // it only if attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_group_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupNoticeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The lookups run from editor_layout to tv_time. If head and tv_name are both missing, the
    // block is left at head, and tv_name is never searched.
    missingId: {
      id = R.id.editor_layout;
      ConstraintLayout editorLayout = ViewBindings.findChildViewById(rootView, id);
      if (editorLayout == null) {
        break missingId;
      }

      id = R.id.et_notice;
      SpXEditText etNotice = ViewBindings.findChildViewById(rootView, id);
      if (etNotice == null) {
        break missingId;
      }

      id = R.id.head;
      ConstraintLayout head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_operate;
      BLTextView tvOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvOperate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // This cast requires a ConstraintLayout root, and any other root type throws here.
      return new ActivityGroupNoticeBinding((ConstraintLayout) rootView, editorLayout, etNotice,
          head, ivAvatar, ivBack, top, tvName, tvOperate, tvTime);
    }
    // The only way here is a break, so id is the view that could not be found, and its resource
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
