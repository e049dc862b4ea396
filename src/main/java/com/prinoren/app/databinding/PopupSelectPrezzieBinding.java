/*
 * Holds typed references to the views of the popup_select_prezzie layout, so callers use fields
 * instead of repeated lookups. A caller either inflates the layout, which then hands the new root
 * to bind, or calls bind on a root it already has. bind looks up the six required child views in a
 * fixed order and builds an instance only when every one is found. Otherwise it throws and no
 * instance exists. Each field is final and set once, so an instance stays tied to the one tree it
 * was bound to.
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
import com.prinoren.app.R;

public final class PopupSelectPrezzieBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns the layout type rather than plain
   * View so callers need no cast.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final BLImageView ivImage;

  @NonNull
  public final RecyclerView rvColor;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private, so bind is the only way in, and it passes only views it has already found to be
   * non-null.
   */
  private PopupSelectPrezzieBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLImageView ivImage, @NonNull RecyclerView rvColor, @NonNull TextView tvClose,
      @NonNull TextView tvColor, @NonNull BLTextView tvConfirm, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.rvColor = rvColor;
    this.tvClose = tvClose;
    this.tvColor = tvColor;
    this.tvConfirm = tvConfirm;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectPrezzieBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectPrezzieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. With true it would return the parent instead of the
    // new root, and bind would then cast and search the wrong view. Here the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.popup_select_prezzie, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectPrezzieBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id set to the id that was not found.
    int id;
    // Trace: if iv_image and rv_color are found but tv_close is not, the break leaves id equal to
    // R.id.tv_close. The exception then names tv_close, and tv_color, tv_confirm and tv_price are
    // never looked up.
    missingId: {
      id = R.id.iv_image;
      BLImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.rv_color;
      RecyclerView rvColor = ViewBindings.findChildViewById(rootView, id);
      if (rvColor == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a BLConstraintLayout; any other root type throws
      // ClassCastException here.
      return new PopupSelectPrezzieBinding((BLConstraintLayout) rootView, ivImage, rvColor, tvClose,
          tvColor, tvConfirm, tvPrice);
    }
    // getResourceName returns the package:type/entry form, so the message ends in something like
    // "...:id/tv_close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
