/*
 * Wraps the item_swap_line layout, whose root is a plain View with no bound children, so the
 * binding only carries that root. Both inflate overloads end in bind, which checks for null and
 * wraps the view.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinoren.app.R;

public final class ItemSwapLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemSwapLineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwapLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwapLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_swap_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwapLineBinding bind(@NonNull View rootView) {
    // No child is looked up, so a null root is the only failure here; a root of any View type is
    // accepted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSwapLineBinding(rootView);
  }
}
