/*
 * Binds the item_keyboard_number layout, whose root is itself a DrawableTextView, so bind performs
 * no child lookups and only checks and casts the root. The tvValue field and getRoot both refer to
 * that single view, and the inflate overloads create it before delegating to bind.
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

public final class ItemKeyboardNumberBinding implements ViewBinding {
  @NonNull
  private final DrawableTextView rootView;

  @NonNull
  public final DrawableTextView tvValue;

  private ItemKeyboardNumberBinding(@NonNull DrawableTextView rootView,
      @NonNull DrawableTextView tvValue) {
    this.rootView = rootView;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public DrawableTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeyboardNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeyboardNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_keyboard_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyboardNumberBinding bind(@NonNull View rootView) {
    // Checked by hand so a null root fails here with the message rootView rather than producing a
    // binding that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a DrawableTextView.
    DrawableTextView tvValue = (DrawableTextView) rootView;

    return new ItemKeyboardNumberBinding((DrawableTextView) rootView, tvValue);
  }
}
