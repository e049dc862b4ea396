/*
 * Binds the activity_ad layout, whose root is a LinearLayout, to five child views: a HeadView, a
 * SmartRefreshLayout, the rv_ad RecyclerView, a top view and an empty-state text. Inflation goes
 * through bind, which resolves each id in turn and throws on the first one missing. The resulting
 * object is an immutable set of references into one inflated tree.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvAd;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvEmpty;

  private ActivityAdBinding(@NonNull LinearLayout rootView, @NonNull HeadView headView,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvAd, @NonNull View top,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.headView = headView;
    this.refresh = refresh;
    this.rvAd = rvAd;
    this.top = top;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and no attach. The caller is responsible for adding the
    // root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always detaches, and attachment is done by addView below. So attachToParent true
    // with a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.activity_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id reported below.
    int id;
    // Searches run head_view, refresh, rv_ad, top, tv_empty. For example, if refresh is missing,
    // id ends as R.id.refresh and rv_ad is never looked up.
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

      id = R.id.rv_ad;
      RecyclerView rvAd = ViewBindings.findChildViewById(rootView, id);
      if (rvAd == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element of activity_ad is not a LinearLayout.
      return new ActivityAdBinding((LinearLayout) rootView, headView, refresh, rvAd, top, tvEmpty);
    }
    // id still holds the last id tried, which is the missing one, so the message reports its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
