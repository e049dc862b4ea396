/*
 * Gives typed access to the popup_pay_coin layout: a cancel and a confirm TextView plus a wheel
 * picker built on RecyclerView. Inflation and binding are separate steps. inflate produces the
 * tree, and bind looks up the three children in a fixed order. bind either returns a complete
 * holder or throws, naming the first id it could not find. The holder only stores references and
 * keeps no other state.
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

import com.noober.background.view.BLConstraintLayout;
import com.prinoren.app.R;

import sh.tyy.wheelpicker.core.WheelPickerRecyclerView;

public final class PopupPayCoinBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final WheelPickerRecyclerView wheelView;

  private PopupPayCoinBinding(@NonNull BLConstraintLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull WheelPickerRecyclerView wheelView) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPayCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container, for callers that attach the root themselves, for
    // example as popup content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPayCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root. When
    // attachToParent is true, the view is then added to parent by hand.
    View root = inflater.inflate(R.layout.popup_pay_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPayCoinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in the order tv_cancel, tv_confirm, wheel_view. If both tv_confirm and
    // wheel_view are absent, only tv_confirm is reported, because the first break ends the search.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.wheel_view;
      WheelPickerRecyclerView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The cast assumes the XML root is a
      // BLConstraintLayout.
      return new PopupPayCoinBinding((BLConstraintLayout) rootView, tvCancel, tvConfirm, wheelView);
    }
    // id still holds the value from the failed lookup, and getResourceName turns it into a full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
