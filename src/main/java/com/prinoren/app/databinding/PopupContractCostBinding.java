/*
 * Wraps the root of the popup_contract_cost layout, a LinearLayout, with no child views bound.
 * Inflate creates the view and bind simply checks and casts it, so getRoot is the only access the
 * binding gives.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinoren.app.R;

public final class PopupContractCostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PopupContractCostBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupContractCostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupContractCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_contract_cost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupContractCostBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only guard before the cast. A null
    // argument is reported as a NullPointerException carrying the text rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a LinearLayout.
    return new PopupContractCostBinding((LinearLayout) rootView);
  }
}
