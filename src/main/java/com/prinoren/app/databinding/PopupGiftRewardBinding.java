/*
 * Binds the popup_gift_reward layout: a BLLinearLayout root with an ImageView and a BLTextView,
 * kept in final fields. Both inflate overloads build the tree and pass its root to bind. bind
 * looks up the two children by id, in that order, and throws with the first absent id's resource
 * name rather than build a binding with a null field.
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

public final class PopupGiftRewardBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final ImageView ivFork;

  @NonNull
  public final BLTextView tvConfirm;

  private PopupGiftRewardBinding(@NonNull BLLinearLayout rootView, @NonNull ImageView ivFork,
      @NonNull BLTextView tvConfirm) {
    this.rootView = rootView;
    this.ivFork = ivFork;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGiftRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGiftRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_gift_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupGiftRewardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // If iv_fork is found but tv_confirm is not, id already holds R.id.tv_confirm when the block
    // is left.
    missingId: {
      id = R.id.iv_fork;
      ImageView ivFork = ViewBindings.findChildViewById(rootView, id);
      if (ivFork == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Casting to BLLinearLayout throws ClassCastException if bind was handed a root of another
      // type.
      return new PopupGiftRewardBinding((BLLinearLayout) rootView, ivFork, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
