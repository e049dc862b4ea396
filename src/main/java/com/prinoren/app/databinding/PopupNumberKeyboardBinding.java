/*
 * Holds the popup_number_keyboard view tree: a BLLinearLayout root, an ImageView under iv_down and
 * a RecyclerView under rv_number. The inflate overloads build the tree and pass it to bind, which
 * finds both children in that order and only then calls the private constructor, so both fields
 * are non-null in every instance.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.prinoren.app.R;

public final class PopupNumberKeyboardBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final RecyclerView rvNumber;

  private PopupNumberKeyboardBinding(@NonNull BLLinearLayout rootView, @NonNull ImageView ivDown,
      @NonNull RecyclerView rvNumber) {
    this.rootView = rootView;
    this.ivDown = ivDown;
    this.rvNumber = rvNumber;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupNumberKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupNumberKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_number_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupNumberKeyboardBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, with its id still in 'id'.
    int id;
    missingId: {
      id = R.id.iv_down;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.rv_number;
      // Reached only after iv_down was found, so if both views are missing the error names
      // iv_down.
      RecyclerView rvNumber = ViewBindings.findChildViewById(rootView, id);
      if (rvNumber == null) {
        break missingId;
      }

      // A root that is not a BLLinearLayout throws ClassCastException here.
      return new PopupNumberKeyboardBinding((BLLinearLayout) rootView, ivDown, rvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
