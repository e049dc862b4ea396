/*
 * Wraps the activity_community_user_label layout in an object holding a LinearLayout root and
 * seven required children, two of them RecyclerViews. Both inflate overloads end in bind. bind
 * finds iv_back, rv_label, rv_recommend, top, tv_confirm, tv_label_count and tv_label_tip in that
 * order. It hands all seven to the private constructor only if every lookup succeeds, and
 * otherwise throws naming the first id that is missing.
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

public final class ActivityCommunityUserLabelBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * rvLabel and rvRecommend are separate RecyclerViews found under separate ids, and each must be
   * present on its own.
   */
  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final RecyclerView rvRecommend;

  /**
   * Declared as plain View, so any view class carrying the id top satisfies its lookup.
   */
  @NonNull
  public final View top;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLabelCount;

  @NonNull
  public final TextView tvLabelTip;

  private ActivityCommunityUserLabelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvLabel, @NonNull RecyclerView rvRecommend,
      @NonNull View top, @NonNull TextView tvConfirm, @NonNull TextView tvLabelCount,
      @NonNull TextView tvLabelTip) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvLabel = rvLabel;
    this.rvRecommend = rvRecommend;
    this.top = top;
    this.tvConfirm = tvConfirm;
    this.tvLabelCount = tvLabelCount;
    this.tvLabelTip = tvLabelTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityUserLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityUserLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root; the parent, if any,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_community_user_label, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityUserLabelBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_label;
      RecyclerView rvLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvLabel == null) {
        break missingId;
      }

      // Example: if rv_label is found but rv_recommend is not, the break leaves id as
      // R.id.rv_recommend, so the message names it and top through tv_label_tip are never looked
      // up.
      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_label_count;
      TextView tvLabelCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCount == null) {
        break missingId;
      }

      id = R.id.tv_label_tip;
      TextView tvLabelTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTip == null) {
        break missingId;
      }

      // The cast is checked at run time; it fails if the root is not a LinearLayout even though
      // every lookup passed.
      return new ActivityCommunityUserLabelBinding((LinearLayout) rootView, ivBack, rvLabel,
          rvRecommend, top, tvConfirm, tvLabelCount, tvLabelTip);
    }
    // id is the first lookup that returned null; getResourceName gives its full name for the
    // thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
