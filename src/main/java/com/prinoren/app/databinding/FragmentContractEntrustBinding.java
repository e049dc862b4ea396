/*
 * Binds the fragment_contract_entrust layout: a ConstraintLayout root holding rvEntrust,
 * tvCancelTotal, tvEmpty and tvHide. inflate defers to bind, which looks up the four views in that
 * order and throws on the first one missing.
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

public final class FragmentContractEntrustBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvEntrust;

  @NonNull
  public final BLTextView tvCancelTotal;

  /**
   * tvEmpty and rvEntrust are both always present in a binding; the binding sets no visibility on
   * either.
   */
  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvHide;

  private FragmentContractEntrustBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvEntrust, @NonNull BLTextView tvCancelTotal,
      @NonNull TextView tvEmpty, @NonNull TextView tvHide) {
    this.rootView = rootView;
    this.rvEntrust = rvEntrust;
    this.tvCancelTotal = tvCancelTotal;
    this.tvEmpty = tvEmpty;
    this.tvHide = tvHide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContractEntrustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContractEntrustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contract_entrust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContractEntrustBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Success returns inside the block; falling out of it means a break, with id naming the
    // missing view, for example R.id.tv_empty when rvEntrust and tvCancelTotal were found.
    missingId: {
      id = R.id.rv_entrust;
      RecyclerView rvEntrust = ViewBindings.findChildViewById(rootView, id);
      if (rvEntrust == null) {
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

      id = R.id.tv_hide;
      TextView tvHide = ViewBindings.findChildViewById(rootView, id);
      if (tvHide == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the root passed to bind is not a
      // ConstraintLayout.
      return new FragmentContractEntrustBinding((ConstraintLayout) rootView, rvEntrust,
          tvCancelTotal, tvEmpty, tvHide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here at bind time, so code holding a binding can use every field
    // without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
