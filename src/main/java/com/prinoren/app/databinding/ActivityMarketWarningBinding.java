/*
 * Binds the market warning screen's layout, whose root is a LinearLayout, to typed references for
 * its header, refresh container, list, top view and empty-state text. Both inflate overloads end
 * in bind, and a caller holding an already inflated root can call bind directly. bind checks every
 * required child in a fixed order and either returns a fully populated instance or throws, so code
 * holding an instance can use each field without null checks.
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

/**
 * 市场预警
 */
public final class ActivityMarketWarningBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, so the owner of the view tree gets the same root
   * that bind checked and cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * rvWarning and tvEmpty are both required, but nothing here switches between them; any
   * visibility logic belongs to the caller.
   */
  @NonNull
  public final RecyclerView rvWarning;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvEmpty;

  private ActivityMarketWarningBinding(@NonNull LinearLayout rootView,
      @NonNull HeadView headView, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rvWarning, @NonNull View top, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.headView = headView;
    this.refresh = refresh;
    this.rvWarning = rvWarning;
    this.top = top;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarketWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout attributes
    // against, so those attributes are dropped.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent forced to false so that the parent only supplies layout
   * parameters, then adds the root by hand. When attachToParent is true, parent must be non-null
   * or addView throws.
   */
  @NonNull
  public static ActivityMarketWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_market_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarketWarningBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the first view not
    // found. For example, if head_view is found but refresh is not, id still holds R.id.refresh
    // when control reaches the throw.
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

      id = R.id.rv_warning;
      RecyclerView rvWarning = ViewBindings.findChildViewById(rootView, id);
      if (rvWarning == null) {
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

      // The cast throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new ActivityMarketWarningBinding((LinearLayout) rootView, headView, refresh,
          rvWarning, top, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
