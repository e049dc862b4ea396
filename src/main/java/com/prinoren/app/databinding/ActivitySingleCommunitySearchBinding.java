/*
 * Binds the activity_single_community_search layout and exposes nine required views as final
 * fields. Among them are a BLEditText, two ImageViews, two BLLinearLayouts and a RecyclerView.
 * Either inflate overload produces the tree and calls bind on its root. bind looks up each id in a
 * fixed order, building the binding only if all nine exist, and otherwise throws for the first
 * missing one.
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

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLLinearLayout;
import com.prinoren.app.R;

public final class ActivitySingleCommunitySearchBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind supplies it by casting its argument to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLEditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  /**
   * resultLayout and searchLayout have the same type, so only their ids distinguish them in bind.
   */
  @NonNull
  public final BLLinearLayout resultLayout;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final BLLinearLayout searchLayout;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSearchType;

  /**
   * Private; bind is the only caller and has already rejected null views.
   */
  private ActivitySingleCommunitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLEditText etSearch, @NonNull ImageView ivBack, @NonNull ImageView ivClear,
      @NonNull BLLinearLayout resultLayout, @NonNull RecyclerView rvResult,
      @NonNull BLLinearLayout searchLayout, @NonNull View top, @NonNull TextView tvCancel,
      @NonNull TextView tvSearchType) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.resultLayout = resultLayout;
    this.rvResult = rvResult;
    this.searchLayout = searchLayout;
    this.top = top;
    this.tvCancel = tvCancel;
    this.tvSearchType = tvSearchType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleCommunitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleCommunitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params. The root is not attached by inflate itself.
    View root = inflater.inflate(R.layout.activity_single_community_search, parent, false);
    // Manual attach; a null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleCommunitySearchBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block. The constructor call is skipped, and id names
    // the missing view.
    missingId: {
      id = R.id.et_search;
      // The first lookup. If et_search is absent, none of the other eight ids is looked up.
      BLEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.result_layout;
      // Returns null, and so breaks, both when result_layout is absent and when a view with that
      // id is not found under the root.
      BLLinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.rv_result;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      id = R.id.search_layout;
      BLLinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_search_type;
      TextView tvSearchType = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchType == null) {
        break missingId;
      }

      // Reached only after all nine lookups. The root must be a ConstraintLayout or the cast
      // throws.
      return new ActivitySingleCommunitySearchBinding((ConstraintLayout) rootView, etSearch, ivBack,
          ivClear, resultLayout, rvResult, searchLayout, top, tvCancel, tvSearchType);
    }
    // Names only the first missing id, e.g. com.prinoren.app:id/rv_result.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
