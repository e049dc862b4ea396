/*
 * Binds the fragment_face layout, whose root is itself a RecyclerView, so the holder exposes that
 * one view both through getRoot and as rvFace. inflate builds it, and bind only casts the root,
 * with no child lookups.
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

public final class FragmentFaceBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvFace;

  private FragmentFaceBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvFace) {
    this.rootView = rootView;
    this.rvFace = rvFace;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaceBinding bind(@NonNull View rootView) {
    // With no id search there is no missing-view path. The only guards are this null check and the
    // casts below, where a non-RecyclerView root throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView rvFace = (RecyclerView) rootView;
    return new FragmentFaceBinding((RecyclerView) rootView, rvFace);
  }
}
