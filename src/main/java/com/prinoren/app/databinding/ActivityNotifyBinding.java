/*
 * Wraps the activity_notify layout, whose root LinearLayout holds five child views that are found
 * by id. inflate creates the tree and passes its root to bind. bind fetches each view in turn and
 * then either builds the binding or throws, naming the first id it could not find. Once built, the
 * fields stay fixed, and getRoot returns the same root view that bind was given.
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

public final class ActivityNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvNotice;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvEmpty;

  /**
   * The constructor is private, so instances come only from bind, after each view has been checked
   * for null.
   */
  private ActivityNotifyBinding(@NonNull LinearLayout rootView, @NonNull HeadView headView,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvNotice, @NonNull View top,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.headView = headView;
    this.refresh = refresh;
    this.rvNotice = rvNotice;
    this.top = top;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation, and the root is added to it
   * afterwards only if attachToParent is true. In that case the parent must be non-null, since
   * addView is called on it directly.
   */
  @NonNull
  public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is head_view, refresh, rv_notice, top, tv_empty. If refresh and tv_empty
    // are both absent, the message names refresh, because the block is left at the first null.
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

      id = R.id.rv_notice;
      RecyclerView rvNotice = ViewBindings.findChildViewById(rootView, id);
      if (rvNotice == null) {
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

      // rootView must be a LinearLayout here, or the cast throws ClassCastException rather than
      // the missing-view error.
      return new ActivityNotifyBinding((LinearLayout) rootView, headView, refresh, rvNotice, top,
          tvEmpty);
    }
    // Reported as NullPointerException carrying the full resource name, such as
    // "com.prinoren.app:id/rv_notice".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
