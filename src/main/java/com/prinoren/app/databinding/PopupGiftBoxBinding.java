/*
 * Wraps the inflated popup_gift_box layout and exposes its root and twelve child views as final
 * fields, so callers reach them without their own findViewById calls. Either inflate overload
 * inflates the layout and hands the root to bind, and bind can also be called on a view already
 * inflated from that layout. bind looks up every child by id and calls the private constructor
 * only when all are found, so no field is ever left null. If any child is absent it throws, naming
 * the first absent id.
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
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.prinoren.app.R;

public final class PopupGiftBoxBinding implements ViewBinding {
  /**
   * Private and returned through getRoot; bind casts the given view to ConstraintLayout, so a root
   * of another type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLLinearLayout bottom;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final BLImageView ivCode;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final BLConstraintLayout packet;

  @NonNull
  public final RecyclerView rvShare;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvTipOne;

  @NonNull
  public final TextView tvTipTwo;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private PopupGiftBoxBinding(@NonNull ConstraintLayout rootView, @NonNull BLLinearLayout bottom,
      @NonNull ImageView ivClose, @NonNull BLImageView ivCode, @NonNull ImageView ivNext,
      @NonNull ImageView ivPicture, @NonNull ImageView ivScan, @NonNull BLConstraintLayout packet,
      @NonNull RecyclerView rvShare, @NonNull TextView tvCode, @NonNull TextView tvEndTime,
      @NonNull TextView tvTipOne, @NonNull TextView tvTipTwo) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.ivClose = ivClose;
    this.ivCode = ivCode;
    this.ivNext = ivNext;
    this.ivPicture = ivPicture;
    this.ivScan = ivScan;
    this.packet = packet;
    this.rvShare = rvShare;
    this.tvCode = tvCode;
    this.tvEndTime = tvEndTime;
    this.tvTipOne = tvTipOne;
    this.tvTipTwo = tvTipTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGiftBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGiftBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply to the root, but attach is false here so
    // inflate returns the layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.popup_gift_box, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupGiftBoxBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Each step sets id before its lookup, so breaking out of this labeled block leaves id holding
    // the view that was not found, and later lookups are skipped. For example, if bottom is found
    // but iv_close is absent, id equals R.id.iv_close and the remaining ten lookups never run.
    missingId: {
      id = R.id.bottom;
      BLLinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_code;
      BLImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.packet;
      BLConstraintLayout packet = ViewBindings.findChildViewById(rootView, id);
      if (packet == null) {
        break missingId;
      }

      id = R.id.rv_share;
      RecyclerView rvShare = ViewBindings.findChildViewById(rootView, id);
      if (rvShare == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_tip_one;
      TextView tvTipOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTipOne == null) {
        break missingId;
      }

      id = R.id.tv_tip_two;
      TextView tvTipTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTwo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, before any
      // binding exists.
      return new PopupGiftBoxBinding((ConstraintLayout) rootView, bottom, ivClose, ivCode, ivNext,
          ivPicture, ivScan, packet, rvShare, tvCode, tvEndTime, tvTipOne, tvTipTwo);
    }
    // Turns the int id into its full resource name, for example "com.prinoren.app:id/tv_code",
    // so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception also reaches callers of inflate, so a layout without one of these views fails
    // at inflation rather than later on a field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
