/*
 * Provides typed fields for the five required child views of the activity_pay_record layout,
 * including a DslTabLayout and a ViewPager2. inflate creates the root detached, attaches it on
 * request, then calls bind. bind looks the ids up in order and either builds the object or throws
 * naming the first one missing.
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

public final class ActivityPayRecordBinding implements ViewBinding {
  /**
   * The argument to bind, cast to LinearLayout; any other root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final DslTabLayout tabLayout;

  /**
   * A plain View reference, so casts are needed for anything type-specific.
   */
  @NonNull
  public final View top;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; only bind calls it, after all five lookups succeed.
   */
  private ActivityPayRecordBinding(@NonNull LinearLayout rootView, @NonNull HeadView headView,
      @NonNull SmartRefreshLayout refresh, @NonNull DslTabLayout tabLayout, @NonNull View top,
      @NonNull ViewPager2 viewPager) {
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
  public static ActivityPayRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; the explicit addView handles that, so bind always receives
    // the root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_pay_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayRecordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it for the error below.
    int id;
    missingId: {
      id = R.id.head_view;
      // Searches beneath rootView only, beginning with head_view, so a layout missing both
      // head_view and view_pager reports head_view.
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

      return new ActivityPayRecordBinding((LinearLayout) rootView, headView, refresh, tabLayout,
          top, viewPager);
    }
    // id is the one whose lookup returned null; getResourceName gives its package:id/name text for
    // the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
