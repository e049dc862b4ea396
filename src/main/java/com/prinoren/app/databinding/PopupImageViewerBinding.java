/*
 * Binds popup_image_viewer: a ConstraintLayout root with three image views (code, list, save) and
 * a RecyclerView. inflate builds the hierarchy and bind collects the four children by id. bind
 * throws naming the first id it cannot find, so every field of a returned binding is non-null.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinoren.app.R;

public final class PopupImageViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivList;

  @NonNull
  public final ImageView ivSave;

  /**
   * Only located here; no adapter or layout manager is set in this class, so the list shows
   * nothing until a caller sets them.
   */
  @NonNull
  public final RecyclerView rvImage;

  private PopupImageViewerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCode,
      @NonNull ImageView ivList, @NonNull ImageView ivSave, @NonNull RecyclerView rvImage) {
    this.rootView = rootView;
    this.ivCode = ivCode;
    this.ivList = ivList;
    this.ivSave = ivSave;
    this.rvImage = rvImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no attachment and no LayoutParams for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root; adding to parent
    // follows only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupImageViewerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup so that, on a break, it still names the view that
    // failed.
    missingId: {
      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_list;
      ImageView ivList = ViewBindings.findChildViewById(rootView, id);
      if (ivList == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.rv_image;
      // The lookup's result is cast to RecyclerView at this assignment; a different widget under
      // rv_image would throw ClassCastException here.
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      return new PopupImageViewerBinding((ConstraintLayout) rootView, ivCode, ivList, ivSave,
          rvImage);
    }
    // Example: if iv_list is missing, id equals R.id.iv_list when the break happens, so the
    // message names iv_list, and iv_save and rv_image go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
