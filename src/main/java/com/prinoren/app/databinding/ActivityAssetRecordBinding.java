/*
 * Binds the views of the activity_asset_record layout: a LinearLayout root holding four required
 * children found by ID. Both inflate overloads build or take a tree and delegate to bind. bind
 * checks each child and either returns a binding holding all of them or throws, naming the first
 * one absent.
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
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityAssetRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final DslTabLayout tabLayout;

  /**
   * Held as plain View, so the lookup in bind accepts any view type under this ID.
   */
  @NonNull
  public final View top;

  @NonNull
  public final ViewPager2 vpRecord;

  private ActivityAssetRecordBinding(@NonNull LinearLayout rootView,
      @NonNull HeadView headView, @NonNull DslTabLayout tabLayout, @NonNull View top,
      @NonNull ViewPager2 vpRecord) {
    this.rootView = rootView;
    this.headView = headView;
    this.tabLayout = tabLayout;
    this.top = top;
    this.vpRecord = vpRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssetRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssetRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned root is the layout's own LinearLayout. addView
    // attaches it afterwards only when requested, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_asset_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssetRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing breaks out
    // with its ID so it can be reported.
    int id;
    // Checks run head_view, tab_layout, top, vp_record. id names the check in progress, so the
    // exception reports the first absent view in that order.
    missingId: {
      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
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

      id = R.id.vp_record;
      ViewPager2 vpRecord = ViewBindings.findChildViewById(rootView, id);
      if (vpRecord == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout; a root of another type throws ClassCastException instead
      // of the missing-view error.
      return new ActivityAssetRecordBinding((LinearLayout) rootView, headView, tabLayout, top,
          vpRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
