/*
 * Wraps the activity_community_transfer_record layout in an object holding a LinearLayout root and
 * four required children. inflate builds the view tree and passes it to bind. bind looks up
 * head_view, refresh, rv_record and top in that order and calls the private constructor only if
 * all four are present. When any of them is missing, bind throws with that id's name and no
 * binding is returned.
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

public final class ActivityCommunityTransferRecordBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be of that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view under head_view that is not a HeadView makes bind throw ClassCastException, not the
   * missing-view exception.
   */
  @NonNull
  public final HeadView headView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvRecord;

  /**
   * Declared as plain View, so any view class with id top passes.
   */
  @NonNull
  public final View top;

  private ActivityCommunityTransferRecordBinding(@NonNull LinearLayout rootView,
      @NonNull HeadView headView, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rvRecord, @NonNull View top) {
    this.rootView = rootView;
    this.headView = headView;
    this.refresh = refresh;
    this.rvRecord = rvRecord;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityTransferRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false; root layout_* attributes are then not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityTransferRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attaching, if asked for,
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_community_transfer_record, parent, false);
    // parent must be non-null when this is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityTransferRecordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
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

      // Example: with head_view and refresh found but rv_record absent, the break leaves id as
      // R.id.rv_record and top is never looked up.
      id = R.id.rv_record;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      return new ActivityCommunityTransferRecordBinding((LinearLayout) rootView, headView, refresh,
          rvRecord, top);
    }
    // id names the first failing lookup; getResourceName expands it for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
