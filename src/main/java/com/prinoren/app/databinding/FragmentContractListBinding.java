/*
 * Gives typed access to the fragment_contract_list layout: a RecyclerView, a BLTextView and two
 * TextViews, kept with the ConstraintLayout root. The one-argument inflate delegates to the
 * three-argument form with no parent, which inflates, optionally attaches, then calls bind. bind
 * checks the four children in a fixed order and either returns the full holder or throws for the
 * first one missing.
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

public final class FragmentContractListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final BLTextView tvCloseTotal;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvHide;

  private FragmentContractListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvData, @NonNull BLTextView tvCloseTotal, @NonNull TextView tvEmpty,
      @NonNull TextView tvHide) {
    this.rootView = rootView;
    this.rvData = rvData;
    this.tvCloseTotal = tvCloseTotal;
    this.tvEmpty = tvEmpty;
    this.tvHide = tvHide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContractListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContractListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contract_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. The inflater was told not to attach, so the root
      // joins the parent exactly once, here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContractListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run rv_data, tv_close_total, tv_empty, then tv_hide. If both tv_empty and tv_hide
    // are absent, the message names tv_empty, because the block is left at the first failure.
    missingId: {
      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_close_total;
      BLTextView tvCloseTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseTotal == null) {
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

      // The cast needs the layout's root to be a ConstraintLayout. Any other root type fails with
      // ClassCastException after all four children were found.
      return new FragmentContractListBinding((ConstraintLayout) rootView, rvData, tvCloseTotal,
          tvEmpty, tvHide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
