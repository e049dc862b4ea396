/*
 * Binds the item_communit_vote layout, caching its twelve child views (containers, images, text
 * views and a Space) under a LinearLayout root so callers reach them without repeated lookups.
 * Both inflate overloads build the tree and hand it to bind, which resolves every child by id in a
 * fixed order and stops at the first one that is absent. The binding only holds references: the
 * shown code sets no text, images or listeners, so that work falls to whoever owns the instance.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.prinoren.app.R;

/**
 * Root is LinearLayout, NOT ConstraintLayout (note getRoot() return type).
 */
public final class ItemCommunitVoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * BLConstraintLayout, BLImageView and BLLinearLayout come from the imported background library;
   * bind's typed assignments require the layout to declare these classes, or subclasses, at the
   * matching ids.
   */
  @NonNull
  public final BLConstraintLayout clVote;

  @NonNull
  public final ImageView ivBerish;

  @NonNull
  public final ImageView ivBullish;

  @NonNull
  public final BLImageView ivVoteLeftBg;

  @NonNull
  public final BLImageView ivVoteRightBg;

  @NonNull
  public final BLLinearLayout llLeft;

  @NonNull
  public final BLLinearLayout llRight;

  /**
   * This is the androidx.legacy Space, not android.widget.Space, so the layout must use that class
   * or bind throws ClassCastException when assigning it.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoteLeftName;

  @NonNull
  public final TextView tvVoteRightName;

  private ItemCommunitVoteBinding(@NonNull LinearLayout rootView,
      @NonNull BLConstraintLayout clVote, @NonNull ImageView ivBerish, @NonNull ImageView ivBullish,
      @NonNull BLImageView ivVoteLeftBg, @NonNull BLImageView ivVoteRightBg,
      @NonNull BLLinearLayout llLeft, @NonNull BLLinearLayout llRight, @NonNull Space space,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle, @NonNull TextView tvVoteLeftName,
      @NonNull TextView tvVoteRightName) {
    this.rootView = rootView;
    this.clVote = clVote;
    this.ivBerish = ivBerish;
    this.ivBullish = ivBullish;
    this.ivVoteLeftBg = ivVoteLeftBg;
    this.ivVoteRightBg = ivVoteRightBg;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.space = space;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.tvVoteLeftName = tvVoteLeftName;
    this.tvVoteRightName = tvVoteRightName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunitVoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's XML layout params are not generated, so a container that adds it
    // later supplies default params instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunitVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the item root rather than parent, which is
    // what bind needs; addView attaches it afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_communit_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunitVoteBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id on the missing view: if
    // tv_title is absent, the nine lookups before it have succeeded, id names tv_title, and the
    // last two are never tried.
    missingId: {
      id = R.id.cl_vote;
      BLConstraintLayout clVote = ViewBindings.findChildViewById(rootView, id);
      if (clVote == null) {
        break missingId;
      }

      id = R.id.ivBerish;
      ImageView ivBerish = ViewBindings.findChildViewById(rootView, id);
      if (ivBerish == null) {
        break missingId;
      }

      id = R.id.ivBullish;
      ImageView ivBullish = ViewBindings.findChildViewById(rootView, id);
      if (ivBullish == null) {
        break missingId;
      }

      id = R.id.ivVoteLeftBg;
      BLImageView ivVoteLeftBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVoteLeftBg == null) {
        break missingId;
      }

      id = R.id.ivVoteRightBg;
      BLImageView ivVoteRightBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVoteRightBg == null) {
        break missingId;
      }

      id = R.id.llLeft;
      BLLinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.llRight;
      BLLinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVoteLeftName;
      TextView tvVoteLeftName = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteLeftName == null) {
        break missingId;
      }

      id = R.id.tvVoteRightName;
      TextView tvVoteRightName = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteRightName == null) {
        break missingId;
      }

      // The root is cast only here, after all twelve lookups, so a non-LinearLayout root shows up
      // as ClassCastException rather than a missing-view error.
      return new ItemCommunitVoteBinding((LinearLayout) rootView, clVote, ivBerish, ivBullish,
          ivVoteLeftBg, ivVoteRightBg, llLeft, llRight, space, tvDescription, tvTitle,
          tvVoteLeftName, tvVoteRightName);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
