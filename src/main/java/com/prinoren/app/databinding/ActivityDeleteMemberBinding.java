/*
 * Binds the activity_delete_member layout: under a LinearLayout root, a BLEditText search field, a
 * SmartRefreshLayout, a member RecyclerView, a top view, cancel and title TextViews and a
 * BLTextView delete control. inflate creates the view tree and delegates to bind. bind resolves
 * all seven children by id before calling the private constructor, so no public field is ever
 * null. The first absent id aborts binding with a NullPointerException that names it. The instance
 * holds only these references and the root exposed by getRoot.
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

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prinoren.app.R;

public final class ActivityDeleteMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLEditText etSearch;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvMember;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final BLTextView tvDelete;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after all seven lookups succeed. tvCancel and tvTitle share the TextView
   * type, so swapping them in the call would compile but bind the wrong views.
   */
  private ActivityDeleteMemberBinding(@NonNull LinearLayout rootView,
      @NonNull BLEditText etSearch, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rvMember, @NonNull View top, @NonNull TextView tvCancel,
      @NonNull BLTextView tvDelete, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.refresh = refresh;
    this.rvMember = rvMember;
    this.top = top;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller gets a detached root and must attach
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its LayoutParams apply to the root, while attach false keeps the
    // return value as the layout root; addView attaches it only when asked and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_delete_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteMemberBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.et_search;
      // findChildViewById is generic, so a view with this id that is not a BLEditText throws
      // ClassCastException at this assignment.
      BLEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_member;
      RecyclerView rvMember = ViewBindings.findChildViewById(rootView, id);
      if (rvMember == null) {
        break missingId;
      }

      id = R.id.top;
      // top is a plain View, so any widget type carrying this id passes.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      BLTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, and the cast requires a
      // LinearLayout root, or ClassCastException is thrown.
      return new ActivityDeleteMemberBinding((LinearLayout) rootView, etSearch, refresh, rvMember,
          top, tvCancel, tvDelete, tvTitle);
    }
    // id names the lookup that failed, because it is reassigned before each one. If only tv_title
    // is absent, the six earlier lookups pass and the message ends in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
