/*
 * Wraps the popup_open_contract layout so callers reach its close icon and its cancel and confirm
 * text views through typed fields instead of repeated id lookups. Either inflate overload builds
 * the view tree and passes its root to bind. bind resolves each required child by id and builds
 * the holder only when all three exist. bind can also wrap a tree that was inflated elsewhere.
 * Fields are final, so a holder keeps the same views for its whole life.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class PopupOpenContractBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final BLTextView tvCancel;

  @NonNull
  public final BLTextView tvConfirm;

  private PopupOpenContractBinding(@NonNull BLConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull BLTextView tvCancel, @NonNull BLTextView tvConfirm) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupOpenContractBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout_ attributes on the XML root, so it gets
    // default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOpenContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches separately below. This makes the
    // inflated view, not the parent, the root handed to bind. A non-null parent still supplies the
    // layout params.
    View root = inflater.inflate(R.layout.popup_open_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupOpenContractBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is set before each lookup so that a break carries the failing id. For example, with
    // iv_close present and tv_cancel absent, the block exits after the second lookup, tv_confirm
    // is never searched, and the message names tv_cancel.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      BLTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a BLConstraintLayout. Any other root type
      // throws ClassCastException here, even after every child was found.
      return new PopupOpenContractBinding((BLConstraintLayout) rootView, ivClose, tvCancel,
          tvConfirm);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
