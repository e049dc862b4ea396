/*
 * Binds the fragment_k_line_discuss layout, whose root is a FrameLayout rather than a
 * ConstraintLayout, to a RecyclerView field and a TextView field. inflate produces the view tree
 * and bind resolves both children before constructing the binding, throwing a NullPointerException
 * that names the first id not found.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinoren.app.R;

public final class FragmentKLineDiscussBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvDiscuss;

  @NonNull
  public final TextView tvEmpty;

  private FragmentKLineDiscussBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvDiscuss, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.rvDiscuss = rvDiscuss;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKLineDiscussBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKLineDiscussBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_k_line_discuss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKLineDiscussBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // rv_discuss is looked up first, so when both views are absent the message names rv_discuss.
      id = R.id.rv_discuss;
      RecyclerView rvDiscuss = ViewBindings.findChildViewById(rootView, id);
      if (rvDiscuss == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a FrameLayout; with both children found but another
      // root type, a ClassCastException is thrown instead.
      return new FragmentKLineDiscussBinding((FrameLayout) rootView, rvDiscuss, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
