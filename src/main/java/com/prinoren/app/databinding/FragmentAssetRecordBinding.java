/*
 * Binds fragment_asset_record: a ConstraintLayout root holding a SmartRefreshLayout under refresh,
 * a RecyclerView under rv_record and a TextView under tv_empty. bind resolves them in that order
 * and builds the binding only when all three exist. Otherwise it reports the first missing id
 * through a NullPointerException.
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
import com.prinoren.app.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Typed handles to the id'd views of fragment_asset_record.
 */
public final class FragmentAssetRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a SmartRefreshLayout, so callers reach its own methods without a cast.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final TextView tvEmpty;

  private FragmentAssetRecordBinding(@NonNull ConstraintLayout rootView, @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout refresh, @NonNull RecyclerView rvRecord, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.rvRecord = rvRecord;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssetRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssetRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; with attachToParent true the root joins parent afterwards, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_asset_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssetRecordBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and feeds the error
    // message.
    int id;
    missingId: {
      id = R.id.refresh;
      com.scwang.smart.refresh.layout.SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        // A missing refresh stops before rv_record and tv_empty are searched, so only the first
        // gap in the order is reported.
        break missingId;
      }

      id = R.id.rv_record;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // All three lookups succeeded; the root is cast to ConstraintLayout, which the layout's root
      // must be.
      return new FragmentAssetRecordBinding((ConstraintLayout) rootView, refresh, rvRecord, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
