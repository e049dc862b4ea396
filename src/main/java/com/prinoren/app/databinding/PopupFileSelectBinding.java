/*
 * Gives typed access to the popup_file_select layout: download and local TextViews inside a
 * BLLinearLayout root. Both inflate overloads build the tree and end in bind, which looks up the
 * two children and returns a binding only when both exist, otherwise throwing with the missing
 * view's resource name.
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

import com.noober.background.view.BLLinearLayout;
import com.prinoren.app.R;

public final class PopupFileSelectBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvLocal;

  private PopupFileSelectBinding(@NonNull BLLinearLayout rootView, @NonNull TextView tvDownload,
      @NonNull TextView tvLocal) {
    this.rootView = rootView;
    this.tvDownload = tvDownload;
    this.tvLocal = tvLocal;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attaching, so the root gets no layout params
   * from a parent.
   */
  @NonNull
  public static PopupFileSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFileSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Never attached by the inflater; parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.popup_file_select, parent, false);
    // Attaching is done manually, so attachToRoot true with a null parent throws
    // NullPointerException.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFileSelectBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it at the failing id; tv_download is
    // checked before tv_local.
    missingId: {
      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_local;
      TextView tvLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvLocal == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a BLLinearLayout, and it runs
      // only after both children are found.
      return new PopupFileSelectBinding((BLLinearLayout) rootView, tvDownload, tvLocal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
