/*
 * Binds item_add_payment_h, a layout that is a single TextView. No child lookups are made, and
 * getRoot and tvContent are the same object.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinoren.app.R;

public final class ItemAddPaymentHBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvContent;

  private ItemAddPaymentHBinding(@NonNull TextView rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddPaymentHBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddPaymentHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout parameters only. The TextView root is attached by hand afterwards if
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_add_payment_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddPaymentHBinding bind(@NonNull View rootView) {
    // A null cast to TextView would pass silently and leave both fields null, so a null root is
    // rejected here first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws a ClassCastException.
    TextView rootView_ = (TextView) rootView;
    return new ItemAddPaymentHBinding(rootView_, rootView_);
  }
}
