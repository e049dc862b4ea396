/*
 * Binds the popup_add_payment layout, whose BLConstraintLayout root holds two RecyclerViews.
 * inflate creates the layout and bind fetches both lists by id. bind returns a binding only if
 * both exist, and otherwise throws a NullPointerException naming the first one absent.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.prinoren.app.R;

public final class PopupAddPaymentBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPayH;

  @NonNull
  public final RecyclerView rvPayV;

  private PopupAddPaymentBinding(@NonNull BLConstraintLayout rootView,
      @NonNull RecyclerView rvPayH, @NonNull RecyclerView rvPayV) {
    this.rootView = rootView;
    this.rvPayH = rvPayH;
    this.rvPayV = rvPayV;
  }

  @NonNull
  @Override
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAddPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAddPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root for bind. Any attaching is
    // done afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_add_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAddPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // rv_pay_h is checked first, so if both lists are absent the message names rv_pay_h.
    missingId: {
      id = R.id.rv_pay_h;
      RecyclerView rvPayH = ViewBindings.findChildViewById(rootView, id);
      if (rvPayH == null) {
        break missingId;
      }

      id = R.id.rv_pay_v;
      RecyclerView rvPayV = ViewBindings.findChildViewById(rootView, id);
      if (rvPayV == null) {
        break missingId;
      }

      // Both lists have the same type, so swapping these two arguments would compile but exchange
      // the fields. The root cast fails unless the root is a BLConstraintLayout.
      return new PopupAddPaymentBinding((BLConstraintLayout) rootView, rvPayH, rvPayV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
