/*
 * Wraps the popup_main_net layout as a BLConstraintLayout root plus a RecyclerView and a
 * BLTextView cancel control, both of which must exist. The inflate overloads create the tree and
 * delegate to bind, which resolves both children by id before building the instance.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class PopupMainNetBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvNet;

  @NonNull
  public final BLTextView tvCancel;

  private PopupMainNetBinding(@NonNull BLConstraintLayout rootView,
      @NonNull RecyclerView rvNet, @NonNull BLTextView tvCancel) {
    this.rootView = rootView;
    this.rvNet = rvNet;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMainNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMainNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent only supplying layout params; attaching happens
    // through addView, which throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.popup_main_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMainNetBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, with its id still in 'id'.
    int id;
    missingId: {
      id = R.id.rv_net;
      RecyclerView rvNet = ViewBindings.findChildViewById(rootView, id);
      if (rvNet == null) {
        break missingId;
      }

      // Reached only if rv_net was found, so when both views are absent the error names rv_net,
      // not tv_cancel.
      id = R.id.tv_cancel;
      BLTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root must be a BLConstraintLayout, or this cast fails with ClassCastException.
      return new PopupMainNetBinding((BLConstraintLayout) rootView, rvNet, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
