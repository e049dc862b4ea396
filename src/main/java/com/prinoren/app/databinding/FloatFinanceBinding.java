/*
 * Wraps the root of the float_finance layout without binding any children, so bind just rejects a
 * null root and casts it to ConstraintLayout. Inflating with a parent only borrows its layout
 * params, unless attachToParent is true, in which case the root is added to parent afterwards.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.prinoren.app.R;

public final class FloatFinanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FloatFinanceBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatFinanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatFinanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.float_finance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatFinanceBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView, and any root that is not
    // a ConstraintLayout throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FloatFinanceBinding((ConstraintLayout) rootView);
  }
}
