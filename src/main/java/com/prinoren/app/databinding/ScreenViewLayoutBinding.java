/*
 * Binds the screen view layout, a LinearLayout root that contains a code image, a logo image, a
 * data LinearLayout and a picture image. The inflate overloads load the layout and delegate to
 * bind. bind looks up the four children by ID in that order and throws on the first one that is
 * absent.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinoren.app.R;

public final class ScreenViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final ImageView svlPic;

  @NonNull
  public final LinearLayout svlRoot;

  private ScreenViewLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCode,
      @NonNull ImageView ivLogo, @NonNull LinearLayout llData, @NonNull ImageView svlPic,
      @NonNull LinearLayout svlRoot) {
    this.rootView = rootView;
    this.ivCode = ivCode;
    this.ivLogo = ivLogo;
    this.llData = llData;
    this.svlPic = svlPic;
    this.svlRoot = svlRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below, so bind always receives the inflated root.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.screen_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.svl_pic;
      ImageView svlPic = ViewBindings.findChildViewById(rootView, id);
      if (svlPic == null) {
        break missingId;
      }

      // svlRoot is not looked up: it is the root view itself, so it and rootView refer to the same
      // LinearLayout and no missing-ID check applies to it.
      LinearLayout svlRoot = (LinearLayout) rootView;

      return new ScreenViewLayoutBinding((LinearLayout) rootView, ivCode, ivLogo, llData, svlPic,
          svlRoot);
    }
    // The thrown message uses the resource name of whichever of the four IDs was being searched
    // when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
