/*
 * Binds the gift layout to ten typed view references, including three RecyclerViews and an AdView.
 * Nine are looked up as children of the root. refresh is the root itself, so refresh and getRoot()
 * return the same LinearLayout. inflate builds the tree and delegates to bind. bind either returns
 * a fully populated binding or throws for the first id it cannot find.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;
import com.prinoren.app.main.custom.AdView;

/**
 * A view binding for the `activity_gift.xml` layout.
 */
public final class ActivityGiftBinding implements ViewBinding {
  /**
   * Holds the same reference as refresh, because bind gives both fields the one root view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivTitle;

  /**
   * The same object as rootView, with no child lookup made for it. Changing refresh changes the
   * root layout directly.
   */
  @NonNull
  public final LinearLayout refresh;

  @NonNull
  public final RecyclerView rvAdvance;

  @NonNull
  public final RecyclerView rvExperience;

  @NonNull
  public final RecyclerView rvFinance;

  @NonNull
  public final View top;

  @NonNull
  public final BLTextView tvRule;

  /**
   * Private, so every instance comes from bind, where rootView and refresh are always the same
   * view.
   */
  private ActivityGiftBinding(@NonNull LinearLayout rootView, @NonNull AdView adView,
      @NonNull HeadView headView, @NonNull ImageView ivGift, @NonNull ImageView ivTitle,
      @NonNull LinearLayout refresh, @NonNull RecyclerView rvAdvance,
      @NonNull RecyclerView rvExperience, @NonNull RecyclerView rvFinance, @NonNull View top,
      @NonNull BLTextView tvRule) {
    this.rootView = rootView;
    this.adView = adView;
    this.headView = headView;
    this.ivGift = ivGift;
    this.ivTitle = ivTitle;
    this.refresh = refresh;
    this.rvAdvance = rvAdvance;
    this.rvExperience = rvExperience;
    this.rvFinance = rvFinance;
    this.top = top;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand so that the returned
    // root is the LinearLayout that bind expects.
    View root = inflater.inflate(R.layout.activity_gift, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, so the code after the labeled block can report which lookup failed.
    int id;
    missingId: {
      // Lookups run in a fixed order, and the first missing view ends the search. Only that one id
      // appears in the error.
      id = R.id.ad_view;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      // The root layout itself carries the "refresh" id.
      LinearLayout refresh = (LinearLayout) rootView;

      // The root was already cast to LinearLayout for refresh. A root of another type therefore
      // fails with ClassCastException before rv_advance and the later ids are checked, not with
      // the missing-id error.
      id = R.id.rv_advance;
      RecyclerView rvAdvance = ViewBindings.findChildViewById(rootView, id);
      if (rvAdvance == null) {
        break missingId;
      }

      id = R.id.rv_experience;
      RecyclerView rvExperience = ViewBindings.findChildViewById(rootView, id);
      if (rvExperience == null) {
        break missingId;
      }

      id = R.id.rv_finance;
      RecyclerView rvFinance = ViewBindings.findChildViewById(rootView, id);
      if (rvFinance == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      BLTextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      // The root view goes in twice, once as the root and once as refresh, so the binding holds
      // two fields that point to one view.
      return new ActivityGiftBinding((LinearLayout) rootView, adView, headView, ivGift, ivTitle,
          refresh, rvAdvance, rvExperience, rvFinance, top, tvRule);
    }
    // getResourceName maps the failing numeric id to its package:type/entry name, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
