/*
 * Binds the activity_group_member layout, which has a LinearLayout root with a search field, a
 * HeadView, a SmartRefreshLayout, a RecyclerView and a view with the id top. Callers use inflate
 * to build the tree, or call bind on a tree that already exists. bind finds the five children by
 * id, in order, and throws an exception naming the first one it cannot find.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityGroupMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLEditText etSearch;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvMember;

  @NonNull
  public final View top;

  private ActivityGroupMemberBinding(@NonNull LinearLayout rootView, @NonNull BLEditText etSearch,
      @NonNull HeadView headView, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rvMember, @NonNull View top) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.headView = headView;
    this.refresh = refresh;
    this.rvMember = rvMember;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the call returns the layout root itself. Attaching only
    // happens through addView when attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The lookups go et_search, head_view, refresh, rv_member, top. If head_view is absent, the
    // block is left at once, so refresh, rv_member and top are never searched.
    missingId: {
      id = R.id.et_search;
      BLEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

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

      id = R.id.rv_member;
      RecyclerView rvMember = ViewBindings.findChildViewById(rootView, id);
      if (rvMember == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout, because a root of any other type makes this
      // cast throw.
      return new ActivityGroupMemberBinding((LinearLayout) rootView, etSearch, headView, refresh,
          rvMember, top);
    }
    // Only a break reaches this line, so id names the single view whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
