/*
 * Binds the activity_group_admin layout, a LinearLayout root with four child views, into a holder
 * of final typed fields. inflate creates the tree and calls bind, which looks up head_view,
 * iv_avatar, rv_admin and top in that order. The holder is built only when all four exist;
 * otherwise bind throws, naming the first id it failed to find.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityGroupAdminBinding implements ViewBinding {
  /**
   * The root, returned by getRoot and typed by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RecyclerView rvAdmin;

  @NonNull
  public final View top;

  /**
   * Private constructor reached only from bind, after all four views are confirmed present.
   */
  private ActivityGroupAdminBinding(@NonNull LinearLayout rootView, @NonNull HeadView headView,
      @NonNull ImageView ivAvatar, @NonNull RecyclerView rvAdmin, @NonNull View top) {
    this.rootView = rootView;
    this.headView = headView;
    this.ivAvatar = ivAvatar;
    this.rvAdmin = rvAdmin;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: no parent is given and nothing is attached.
   */
  @NonNull
  public static ActivityGroupAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning parent, so bind always receives the layout
    // root. Attaching is done afterwards with addView.
    View root = inflater.inflate(R.layout.activity_group_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupAdminBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    // With head_view and iv_avatar found but rv_admin missing, id equals R.id.rv_admin at the
    // break, so top is never searched and rv_admin is named.
    missingId: {
      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rv_admin;
      RecyclerView rvAdmin = ViewBindings.findChildViewById(rootView, id);
      if (rvAdmin == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new ActivityGroupAdminBinding((LinearLayout) rootView, headView, ivAvatar, rvAdmin,
          top);
    }
    // Makes the failing id readable before it is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
