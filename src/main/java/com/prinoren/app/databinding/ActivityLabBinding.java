/*
 * Gives typed access to the views of the activity_lab layout. Both inflate overloads build the
 * view tree and hand it to bind, which is also the entry point for a tree inflated elsewhere. bind
 * looks up each child id in turn. It either returns a holder with every looked-up field set, or
 * throws on the first absent id, so callers never see a half-filled binding.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityLabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvLab;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private, so bind is the only caller, and it calls this only after each view has passed its
   * null check.
   */
  private ActivityLabBinding(@NonNull ConstraintLayout rootView, @NonNull HeadView headView,
      @NonNull ImageView ivTop, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rvLab, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.headView = headView;
    this.ivTop = ivTop;
    this.refresh = refresh;
    this.rvLab = rvLab;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and attaching is done by hand below. If
    // attachToParent is true, the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_lab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLabBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_lab;
      RecyclerView rvLab = ViewBindings.findChildViewById(rootView, id);
      if (rvLab == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException.
      return new ActivityLabBinding((ConstraintLayout) rootView, headView, ivTop, refresh, rvLab,
          tvEmpty);
    }
    // Example: if head_view is found but iv_top is absent, id is left at R.id.iv_top, so the
    // message carries iv_top's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
