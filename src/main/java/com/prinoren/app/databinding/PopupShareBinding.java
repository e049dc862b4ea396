/*
 * Gives typed access to the four required child views of the popup_share layout. inflate builds
 * the view tree and always finishes by calling bind on the new root. bind can also be called alone
 * on an existing root. Lookups run in a fixed order and stop at the first absent view, so an
 * instance exists only when all four were found.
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

import com.noober.background.view.BLLinearLayout;
import com.prinoren.app.R;

public final class PopupShareBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final BLLinearLayout llBottom;

  @NonNull
  public final RecyclerView rvShare;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private; every argument comes from bind after a successful non-null check.
   */
  private PopupShareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivShare,
      @NonNull BLLinearLayout llBottom, @NonNull RecyclerView rvShare, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.ivShare = ivShare;
    this.llBottom = llBottom;
    this.rvShare = rvShare;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root itself rather than the parent.
    // Attaching, when asked for, happens by hand on the next lines.
    View root = inflater.inflate(R.layout.popup_share, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupShareBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id set to the id that was not found.
    int id;
    // ViewBindings.findChildViewById searches the root's descendants, not the root itself. Trace:
    // if iv_share, ll_bottom and rv_share are found but tv_cancel is absent, id is R.id.tv_cancel
    // at the break and the error names it.
    missingId: {
      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      BLLinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv_share;
      RecyclerView rvShare = ViewBindings.findChildViewById(rootView, id);
      if (rvShare == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException, even
      // though all children were found.
      return new PopupShareBinding((ConstraintLayout) rootView, ivShare, llBottom, rvShare,
          tvCancel);
    }
    // The id's resource name makes the message readable, e.g. "...:id/ll_bottom" rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
