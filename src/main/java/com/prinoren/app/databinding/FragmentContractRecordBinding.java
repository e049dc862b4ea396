/*
 * Binds the fragment_contract_record layout: a data list, a BLTextView for a cancel total and an
 * empty-state text under a ConstraintLayout root. inflate inflates without attaching, optionally
 * adds the root to the parent, and calls bind. bind resolves the three children in order and
 * throws for the first one missing.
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

import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class FragmentContractRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvData;

  /**
   * Declared as BLTextView, so the view at tv_cancel_total must be of that class or bind fails
   * with a cast error.
   */
  @NonNull
  public final BLTextView tvCancelTotal;

  @NonNull
  public final TextView tvEmpty;

  private FragmentContractRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvData, @NonNull BLTextView tvCancelTotal, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.rvData = rvData;
    this.tvCancelTotal = tvCancelTotal;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContractRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContractRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contract_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContractRecordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. With rv_data and
    // tv_cancel_total found but tv_empty absent, id is R.id.tv_empty when control leaves.
    missingId: {
      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_cancel_total;
      BLTextView tvCancelTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTotal == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new FragmentContractRecordBinding((ConstraintLayout) rootView, rvData, tvCancelTotal,
          tvEmpty);
    }
    // The numeric id is turned into its resource name so the message is readable, for example
    // ending in ':id/tv_empty'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
