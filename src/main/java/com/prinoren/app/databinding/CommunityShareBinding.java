/*
 * Binds the community_share layout, a ConstraintLayout root with ten required child views: a text
 * block, an avatar, a photo, two BLLinearLayout rows, two RecyclerViews and three text fields.
 * Both inflate overloads inflate the layout detached and funnel into bind, which looks up each
 * child by ID in a fixed order. The resulting object only holds references to those views and can
 * be rebuilt by calling bind again on the same root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.prinoren.app.R;
import com.prinoren.app.customView.AvatarImageView;

public final class CommunityShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clText;

  @NonNull
  public final AvatarImageView ivHead;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final BLLinearLayout llBottom;

  @NonNull
  public final BLLinearLayout llData;

  @NonNull
  public final RecyclerView rvShare;

  @NonNull
  public final RecyclerView rvVote;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommunityContent;

  @NonNull
  public final TextView tvName;

  private CommunityShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clText, @NonNull AvatarImageView ivHead,
      @NonNull ImageView ivPhoto, @NonNull BLLinearLayout llBottom,
      @NonNull BLLinearLayout llData, @NonNull RecyclerView rvShare,
      @NonNull RecyclerView rvVote, @NonNull TextView tvCancel,
      @NonNull TextView tvCommunityContent, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clText = clText;
    this.ivHead = ivHead;
    this.ivPhoto = ivPhoto;
    this.llBottom = llBottom;
    this.llData = llData;
    this.rvShare = rvShare;
    this.rvVote = rvVote;
    this.tvCancel = tvCancel;
    this.tvCommunityContent = tvCommunityContent;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given with attach false so the root gets layout params matching the parent's type,
    // yet the call returns the root itself; attaching is done separately below.
    View root = inflater.inflate(R.layout.community_share, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break leaves id at the first missing view in this
    // order; for example, if cl_text is found but iv_head is not, the error names iv_head even
    // when later views are also absent.
    missingId: {
      id = R.id.cl_text;
      // findChildViewById searches the root's descendants; a view with this ID but the wrong class
      // fails at this assignment with ClassCastException rather than at the null check.
      ConstraintLayout clText = ViewBindings.findChildViewById(rootView, id);
      if (clText == null) {
        break missingId;
      }

      id = R.id.iv_head;
      AvatarImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      BLLinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_data;
      BLLinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.rv_share;
      RecyclerView rvShare = ViewBindings.findChildViewById(rootView, id);
      if (rvShare == null) {
        break missingId;
      }

      id = R.id.rv_vote;
      RecyclerView rvVote = ViewBindings.findChildViewById(rootView, id);
      if (rvVote == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_community_content;
      TextView tvCommunityContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Only reached when all ten lookups succeed; the root cast requires a ConstraintLayout root.
      return new CommunityShareBinding((ConstraintLayout) rootView, clText, ivHead, ivPhoto,
          llBottom, llData, rvShare, rvVote, tvCancel, tvCommunityContent, tvName);
    }
    // getResourceName turns the integer ID into its full resource name, so the message identifies
    // the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
