/*
 * Binds the popup_video_viewer layout: a ViewPager2 plus four ImageViews for close, code, list and
 * save, all under a FrameLayout root. inflate creates the view tree, and bind looks the five
 * children up by id in field order. bind returns a holder only when all are found; otherwise it
 * throws a NullPointerException with the missing id's resource name.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinoren.app.R;

/**
 * Binding for R.layout.popup_video_viewer.
 */
public final class PopupVideoViewerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivList;

  @NonNull
  public final ImageView ivSave;

  /**
   * Private so that instances come only from bind, which passes a non-null view for each argument.
   */
  private PopupVideoViewerBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 viewPager, @NonNull ImageView ivClose, @NonNull ImageView ivCode, @NonNull ImageView ivList, @NonNull ImageView ivSave) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.ivClose = ivClose;
    this.ivCode = ivCode;
    this.ivList = ivList;
    this.ivSave = ivSave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVideoViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVideoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. addView below attaches the root when asked, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.popup_video_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVideoViewerBinding bind(@NonNull View rootView) {
    int id;
    // id holds the view being looked up, so the break on a miss carries it out. If view_pager and
    // iv_close exist but iv_code does not, id ends at iv_code and neither iv_list nor iv_save is
    // searched.
    missingId: {
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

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

      return new PopupVideoViewerBinding((FrameLayout) rootView, viewPager, ivClose, ivCode, ivList, ivSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
