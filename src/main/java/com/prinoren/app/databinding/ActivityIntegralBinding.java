/*
 * Binds the activity_integral layout, exposing thirteen child views as final fields, among them a
 * tab layout, a ViewPager2 and a RecyclerView. Either inflate overload builds the tree from the
 * layout and hands its root to bind, the only path to the private constructor. bind looks up each
 * id in a fixed order, stops at the first absent one and throws with its resource name. Otherwise
 * it casts the root to ConstraintLayout and returns a fully populated instance, so no field is
 * ever null.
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
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;
import com.prinoren.app.customView.DrawableTextView;
import com.prinoren.app.customView.HeadView;

public final class ActivityIntegralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView ivPicture;

  /**
   * Typed BLLinearLayout, so the view with id nft must be that container class. tvNft and rvNft
   * are separate ids with their own lookups.
   */
  @NonNull
  public final BLLinearLayout nft;

  @NonNull
  public final RecyclerView rvNft;

  /**
   * DslTabLayout comes from a third-party tab library. Its id is R.id.tabLayout as written, unlike
   * the underscore-style ids of the other fields, so a rename on either side must keep the layout
   * and this lookup in step.
   */
  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final BLTextView tvDraw;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvNft;

  /**
   * Uses the project's DrawableTextView, so R.id.tv_question must carry that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DrawableTextView tvQuestion;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters follow the same order as the lookups in bind. Several are TextView, so a reordering
   * that swaps two of them would still compile.
   */
  private ActivityIntegralBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
      @NonNull HeadView headView, @NonNull ImageView ivPicture, @NonNull BLLinearLayout nft,
      @NonNull RecyclerView rvNft, @NonNull DslTabLayout tabLayout, @NonNull TextView tvActivity,
      @NonNull BLTextView tvDraw, @NonNull TextView tvIntegral, @NonNull TextView tvNft,
      @NonNull DrawableTextView tvQuestion, @NonNull TextView tvReward,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bg = bg;
    this.headView = headView;
    this.ivPicture = ivPicture;
    this.nft = nft;
    this.rvNft = rvNft;
    this.tabLayout = tabLayout;
    this.tvActivity = tvActivity;
    this.tvDraw = tvDraw;
    this.tvIntegral = tvIntegral;
    this.tvNft = tvNft;
    this.tvQuestion = tvQuestion;
    this.tvReward = tvReward;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attachToParent is true, so the root is added only after
    // layout params for parent are built. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.nft;
      BLLinearLayout nft = ViewBindings.findChildViewById(rootView, id);
      if (nft == null) {
        break missingId;
      }

      id = R.id.rv_nft;
      RecyclerView rvNft = ViewBindings.findChildViewById(rootView, id);
      if (rvNft == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_activity;
      TextView tvActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.tv_draw;
      BLTextView tvDraw = ViewBindings.findChildViewById(rootView, id);
      if (tvDraw == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_nft;
      TextView tvNft = ViewBindings.findChildViewById(rootView, id);
      if (tvNft == null) {
        break missingId;
      }

      id = R.id.tv_question;
      DrawableTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      // Last lookup. A layout missing only view_pager reaches this point after twelve successful
      // lookups and reports view_pager, since id was set to it just before.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is not covered by the missing-view path, so a different root
      // type throws ClassCastException here.
      return new ActivityIntegralBinding((ConstraintLayout) rootView, bg, headView, ivPicture, nft,
          rvNft, tabLayout, tvActivity, tvDraw, tvIntegral, tvNft, tvQuestion, tvReward, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
