/*
 * Wraps the activity_contract_record layout, whose root is a LinearLayout, and gives callers typed
 * references to its HeadView, SmartRefreshLayout, DslTabLayout, top view and ViewPager2. Both
 * inflate overloads build the view tree and end in bind. bind is the only caller of the private
 * constructor, so an instance exists only when every required child was found. bind looks up each
 * child by id under the given root and throws rather than return a partly filled object. Callers
 * then read the public final fields, and getRoot returns the inflated root.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityContractRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final View top;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityContractRecordBinding(@NonNull LinearLayout rootView,
      @NonNull HeadView headView, @NonNull SmartRefreshLayout refresh,
      @NonNull DslTabLayout tabLayout, @NonNull View top, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.headView = headView;
    this.refresh = refresh;
    this.tabLayout = tabLayout;
    this.top = top;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached, and its own layout_ attributes get no
    // parent LayoutParams; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout_ attributes become matching LayoutParams, but
    // attach stays false so inflate returns the layout root instead of the parent; addView then
    // attaches it. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_contract_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractRecordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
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

      id = R.id.tab_layout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityContractRecordBinding((LinearLayout) rootView, headView, refresh,
          tabLayout, top, viewPager);
    }
    // id still holds the lookup that failed. If only tab_layout is absent, head_view and refresh
    // pass first, and the message ends in id/tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
