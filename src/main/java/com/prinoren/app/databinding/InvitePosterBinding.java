/*
 * Binds the invite_poster layout, a LinearLayout root holding three images (code, logo, poster)
 * and a nested LinearLayout named llData. The static inflate methods build the layout and pass its
 * root to bind. bind looks up the four children in field order and returns a holder only when all
 * four exist. Otherwise it throws an exception naming the first id it could not resolve.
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

public final class InvitePosterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPoster;

  /**
   * A separate LinearLayout found under ll_data, distinct from the root LinearLayout returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout llData;

  private InvitePosterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCode,
      @NonNull ImageView ivLogo, @NonNull ImageView ivPoster, @NonNull LinearLayout llData) {
    this.rootView = rootView;
    this.ivCode = ivCode;
    this.ivLogo = ivLogo;
    this.ivPoster = ivPoster;
    this.llData = llData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvitePosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvitePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but the inflater is asked not to attach, so root is
    // the poster's own LinearLayout. attachToParent true then requires a non-null parent for the
    // addView call.
    View root = inflater.inflate(R.layout.invite_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvitePosterBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks here to the throw, leaving id on the view that was missing. Lookups
    // after it are not attempted.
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

      id = R.id.iv_poster;
      ImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.ll_data;
      // Typed as LinearLayout, so the view under ll_data must be a LinearLayout or one of its
      // subclasses, or the assignment throws a ClassCastException.
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children are found.
      return new InvitePosterBinding((LinearLayout) rootView, ivCode, ivLogo, ivPoster, llData);
    }
    // For example, if iv_code and iv_logo resolve but iv_poster does not, the message names
    // iv_poster.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
