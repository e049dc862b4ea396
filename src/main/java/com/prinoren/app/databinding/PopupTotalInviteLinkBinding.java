/*
 * Holds typed references to the eight required child views of the popup_total_invite_link layout
 * under its BLConstraintLayout root. These include a SmartRefreshLayout, a RecyclerView and
 * several text views. inflate builds the tree and passes the root to bind. bind checks the
 * children in field order and stops with an exception at the first one absent. Every field is
 * final and set once by the private constructor, which runs only after all eight lookups succeed.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prinoren.app.R;

public final class PopupTotalInviteLinkBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its concrete type, so callers need no cast.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final BLImageView ivLink;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvLink;

  @NonNull
  public final BLTextView tvAdd;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvLave;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvTotal;

  /**
   * Only bind calls this, passing eight views already checked for null.
   */
  private PopupTotalInviteLinkBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLImageView ivLink, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rvLink, @NonNull BLTextView tvAdd, @NonNull TextView tvId,
      @NonNull TextView tvLave, @NonNull TextView tvRate, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.ivLink = ivLink;
    this.refresh = refresh;
    this.rvLink = rvLink;
    this.tvAdd = tvAdd;
    this.tvId = tvId;
    this.tvLave = tvLave;
    this.tvRate = tvRate;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTotalInviteLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTotalInviteLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the new root, so bind searches and casts the right
    // view; attaching is done by hand below.
    View root = inflater.inflate(R.layout.popup_total_invite_link, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTotalInviteLinkBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id set to the id that was not found.
    int id;
    // Lookups search the root's descendants at any depth, so a child nested inside refresh is
    // still found. Trace: if iv_link through tv_id are found and tv_lave is missing, id is
    // R.id.tv_lave at the break, and tv_rate and tv_total are skipped.
    missingId: {
      id = R.id.iv_link;
      BLImageView ivLink = ViewBindings.findChildViewById(rootView, id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.refresh;
      // The view under id refresh must be a SmartRefreshLayout; another type throws
      // ClassCastException on this assignment instead of the missing-view error.
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_link;
      RecyclerView rvLink = ViewBindings.findChildViewById(rootView, id);
      if (rvLink == null) {
        break missingId;
      }

      id = R.id.tv_add;
      BLTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_lave;
      TextView tvLave = ViewBindings.findChildViewById(rootView, id);
      if (tvLave == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Casting the root to BLConstraintLayout throws ClassCastException for any other root type.
      return new PopupTotalInviteLinkBinding((BLConstraintLayout) rootView, ivLink, refresh,
          rvLink, tvAdd, tvId, tvLave, tvRate, tvTotal);
    }
    // The message names the first missing id in package:type/entry form, e.g. "...:id/tv_lave".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
