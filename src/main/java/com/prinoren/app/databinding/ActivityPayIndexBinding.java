/*
 * Gives typed access to the thirteen required child views of the activity_pay_index layout, among
 * them a SmartRefreshLayout, a RecyclerView and a BLImageView. inflate builds the view tree
 * detached, optionally adds it to a parent, and hands it to bind. bind resolves each id in order
 * and stops at the first one that is absent. Callers keep the returned object and read the public
 * fields, with getRoot supplying the LinearLayout to display.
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

import com.noober.background.view.BLImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityPayIndexBinding implements ViewBinding {
  /**
   * The view bind was given, cast to LinearLayout; the layout root must be that type or bind
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

  /**
   * Exposed as BLImageView rather than ImageView, so that library's own API is available on it
   * without a cast.
   */
  @NonNull
  public final BLImageView ivCode;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivScan;

  /**
   * Kept separately from rvRecord even though both come from the same lookup pass; bind only
   * requires that each exists somewhere below the root.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvRecord;

  /**
   * Only a View reference, so anything type-specific on it needs a cast by the caller.
   */
  @NonNull
  public final View top;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTip;

  /**
   * Private constructor; bind is the only caller and passes it fourteen references that it has
   * already checked.
   */
  private ActivityPayIndexBinding(@NonNull LinearLayout rootView, @NonNull HeadView headView,
      @NonNull BLImageView ivCode, @NonNull ImageView ivLogo, @NonNull ImageView ivScan,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvRecord, @NonNull View top,
      @NonNull TextView tvCoin, @NonNull TextView tvMore, @NonNull TextView tvQuantity,
      @NonNull TextView tvSave, @NonNull TextView tvShare, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.headView = headView;
    this.ivCode = ivCode;
    this.ivLogo = ivLogo;
    this.ivScan = ivScan;
    this.refresh = refresh;
    this.rvRecord = rvRecord;
    this.top = top;
    this.tvCoin = tvCoin;
    this.tvMore = tvMore;
    this.tvQuantity = tvQuantity;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's layout params stay unresolved
    // until the view is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; that is done by addView below, so the value
    // handed to bind is always the inflated root. Passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_pay_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayIndexBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it for the error below.
    int id;
    missingId: {
      id = R.id.head_view;
      // Lookups go below rootView only, and their order decides the error: if both iv_logo and
      // tv_tip are absent, the walk reaches iv_logo first and the message names it.
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_code;
      BLImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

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

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only after every one of the thirteen lookups succeeded.
      return new ActivityPayIndexBinding((LinearLayout) rootView, headView, ivCode, ivLogo, ivScan,
          refresh, rvRecord, top, tvCoin, tvMore, tvQuantity, tvSave, tvShare, tvTip);
    }
    // id is the one that triggered the break; getResourceName renders it in package:type/name form
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
