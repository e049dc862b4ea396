/*
 * Gives typed access to the activity_k_line layout, whose root is a ConstraintLayout, and to
 * sixteen required child views. These are image views, text views, four fields typed as plain
 * View, a DslTabLayout and a ViewPager2. inflate creates the tree and passes it to bind, which
 * resolves each id in a fixed order and builds the binding only when all are found. The first
 * absent id ends the lookup and is reported by resource name in a NullPointerException.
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
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.prinoren.app.R;

public final class ActivityKLineBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout. getRoot returns that type too, so callers can use ConstraintLayout
   * members without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, like priceIndicator, summaryIndicator and top, so only View members
   * are reachable through these fields without a cast.
   */
  @NonNull
  public final View communityIndicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final View priceIndicator;

  @NonNull
  public final View summaryIndicator;

  /**
   * tabLayout and viewPager are independent fields. The binding does not connect them, so keeping
   * tabs and pages in step is up to the caller.
   */
  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvCommunity;

  @NonNull
  public final TextView tvMarket;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Argument order matches field order, and bind passes values in that order. Several neighbours
   * share a type, for example the six ImageViews and the four TextViews, so a swap there would
   * still compile but wire the wrong view.
   */
  private ActivityKLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull View communityIndicator, @NonNull ImageView ivBack, @NonNull ImageView ivHot,
      @NonNull ImageView ivIcon, @NonNull ImageView ivSelect, @NonNull ImageView ivShare,
      @NonNull ImageView ivStar, @NonNull View priceIndicator, @NonNull View summaryIndicator,
      @NonNull DslTabLayout tabLayout, @NonNull View top, @NonNull TextView tvCommunity,
      @NonNull TextView tvMarket, @NonNull TextView tvPrice, @NonNull TextView tvSummary,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.communityIndicator = communityIndicator;
    this.ivBack = ivBack;
    this.ivHot = ivHot;
    this.ivIcon = ivIcon;
    this.ivSelect = ivSelect;
    this.ivShare = ivShare;
    this.ivStar = ivStar;
    this.priceIndicator = priceIndicator;
    this.summaryIndicator = summaryIndicator;
    this.tabLayout = tabLayout;
    this.top = top;
    this.tvCommunity = tvCommunity;
    this.tvMarket = tvMarket;
    this.tvPrice = tvPrice;
    this.tvSummary = tvSummary;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKLineBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout params and nothing is attached; the caller
    // adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false for the inflater. Attaching, when asked, happens below
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_k_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKLineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.community_indicator;
      View communityIndicator = ViewBindings.findChildViewById(rootView, id);
      if (communityIndicator == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_hot;
      ImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      // The two indicator ids are checked before tab_layout. If an indicator and the tab layout
      // are both missing, the message names the indicator.
      id = R.id.price_indicator;
      View priceIndicator = ViewBindings.findChildViewById(rootView, id);
      if (priceIndicator == null) {
        break missingId;
      }

      id = R.id.summary_indicator;
      View summaryIndicator = ViewBindings.findChildViewById(rootView, id);
      if (summaryIndicator == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The id top also appears in other layouts. The lookup stays below this rootView, so only
      // this layout's view can match.
      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_community;
      TextView tvCommunity = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunity == null) {
        break missingId;
      }

      id = R.id.tv_market;
      TextView tvMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvMarket == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only after all sixteen views are found. The cast throws a ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new ActivityKLineBinding((ConstraintLayout) rootView, communityIndicator, ivBack, ivHot,
          ivIcon, ivSelect, ivShare, ivStar, priceIndicator, summaryIndicator, tabLayout, top,
          tvCommunity, tvMarket, tvPrice, tvSummary, viewPager);
    }
    // The message carries the qualified name, for example "com.prinoren.app:id/view_pager",
    // not the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
