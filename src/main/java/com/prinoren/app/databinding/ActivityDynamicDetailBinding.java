/*
 * Wraps the dynamic detail screen layout, a LinearLayout root with nineteen required child views,
 * among them a SmartRefreshLayout, three RecyclerViews and several custom text and avatar views,
 * as typed public final fields. Both inflate overloads end in bind, which resolves every child by
 * id in a fixed order and builds the instance only if none is missing. A missing id stops the
 * lookups and raises a NullPointerException carrying that id's resource name, so callers can use
 * any field without a null check. The instance keeps no other state and exposes the root through
 * getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prinoren.app.R;
import com.prinoren.app.customView.AvatarImageView;
import com.prinoren.app.customView.DrawableTextView;
import com.prinoren.app.customView.HeadView;
import com.prinoren.app.information.custom.CopyTextView;

public final class ActivityDynamicDetailBinding implements ViewBinding {
  /**
   * Private root of the inflated layout; bind casts the passed view to LinearLayout, so a
   * different root type fails with ClassCastException after all lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final AvatarImageView ivAvatar;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final RecyclerView rvVote;

  @NonNull
  public final View top;

  @NonNull
  public final DrawableTextView tvComment;

  @NonNull
  public final BLTextView tvComment1;

  @NonNull
  public final BLTextView tvComment2;

  @NonNull
  public final CopyTextView tvContent;

  @NonNull
  public final BLTextView tvFollow;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final DrawableTextView tvShare;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTranslate;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only bind calls this, once every view has been found, so no field is ever null.
   */
  private ActivityDynamicDetailBinding(@NonNull LinearLayout rootView, @NonNull HeadView headView,
      @NonNull AvatarImageView ivAvatar, @NonNull ImageView ivUserAvatar,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvComment,
      @NonNull RecyclerView rvImage, @NonNull RecyclerView rvVote, @NonNull View top,
      @NonNull DrawableTextView tvComment, @NonNull BLTextView tvComment1,
      @NonNull BLTextView tvComment2, @NonNull CopyTextView tvContent, @NonNull BLTextView tvFollow,
      @NonNull TextView tvLike, @NonNull DrawableTextView tvShare, @NonNull TextView tvTime,
      @NonNull TextView tvTotal, @NonNull TextView tvTranslate, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.headView = headView;
    this.ivAvatar = ivAvatar;
    this.ivUserAvatar = ivUserAvatar;
    this.refresh = refresh;
    this.rvComment = rvComment;
    this.rvImage = rvImage;
    this.rvVote = rvVote;
    this.top = top;
    this.tvComment = tvComment;
    this.tvComment1 = tvComment1;
    this.tvComment2 = tvComment2;
    this.tvContent = tvContent;
    this.tvFollow = tvFollow;
    this.tvLike = tvLike;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
    this.tvTotal = tvTotal;
    this.tvTranslate = tvTranslate;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only lends layout params; attaching is done by the
    // explicit addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dynamic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.head_view;
      // findChildViewById looks only below rootView and returns null for an absent id; the result
      // is assigned to the declared type unchecked, so a view of an unrelated class under this id
      // throws ClassCastException at this line instead of the missing-view error.
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.refresh;
      // refresh must be found by id like the other children, so it is a descendant of the root,
      // not the root itself.
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.rv_vote;
      RecyclerView rvVote = ViewBindings.findChildViewById(rootView, id);
      if (rvVote == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      DrawableTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment1;
      // tv_comment1 and tv_comment2 are ids of their own, separate from tv_comment, and each must
      // be present in the layout for bind to succeed.
      BLTextView tvComment1 = ViewBindings.findChildViewById(rootView, id);
      if (tvComment1 == null) {
        break missingId;
      }

      id = R.id.tv_comment2;
      BLTextView tvComment2 = ViewBindings.findChildViewById(rootView, id);
      if (tvComment2 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      CopyTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      BLTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_share;
      DrawableTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups passed; the arguments must follow the
      // constructor's order exactly, since the three RecyclerViews and the many TextView fields
      // share types and a swap would still compile.
      return new ActivityDynamicDetailBinding((LinearLayout) rootView, headView, ivAvatar,
          ivUserAvatar, refresh, rvComment, rvImage, rvVote, top, tvComment, tvComment1, tvComment2,
          tvContent, tvFollow, tvLike, tvShare, tvTime, tvTotal, tvTranslate, tvUserName);
    }
    // Example: if tv_translate and tv_user_name are both absent, the lookups stop at tv_translate,
    // id holds R.id.tv_translate, and the message names only that id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
