/*
 * Binds the item_favorite_edit layout, exposing three images (drag, select, top) and a market
 * label inside a ConstraintLayout root. inflate creates the tree without attaching it, adds it to
 * parent when asked, and then calls bind. bind finds every child by id before building the binding
 * through the private constructor.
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

import com.prinoren.app.R;

public final class ItemFavoriteEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDrag;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvMarket;

  private ItemFavoriteEditBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDrag,
      @NonNull ImageView ivSelect, @NonNull ImageView ivTop, @NonNull TextView tvMarket) {
    this.rootView = rootView;
    this.ivDrag = ivDrag;
    this.ivSelect = ivSelect;
    this.ivTop = ivTop;
    this.tvMarket = tvMarket;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false keeps the layout params from parent while leaving
    // attachment to the check below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_favorite_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteEditBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, reporting its id.
    int id;
    // Lookups run iv_drag, iv_select, iv_top, tv_market, and the first missing one stops the rest;
    // for example, with iv_top absent the error names iv_top and tv_market goes unchecked.
    missingId: {
      id = R.id.iv_drag;
      ImageView ivDrag = ViewBindings.findChildViewById(rootView, id);
      if (ivDrag == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_market;
      TextView tvMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvMarket == null) {
        break missingId;
      }

      // Reached only after all four children are found; the root must still be a ConstraintLayout
      // for the cast to succeed.
      return new ItemFavoriteEditBinding((ConstraintLayout) rootView, ivDrag, ivSelect, ivTop,
          tvMarket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
