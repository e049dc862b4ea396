/*
 * Binds the activity_address layout, whose root is a LinearLayout, to six child views, including a
 * SmartRefreshLayout, a SwipeMenuRecyclerView for the address list and an empty-state text.
 * inflate builds the tree and calls bind. bind resolves the ids in order, throws on the first one
 * missing, and otherwise creates an instance whose final fields all point into that one tree.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aitsuki.swipe.SwipeMenuRecyclerView;
import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final SwipeMenuRecyclerView rvAddress;

  @NonNull
  public final View top;

  @NonNull
  public final BLTextView tvAdd;

  @NonNull
  public final TextView tvEmpty;

  private ActivityAddressBinding(@NonNull LinearLayout rootView, @NonNull HeadView headView,
      @NonNull SmartRefreshLayout refresh, @NonNull SwipeMenuRecyclerView rvAddress,
      @NonNull View top, @NonNull BLTextView tvAdd, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.headView = headView;
    this.refresh = refresh;
    this.rvAddress = rvAddress;
    this.top = top;
    this.tvAdd = tvAdd;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller receives a detached root with no parent-derived layout params and must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here. Attachment is a later addView, which requires a
    // non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id reported below.
    int id;
    // Lookups go head_view, refresh, rv_address, top, tv_add, tv_empty. For example, if tv_add is
    // absent, id ends as R.id.tv_add and tv_empty is not searched.
    missingId: {
      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_address;
      // rv_address must be declared in the layout as a SwipeMenuRecyclerView. A different class
      // makes this assignment throw ClassCastException.
      SwipeMenuRecyclerView rvAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvAddress == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_add;
      BLTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityAddressBinding((LinearLayout) rootView, headView, refresh, rvAddress, top,
          tvAdd, tvEmpty);
    }
    // Reached only after a break, so id is the missing view's id, reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
