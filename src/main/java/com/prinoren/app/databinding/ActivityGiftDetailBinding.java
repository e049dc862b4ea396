/*
 * Binds the gift-detail layout to twelve typed views, among them a SmartRefreshLayout, a
 * RecyclerView and several TextViews. inflate builds the tree and passes the root to bind. bind
 * looks up the twelve children in a fixed order and builds the binding only if all are present.
 * Otherwise it throws with the resource name of the first absent id. Here refresh is a child found
 * by id, not the root view.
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

import com.noober.background.view.BLConstraintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prinoren.app.R;

/**
 * A view binding for the `activity_gift_detail.xml` layout.
 */
public final class ActivityGiftDetailBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to ConstraintLayout. getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  /**
   * Found by id as a child of the root, unlike the refresh field of the gift binding, which is the
   * root itself.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvRecord;

  /**
   * A separate view from tvStatus. Both are looked up and both are required.
   */
  @NonNull
  public final BLConstraintLayout status;

  @NonNull
  public final TextView tvLave;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeText;

  @NonNull
  public final TextView tvWish;

  /**
   * Private, so each instance comes from bind with all twelve views already confirmed non-null.
   */
  private ActivityGiftDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivBg, @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvRecord,
      @NonNull BLConstraintLayout status, @NonNull TextView tvLave, @NonNull TextView tvQuantity,
      @NonNull TextView tvShare, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvTimeText, @NonNull TextView tvWish) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.refresh = refresh;
    this.rvRecord = rvRecord;
    this.status = status;
    this.tvLave = tvLave;
    this.tvQuantity = tvQuantity;
    this.tvShare = tvShare;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTimeText = tvTimeText;
    this.tvWish = tvWish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent helps the inflater build layout params only. Attachment is done by hand below, so
    // bind receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_gift_detail, parent, false);
    // attachToParent set to true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftDetailBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the exception built after the labeled block names the view
    // that was not found.
    int id;
    missingId: {
      // The search ends at the first missing view. With iv_back and tv_wish both absent, only
      // iv_back is reported.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // If the view with this id is not a SmartRefreshLayout, the implicit cast at assignment
      // throws ClassCastException, not the missing-id error.
      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_record;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.status;
      BLConstraintLayout status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_lave;
      TextView tvLave = ViewBindings.findChildViewById(rootView, id);
      if (tvLave == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_text;
      TextView tvTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeText == null) {
        break missingId;
      }

      id = R.id.tv_wish;
      TextView tvWish = ViewBindings.findChildViewById(rootView, id);
      if (tvWish == null) {
        break missingId;
      }

      // Reached after all twelve lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityGiftDetailBinding((ConstraintLayout) rootView, ivBack, ivBg, refresh,
          rvRecord, status, tvLave, tvQuantity, tvShare, tvStatus, tvTime, tvTimeText, tvWish);
    }
    // Reached only by break missingId. getResourceName gives the package:type/entry form of the
    // failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
