/*
 * Holds the views of the activity_chat_search layout: a ConstraintLayout root and seven required
 * children, among them a BLEditText, a SmartRefreshLayout, a RecyclerView and a
 * BLConstraintLayout. Both inflate overloads end in bind, the one place the children are resolved.
 * bind either returns a binding with all seven fields set or throws a NullPointerException naming
 * the first missing id.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prinoren.app.R;

public final class ActivityChatSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLEditText etSearch;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final BLConstraintLayout searchResult;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Stores views that are already resolved. The constructor is private, so every instance comes
   * through bind and its null checks.
   */
  private ActivityChatSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLEditText etSearch, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rvRecord, @NonNull BLConstraintLayout searchResult, @NonNull View top,
      @NonNull TextView tvCancel, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.refresh = refresh;
    this.rvRecord = rvRecord;
    this.searchResult = searchResult;
    this.top = top;
    this.tvCancel = tvCancel;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. When attachToParent is true it is added to parent
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatSearchBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the first missing view can be reported.
    int id;
    // findChildViewById returns the requested type through an unchecked cast. A view found under
    // an id but of another class, such as a plain ConstraintLayout under search_result, throws
    // ClassCastException at the assignment instead of breaking to the error path.
    missingId: {
      id = R.id.et_search;
      BLEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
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

      id = R.id.search_result;
      BLConstraintLayout searchResult = ViewBindings.findChildViewById(rootView, id);
      if (searchResult == null) {
        break missingId;
      }

      // top is kept as a plain View, so any view type under that id is accepted.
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

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root cast happens only after all seven lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new ActivityChatSearchBinding((ConstraintLayout) rootView, etSearch, refresh,
          rvRecord, searchResult, top, tvCancel, tvEmpty);
    }
    // Reached only by a break. id holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
