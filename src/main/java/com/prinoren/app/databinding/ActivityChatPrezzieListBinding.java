/*
 * Holds the views of the activity_chat_prezzie_list layout: a LinearLayout root plus four required
 * children, a HeadView, a SmartRefreshLayout, a RecyclerView and a top View. inflate creates the
 * tree and, when asked, adds it to the given parent before passing it to bind. bind resolves the
 * children by id and fails with a NullPointerException naming the first one not found.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityChatPrezzieListBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout without checking, so a layout with a different root
   * element throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvPrezzie;

  @NonNull
  public final View top;

  private ActivityChatPrezzieListBinding(@NonNull LinearLayout rootView,
      @NonNull HeadView headView, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rvPrezzie, @NonNull View top) {
    this.rootView = rootView;
    this.headView = headView;
    this.refresh = refresh;
    this.rvPrezzie = rvPrezzie;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatPrezzieListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatPrezzieListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat_prezzie_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatPrezzieListBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the first missing view can be reported.
    int id;
    // The four lookups run in the order head_view, refresh, rv_prezzie, top. Only the first miss
    // is reported, so fixing it can reveal the next one.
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

      id = R.id.rv_prezzie;
      RecyclerView rvPrezzie = ViewBindings.findChildViewById(rootView, id);
      if (rvPrezzie == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      return new ActivityChatPrezzieListBinding((LinearLayout) rootView, headView, refresh,
          rvPrezzie, top);
    }
    // The name comes from the resources of rootView, which gives the full package:type/name form
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
