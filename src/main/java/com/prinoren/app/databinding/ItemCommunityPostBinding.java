/*
 * Binds the item_community_post layout, caching twelve child views of its LinearLayout root: an
 * ImageView, an AvatarImageView, three LinearLayouts, two RecyclerViews, a CopyTextView and four
 * TextViews. Both inflate overloads build the tree and defer to bind, which finds each child by id
 * in a fixed order and throws at the first one absent. The class only stores references, leaving
 * data, adapters and click handling to the code that holds it.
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

import com.prinoren.app.R;
import com.prinoren.app.customView.AvatarImageView;
import com.prinoren.app.information.custom.CopyTextView;

/**
 * Root is LinearLayout, NOT ConstraintLayout.
 */
public final class ItemCommunityPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOption;

  @NonNull
  public final AvatarImageView ivUserImg;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llShare;

  /**
   * Stored as a plain reference; nothing here sets an adapter or layout manager, so rvImg and
   * rvVote stay empty until the caller configures them.
   */
  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final RecyclerView rvVote;

  @NonNull
  public final TextView tvComment;

  /**
   * CopyTextView from the app's information.custom package; the view with id tvContent must be
   * that class or a subclass for the typed assignment in bind to succeed.
   */
  @NonNull
  public final CopyTextView tvContent;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  private ItemCommunityPostBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOption,
      @NonNull AvatarImageView ivUserImg, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llLike, @NonNull LinearLayout llShare, @NonNull RecyclerView rvImg,
      @NonNull RecyclerView rvVote, @NonNull TextView tvComment,
      @NonNull CopyTextView tvContent, @NonNull TextView tvLike, @NonNull TextView tvTime,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivOption = ivOption;
    this.ivUserImg = ivUserImg;
    this.llComment = llComment;
    this.llLike = llLike;
    this.llShare = llShare;
    this.rvImg = rvImg;
    this.rvVote = rvVote;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvLike = tvLike;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not generated and whoever adds
    // it later provides them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the result is the item root, not parent; addView attaches it
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_community_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityPostBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break carries the failed one: if rv_vote is missing, six
    // lookups have passed, id names rv_vote, and tv_comment onward is never tried.
    missingId: {
      id = R.id.ivOption;
      ImageView ivOption = ViewBindings.findChildViewById(rootView, id);
      if (ivOption == null) {
        break missingId;
      }

      id = R.id.ivUserImg;
      AvatarImageView ivUserImg = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImg == null) {
        break missingId;
      }

      id = R.id.llComment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.llLike;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.rvImg;
      RecyclerView rvImg = ViewBindings.findChildViewById(rootView, id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.rv_vote;
      RecyclerView rvVote = ViewBindings.findChildViewById(rootView, id);
      if (rvVote == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvContent;
      CopyTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all twelve lookups succeed, so a root of another
      // type fails here with ClassCastException.
      return new ItemCommunityPostBinding((LinearLayout) rootView, ivOption, ivUserImg, llComment,
          llLike, llShare, rvImg, rvVote, tvComment, tvContent, tvLike, tvTime, tvUserName);
    }
    // getResourceName turns the numeric id into its package:type/entry name, giving a readable
    // message; the block above reaches here only by break.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
