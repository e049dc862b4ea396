/*
 * Wraps the fragment_swap_pool_change layout, whose root view is itself the RecyclerView, so
 * rootView and rvChange end up as the same object. bind needs no child lookup and only checks for
 * null and casts.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prinoren.app.R;

public final class FragmentSwapPoolChangeBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvChange;

  private FragmentSwapPoolChangeBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvChange) {
    // Both fields are set from one view, so a change made through rvChange is also seen through
    // getRoot.
    this.rootView = rootView;
    this.rvChange = rvChange;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwapPoolChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwapPoolChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false. When attachToParent is true, addView
    // attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_swap_pool_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwapPoolChangeBinding bind(@NonNull View rootView) {
    // This null check stands in for the id lookups the other bindings do. A null root fails here
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException at this cast.
    RecyclerView rvChange = (RecyclerView) rootView;

    return new FragmentSwapPoolChangeBinding((RecyclerView) rootView, rvChange);
  }
}
