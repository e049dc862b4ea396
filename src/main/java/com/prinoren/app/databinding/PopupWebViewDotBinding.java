/*
 * Holds typed references to the five text views of the web view dot popup layout, whose root is a
 * BLConstraintLayout. inflate loads the layout and hands it to bind. bind checks the children in a
 * fixed order (cancel, copy, open, reenter, share) and builds the binding only when all five are
 * found.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.prinoren.app.R;
import com.prinoren.app.customView.DrawableTextView;

public final class PopupWebViewDotBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final DrawableTextView tvCopy;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final DrawableTextView tvReenter;

  @NonNull
  public final DrawableTextView tvShare;

  private PopupWebViewDotBinding(@NonNull BLConstraintLayout rootView, @NonNull TextView tvCancel,
      @NonNull DrawableTextView tvCopy, @NonNull TextView tvOpen,
      @NonNull DrawableTextView tvReenter, @NonNull DrawableTextView tvShare) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvCopy = tvCopy;
    this.tvOpen = tvOpen;
    this.tvReenter = tvReenter;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWebViewDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWebViewDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflate returning the layout's own root. When attachToParent is
    // true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_web_view_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWebViewDotBinding bind(@NonNull View rootView) {
    // id always holds the ID last looked up, so when a lookup comes back null and the block is
    // left, the message below names exactly that view. For example, if tv_copy is missing, tv_open
    // and the later IDs are never searched.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      DrawableTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_reenter;
      DrawableTextView tvReenter = ViewBindings.findChildViewById(rootView, id);
      if (tvReenter == null) {
        break missingId;
      }

      id = R.id.tv_share;
      DrawableTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a BLConstraintLayout, so passing a view of another
      // type to bind fails here with a ClassCastException.
      return new PopupWebViewDotBinding((BLConstraintLayout) rootView, tvCancel, tvCopy, tvOpen,
          tvReenter, tvShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
