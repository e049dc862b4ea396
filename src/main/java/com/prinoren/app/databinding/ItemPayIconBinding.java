/*
 * Wraps the item_pay_icon layout, whose root is itself the ImageView, so ivIcon and getRoot return
 * the same object. bind does no child lookups; it only rejects null and casts.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinoren.app.R;

public final class ItemPayIconBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivIcon;

  private ItemPayIconBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
    // ivIcon aliases the root, so changes made through either field affect the one view.
    this.ivIcon = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pay_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayIconBinding bind(@NonNull View rootView) {
    // No lookups run before the cast, and casting null succeeds in Java, so without this check a
    // null root would produce a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPayIconBinding((ImageView) rootView);
  }
}
