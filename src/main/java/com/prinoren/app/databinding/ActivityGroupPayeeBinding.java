/*
 * Gives references to the views of the activity_group_payee layout, whose LinearLayout root holds
 * a search field, a HeadView, a SmartRefreshLayout, a RecyclerView, a view with the id top and a
 * confirm text view. inflate creates the tree and calls bind. bind finds the six children by id in
 * order and builds the binding only when every one exists. If one is missing, it throws an
 * exception naming the first absent id.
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
import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

/**
 * An instance can only come from bind, because the constructor is private.
 */
public final class ActivityGroupPayeeBinding implements ViewBinding {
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

  @NonNull
  public final BLTextView tvConfirm;

  /**
   * Every argument has already been checked for null by bind, so the constructor just stores them.
   */
  private ActivityGroupPayeeBinding(@NonNull LinearLayout rootView, @NonNull BLEditText etSearch,
      @NonNull HeadView headView, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rvMember, @NonNull View top, @NonNull BLTextView tvConfirm) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.headView = headView;
    this.refresh = refresh;
    this.rvMember = rvMember;
    this.top = top;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupPayeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupPayeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root. Attaching happens
    // only through addView, and only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_group_payee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupPayeeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The order is et_search, head_view, refresh, rv_member, top, tv_confirm. If only tv_confirm
    // is absent, the five earlier views have been found, and the message still names tv_confirm.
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

      id = R.id.tv_confirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout, because any other root type makes this cast
      // throw a ClassCastException.
      return new ActivityGroupPayeeBinding((LinearLayout) rootView, etSearch, headView, refresh,
          rvMember, top, tvConfirm);
    }
    // id was set just before the lookup that failed, so the message names the exact view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
