/*
 * Provides typed handles to the twelve views of popup_position_share. These include a nested
 * download container, background, logo and code images, cancel and download buttons, and text
 * views for code, mark, open, rate, symbol and time. inflate builds the tree from the layout, and
 * bind looks up each child in a fixed order. bind constructs the holder only after all twelve
 * lookups succeed. The first absent view ends binding with a NullPointerException naming its id,
 * and the remaining lookups are skipped. All references are final and set once in the private
 * constructor.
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

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class PopupPositionShareBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  /**
   * A plain ConstraintLayout nested inside the BLConstraintLayout root. It is a child found by the
   * id download_view, not the root itself.
   */
  @NonNull
  public final ConstraintLayout downloadView;

  @NonNull
  public final ImageView ivBg;

  /**
   * Typed as BLImageView, not ImageView, so the id iv_code must point to that class in the layout.
   * A plain ImageView there would fail at the assignment from findChildViewById.
   */
  @NonNull
  public final BLImageView ivCode;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final BLTextView tvCancel;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final BLTextView tvDownload;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTime;

  private PopupPositionShareBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ConstraintLayout downloadView, @NonNull ImageView ivBg, @NonNull BLImageView ivCode,
      @NonNull ImageView ivLogo, @NonNull BLTextView tvCancel, @NonNull TextView tvCode,
      @NonNull BLTextView tvDownload, @NonNull TextView tvMark, @NonNull TextView tvOpen,
      @NonNull TextView tvRate, @NonNull TextView tvSymbol, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.downloadView = downloadView;
    this.ivBg = ivBg;
    this.ivCode = ivCode;
    this.ivLogo = ivLogo;
    this.tvCancel = tvCancel;
    this.tvCode = tvCode;
    this.tvDownload = tvDownload;
    this.tvMark = tvMark;
    this.tvOpen = tvOpen;
    this.tvRate = tvRate;
    this.tvSymbol = tvSymbol;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPositionShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root carries default layout params until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPositionShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the root handed to bind is this layout's top view. Attaching to
    // parent only happens in the check that follows.
    View root = inflater.inflate(R.layout.popup_position_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPositionShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups follow field order, from download_view through tv_time. Because each id is stored
    // first, a missing tv_time is reported only after eleven successful lookups. A missing
    // download_view stops the search at the very first step, and the other eleven are never
    // checked.
    missingId: {
      id = R.id.download_view;
      ConstraintLayout downloadView = ViewBindings.findChildViewById(rootView, id);
      if (downloadView == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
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

      id = R.id.tv_cancel;
      BLTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_download;
      BLTextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      TextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only with all twelve children non-null. The arguments must follow the
      // constructor's parameter order. Several of them share the TextView type, so a swap would
      // compile without complaint.
      return new PopupPositionShareBinding((BLConstraintLayout) rootView, downloadView, ivBg, ivCode,
          ivLogo, tvCancel, tvCode, tvDownload, tvMark, tvOpen, tvRate, tvSymbol, tvTime);
    }
    // The id of the failed lookup is turned into a full resource name, so the message shows which
    // of the twelve views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
