/*
 * Wraps the withdraw popup layout, whose root is a BLConstraintLayout holding a single
 * RecyclerView for coins. Both inflate overloads load the layout and pass it to bind, which needs
 * only that one child to succeed.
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

public final class PopupWithdrawPopupBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCoin;

  private PopupWithdrawPopupBinding(@NonNull BLConstraintLayout rootView,
      @NonNull RecyclerView rvCoin) {
    this.rootView = rootView;
    this.rvCoin = rvCoin;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWithdrawPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWithdrawPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. When attachToParent is true the root is
    // added to parent by hand, so a null parent then throws.
    View root = inflater.inflate(R.layout.popup_withdraw_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWithdrawPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_coin;
      RecyclerView rvCoin = ViewBindings.findChildViewById(rootView, id);
      if (rvCoin == null) {
        break missingId;
      }

      return new PopupWithdrawPopupBinding((BLConstraintLayout) rootView, rvCoin);
    }
    // With only one lookup, this point is reached only when rv_coin is not found among the root's
    // children.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
