/*
 * Wraps the view tree of the activity_community_search_record layout in an object whose final
 * fields point at thirteen child views and a ConstraintLayout root. Both inflate overloads end in
 * bind. bind looks up every child by resource id in a fixed order and only then calls the private
 * constructor, so a returned instance has every field set. If any lookup fails, no instance is
 * built and bind throws instead. getRoot hands back the same root view that bind received.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prinoren.app.R;
import com.prinoren.app.customView.AvatarImageView;

/**
 * Immutable once built: every field is final and is assigned once by the private constructor,
 * which only bind calls.
 */
public final class ActivityCommunitySearchRecordBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class, so a layout whose top
   * element is another class makes bind fail with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contactLayout;

  @NonNull
  public final BLEditText etSearch;

  /**
   * findChildViewById casts whatever view carries iv_avatar to the declared type, so a view of
   * another class under that id throws ClassCastException rather than counting as missing.
   */
  @NonNull
  public final AvatarImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final BLLinearLayout resultLayout;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final BLLinearLayout searchLayout;

  /**
   * Declared as plain View, so any view class carrying the id top satisfies its lookup.
   */
  @NonNull
  public final View top;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSearchType;

  private ActivityCommunitySearchRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contactLayout, @NonNull BLEditText etSearch,
      @NonNull AvatarImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivClear,
      @NonNull SmartRefreshLayout refresh, @NonNull BLLinearLayout resultLayout,
      @NonNull RecyclerView rvResult, @NonNull BLLinearLayout searchLayout, @NonNull View top,
      @NonNull TextView tvCancel, @NonNull TextView tvName, @NonNull TextView tvSearchType) {
    this.rootView = rootView;
    this.contactLayout = contactLayout;
    this.etSearch = etSearch;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.refresh = refresh;
    this.resultLayout = resultLayout;
    this.rvResult = rvResult;
    this.searchLayout = searchLayout;
    this.top = top;
    this.tvCancel = tvCancel;
    this.tvName = tvName;
    this.tvSearchType = tvSearchType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout_* attributes on the XML root are not resolved against any container;
   * this is the same as calling the three-argument overload with null and false.
   */
  @NonNull
  public static ActivityCommunitySearchRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunitySearchRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but attachToRoot is always
    // false so the inflater returns the layout root itself rather than the parent; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_community_search_record, parent, false);
    // A true flag with a null parent makes the next line throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so a missing view throws while the root is already
    // inside parent.
    return bind(root);
  }

  /**
   * Binds a tree that has already been inflated; rootView must be a ConstraintLayout that contains
   * every required id below it.
   */
  @NonNull
  public static ActivityCommunitySearchRecordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.contact_layout;
      LinearLayout contactLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }

      id = R.id.et_search;
      BLEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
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

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.result_layout;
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Example: if every lookup through tv_name succeeds but tv_search_type is absent, id still
      // holds R.id.tv_search_type at the break, so the message names it and the twelve views
      // already found are dropped.
      id = R.id.tv_search_type;
      TextView tvSearchType = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchType == null) {
        break missingId;
      }

      // The cast is checked only at run time; a root of another class fails here even though all
      // lookups passed.
      return new ActivityCommunitySearchRecordBinding((ConstraintLayout) rootView, contactLayout,
          etSearch, ivAvatar, ivBack, ivClear, refresh, resultLayout, rvResult, searchLayout, top,
          tvCancel, tvName, tvSearchType);
    }
    // Runs only after a break, with id set to the first lookup that failed; getResourceName turns
    // it into readable package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
