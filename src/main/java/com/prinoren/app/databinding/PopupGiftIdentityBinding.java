/*
 * Binds the popup_gift_identity layout, a BLLinearLayout root with an ImageView and a BLTextView
 * child, exposed as final fields. inflate creates the tree and hands its root to bind. bind finds
 * both children by id and calls the private constructor. If a child is absent it throws with the
 * resource name of the first one missing.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class PopupGiftIdentityBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final ImageView ivFork;

  @NonNull
  public final BLTextView tvAttest;

  private PopupGiftIdentityBinding(@NonNull BLLinearLayout rootView, @NonNull ImageView ivFork,
      @NonNull BLTextView tvAttest) {
    this.rootView = rootView;
    this.ivFork = ivFork;
    this.tvAttest = tvAttest;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGiftIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGiftIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the layout root. When attachToParent is true the root is
    // added next, and parent must then be non-null.
    View root = inflater.inflate(R.layout.popup_gift_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupGiftIdentityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // When iv_fork is absent the break leaves id at R.id.iv_fork, so tv_attest is neither searched
    // nor reported.
    missingId: {
      id = R.id.iv_fork;
      ImageView ivFork = ViewBindings.findChildViewById(rootView, id);
      if (ivFork == null) {
        break missingId;
      }

      id = R.id.tv_attest;
      BLTextView tvAttest = ViewBindings.findChildViewById(rootView, id);
      if (tvAttest == null) {
        break missingId;
      }

      // The root is cast to BLLinearLayout; another root type throws ClassCastException.
      return new PopupGiftIdentityBinding((BLLinearLayout) rootView, ivFork, tvAttest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
