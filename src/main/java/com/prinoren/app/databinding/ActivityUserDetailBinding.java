/*
 * Binds the views of the activity_user_detail layout to typed final fields, so callers reach them
 * without their own lookups. Both inflate overloads end in bind, which looks up each required
 * child id in turn and calls the private constructor only once all twenty lookups succeed. The
 * root must be a SmartRefreshLayout, and it serves both as getRoot() and as the refresh field. A
 * missing child stops binding with a NullPointerException that names that id, so no partly filled
 * binding is ever returned.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ActivityUserDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(); it is the same object as the public refresh field.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final AvatarImageView ivHead;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvDynamic;

  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final RecyclerView rvMedia;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextView tvDynamic;

  @NonNull
  public final BLTextView tvEdit;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvFan;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final BLTextView tvGroup;

  @NonNull
  public final BLTextView tvLabel;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final BLTextView tvOperate;

  @NonNull
  public final TextView tvSummary;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityUserDetailBinding(@NonNull SmartRefreshLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivChat, @NonNull ImageView ivCode, @NonNull AvatarImageView ivHead,
      @NonNull ImageView ivTop, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rvDynamic, @NonNull RecyclerView rvLabel, @NonNull RecyclerView rvMedia,
      @NonNull View shadow, @NonNull TextView tvDynamic, @NonNull BLTextView tvEdit,
      @NonNull TextView tvEmpty, @NonNull TextView tvFan, @NonNull TextView tvFollow,
      @NonNull BLTextView tvGroup, @NonNull BLTextView tvLabel, @NonNull TextView tvLike,
      @NonNull TextView tvName, @NonNull BLTextView tvOperate, @NonNull TextView tvSummary) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivChat = ivChat;
    this.ivCode = ivCode;
    this.ivHead = ivHead;
    this.ivTop = ivTop;
    this.refresh = refresh;
    this.rvDynamic = rvDynamic;
    this.rvLabel = rvLabel;
    this.rvMedia = rvMedia;
    this.shadow = shadow;
    this.tvDynamic = tvDynamic;
    this.tvEdit = tvEdit;
    this.tvEmpty = tvEmpty;
    this.tvFan = tvFan;
    this.tvFollow = tvFollow;
    this.tvGroup = tvGroup;
    this.tvLabel = tvLabel;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvOperate = tvOperate;
    this.tvSummary = tvSummary;
  }

  /**
   * Narrows the ViewBinding return type to SmartRefreshLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater does not attach; attaching is done by hand below, which lets
    // bind receive the layout root rather than the parent. A given parent still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_user_detail, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Labeled block: any failed lookup breaks out past the return to the throw below, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.iv_back;
      // Lookups run in this fixed order and stop at the first null; for example, if iv_back is
      // found but iv_chat is not, id holds R.id.iv_chat and only that name is reported.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_head;
      AvatarImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      // The root itself is the refresh view: it is cast rather than looked up, so a root of any
      // other type fails here with a ClassCastException instead of the missing-view exception.
      SmartRefreshLayout refresh = (SmartRefreshLayout) rootView;

      id = R.id.rv_dynamic;
      RecyclerView rvDynamic = ViewBindings.findChildViewById(rootView, id);
      if (rvDynamic == null) {
        break missingId;
      }

      id = R.id.rv_label;
      RecyclerView rvLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvLabel == null) {
        break missingId;
      }

      id = R.id.rv_media;
      RecyclerView rvMedia = ViewBindings.findChildViewById(rootView, id);
      if (rvMedia == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tv_dynamic;
      TextView tvDynamic = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamic == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      BLTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_fan;
      TextView tvFan = ViewBindings.findChildViewById(rootView, id);
      if (tvFan == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_group;
      BLTextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_label;
      BLTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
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

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null; the root is cast again for the
      // constructor, giving the same object as refresh.
      return new ActivityUserDetailBinding((SmartRefreshLayout) rootView, ivBack, ivChat, ivCode,
          ivHead, ivTop, refresh, rvDynamic, rvLabel, rvMedia, shadow, tvDynamic, tvEdit, tvEmpty,
          tvFan, tvFollow, tvGroup, tvLabel, tvLike, tvName, tvOperate, tvSummary);
    }
    // Turns the numeric id into its full package:type/entry resource name, so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
