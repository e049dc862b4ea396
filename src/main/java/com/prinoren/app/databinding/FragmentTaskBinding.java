/*
 * Wraps the fragment_task layout, a lone RecyclerView that serves as both the root and rvTask.
 * inflate builds it from the layout resource, and bind checks for null and casts, with no search
 * by id.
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

public final class FragmentTaskBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvTask;

  private FragmentTaskBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvTask) {
    this.rootView = rootView;
    // The same object as rootView; scrolling list setup through rvTask affects the view getRoot
    // returns.
    this.rvTask = rvTask;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. If attachToParent is true, the addView call needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskBinding bind(@NonNull View rootView) {
    // Stands in for per-child lookups. A null root fails here with the message "rootView" before
    // any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than RecyclerView throws ClassCastException here.
    RecyclerView rvTask = (RecyclerView) rootView;

    return new FragmentTaskBinding((RecyclerView) rootView, rvTask);
  }
}
