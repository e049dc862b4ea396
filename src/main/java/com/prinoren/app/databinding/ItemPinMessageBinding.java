/*
 * Wraps the item_pin_message layout, whose only view is a TextView root, so tvPinContent and
 * getRoot return that same TextView. bind checks for null and casts, with no child lookups.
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

public final class ItemPinMessageBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvPinContent;

  private ItemPinMessageBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
    // An alias of the root, not a separate child view.
    this.tvPinContent = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPinMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPinMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pin_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPinMessageBinding bind(@NonNull View rootView) {
    // Without this check, a null rootView would pass the cast and build a binding whose root and
    // tvPinContent are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPinMessageBinding((TextView) rootView);
  }
}
