/*
 * Binds the activity_show_group layout, exposing a HeadView, a SmartRefreshLayout, a RecyclerView
 * and a top view as final fields. The inflate overloads build the tree and hand its root to bind.
 * bind requires all four ids, checks them in order and throws for the first absent one instead of
 * returning a partial binding.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityShowGroupBinding implements ViewBinding {
  /**
   * Reached through getRoot; filled by casting the root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final View top;

  private ActivityShowGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeadView headView, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rvGroup, @NonNull View top) {
    this.rootView = rootView;
    this.headView = headView;
    this.refresh = refresh;
    this.rvGroup = rvGroup;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then attaches manually only when asked. A true attachToParent
   * needs a non-null parent.
   */
  @NonNull
  public static ActivityShowGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_show_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowGroupBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup jumps past the return to the exception, carrying the failing id.
    missingId: {
      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.refresh;
      // Each lookup searches the whole subtree below the root, so refresh and rvGroup are found at
      // any depth. They are not looked up inside one another.
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_group;
      RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvGroup == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // Reached only when all four views exist. The root must be a ConstraintLayout for the cast.
      return new ActivityShowGroupBinding((ConstraintLayout) rootView, headView, refresh, rvGroup,
          top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing rv_group stops the lookups at the third step, so top is never
    // checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
