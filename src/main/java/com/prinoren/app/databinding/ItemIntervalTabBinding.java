/*
 * Binds the item_interval_tab layout, whose root is itself a KTabView with no children to look up,
 * so bind only checks and casts the root. Both getRoot and the tab field return that same view,
 * and the inflate overloads build the tree before delegating to bind.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prinoren.app.R;
import com.prinoren.app.customView.KTabView;

public final class ItemIntervalTabBinding implements ViewBinding {
  @NonNull
  private final KTabView rootView;

  @NonNull
  public final KTabView tab;

  private ItemIntervalTabBinding(@NonNull KTabView rootView, @NonNull KTabView tab) {
    this.rootView = rootView;
    this.tab = tab;
  }

  @Override
  @NonNull
  public KTabView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntervalTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntervalTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_interval_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntervalTabBinding bind(@NonNull View rootView) {
    // Checked by hand despite the annotation, so a null root fails at once with the message
    // rootView instead of yielding a binding that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a KTabView.
    KTabView tab = (KTabView) rootView;

    return new ItemIntervalTabBinding((KTabView) rootView, tab);
  }
}
