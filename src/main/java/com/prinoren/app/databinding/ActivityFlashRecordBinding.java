/*
 * Exposes the six child views of the activity_flash_record layout as non-null typed fields.
 * inflate creates the view tree and calls bind on its root. bind checks each id in turn and either
 * builds the binding through the private constructor or throws for the first id it cannot find.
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

public final class ActivityFlashRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvFrom;

  /**
   * Only bind calls this, after every argument passed its null check.
   */
  private ActivityFlashRecordBinding(@NonNull LinearLayout rootView, @NonNull HeadView headView,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvRecord, @NonNull View top,
      @NonNull TextView tvEmpty, @NonNull TextView tvFrom) {
    this.rootView = rootView;
    this.headView = headView;
    this.refresh = refresh;
    this.rvRecord = rvRecord;
    this.top = top;
    this.tvEmpty = tvEmpty;
    this.tvFrom = tvFrom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlashRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root for bind; with a parent, the
    // root still gets that parent's layout parameters.
    View root = inflater.inflate(R.layout.activity_flash_record, parent, false);
    // Needs a non-null parent, as addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlashRecordBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    // A break here jumps to the throw, carrying the id of the missing view in id.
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

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; another root class fails the cast with
      // ClassCastException.
      return new ActivityFlashRecordBinding((LinearLayout) rootView, headView, refresh, rvRecord,
          top, tvEmpty, tvFrom);
    }
    // With head_view, refresh and rv_record present but top absent, id is R.id.top, so the message
    // reports that name, and tv_empty and tv_from are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
