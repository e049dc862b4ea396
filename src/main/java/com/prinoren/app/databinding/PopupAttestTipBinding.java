/*
 * Binds the popup_attest_tip layout, whose root LinearLayout is itself the only exposed view. No
 * child is looked up, so bind can fail only on a null or wrongly typed root.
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

public final class PopupAttestTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTip;

  private PopupAttestTipBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTip) {
    this.rootView = rootView;
    this.llTip = llTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAttestTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAttestTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_attest_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAttestTipBinding bind(@NonNull View rootView) {
    // An explicit null check is needed because no ID lookup runs here that would otherwise report
    // a problem.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llTip and rootView are the same object, so both fields point at one LinearLayout and the
    // cast throws ClassCastException if the root is of another type.
    LinearLayout llTip = (LinearLayout) rootView;

    return new PopupAttestTipBinding((LinearLayout) rootView, llTip);
  }
}
