/*
 * Binds the fragment_prezzie_record layout, whose SmartRefreshLayout root wraps a RecyclerView and
 * a TextView. The inflate overloads inflate the layout and pass the root to bind. bind exposes the
 * root twice, once through getRoot and once as the refresh field, and finds the two children by
 * id. It throws NullPointerException naming the first child missing.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.prinoren.app.R;

public final class FragmentPrezzieRecordBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Holds the same object as rootView and is exposed publicly, so callers can use it directly as
   * the refresh container.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final TextView tvEmpty;

  private FragmentPrezzieRecordBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvRecord,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.rvRecord = rvRecord;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrezzieRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrezzieRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the SmartRefreshLayout root as the returned view, since bind casts it.
    View root = inflater.inflate(R.layout.fragment_prezzie_record, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrezzieRecordBinding bind(@NonNull View rootView) {
    // Only the two child lookups change this. The refresh view has no lookup and can never be
    // reported missing.
    int id;
    missingId: {
      // The root layout itself is the refresh view
      SmartRefreshLayout refresh = (SmartRefreshLayout) rootView;

      id = R.id.rv_record;
      // findChildViewById searches beneath the root rather than matching the root itself, which is
      // why refresh is taken by a cast instead of a lookup.
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The refresh cast above runs first, so a root of another class fails with
      // ClassCastException before any child lookup.
      return new FragmentPrezzieRecordBinding((SmartRefreshLayout) rootView, refresh, rvRecord,
          tvEmpty);
    }
    // Converts the missing child's id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
