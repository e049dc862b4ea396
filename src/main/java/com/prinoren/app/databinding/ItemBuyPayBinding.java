/*
 * Binds the item_buy_pay layout, whose root is itself a DrawableTextView, so there are no child
 * lookups and bind cannot fail on a missing id.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinoren.app.R;
import com.prinoren.app.customView.DrawableTextView;

public final class ItemBuyPayBinding implements ViewBinding {
  @NonNull
  private final DrawableTextView rootView;

  /**
   * tvPay is the root view under a second name; getRoot and tvPay return the same object.
   */
  @NonNull
  public final DrawableTextView tvPay;

  private ItemBuyPayBinding(@NonNull DrawableTextView rootView, @NonNull DrawableTextView tvPay) {
    this.rootView = rootView;
    this.tvPay = tvPay;
  }

  @Override
  @NonNull
  public DrawableTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuyPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_buy_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyPayBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would yield a binding whose
    // two references are null. Instead it fails at once with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a DrawableTextView fails at this cast with ClassCastException.
    DrawableTextView tvPay = (DrawableTextView) rootView;

    return new ItemBuyPayBinding((DrawableTextView) rootView, tvPay);
  }
}
