/*
 * Binds the activity_at layout: a LinearLayout root with a search field, a RecyclerView, a refresh
 * container and several text views, all required. Both inflate overloads end in bind, which
 * resolves the eight children by ID in a fixed order and passes them to the private constructor.
 * If any child is absent, bind throws with that view's resource name. The fields are final
 * references to the live views, set once at construction.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prinoren.app.R;

public final class ActivityAtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as EditText, so the view under et_search must be an EditText or a subclass, or the
   * assignment in bind fails its cast.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView noData;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvFollow;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final BLTextView tvFinish;

  @NonNull
  public final TextView tvFollow;

  /**
   * Private; only bind calls it, after every lookup succeeded, so no field is null. Several
   * parameters are TextView, so their order must match the call in bind.
   */
  private ActivityAtBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull TextView noData, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rvFollow, @NonNull View top, @NonNull TextView tvCancel,
      @NonNull BLTextView tvFinish, @NonNull TextView tvFollow) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.noData = noData;
    this.refresh = refresh;
    this.rvFollow = rvFollow;
    this.top = top;
    this.tvCancel = tvCancel;
    this.tvFinish = tvFinish;
    this.tvFollow = tvFollow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAtBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with no attaching: the root is returned detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params for that parent.
    // Attaching, if asked, happens separately, so the returned root stays the layout's own root;
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_at, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAtBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing breaks out
    // with its ID so it can be reported.
    int id;
    // Because each lookup overwrites id before testing, the value left at a break is the ID of the
    // failed lookup. For example, with no_data absent, id equals R.id.no_data and et_search has
    // already passed.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_follow;
      RecyclerView rvFollow = ViewBindings.findChildViewById(rootView, id);
      if (rvFollow == null) {
        break missingId;
      }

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

      id = R.id.tv_finish;
      BLTextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      // Casting rootView requires the bound root itself to be a LinearLayout.
      return new ActivityAtBinding((LinearLayout) rootView, etSearch, noData, refresh, rvFollow,
          top, tvCancel, tvFinish, tvFollow);
    }
    // Only reached by a break. getResourceName gives the full package:type/name form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
