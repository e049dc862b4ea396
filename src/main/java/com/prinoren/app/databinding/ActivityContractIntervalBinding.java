/*
 * Connects the activity_contract_interval layout to typed view references. inflate builds the tree
 * and passes its root to bind, which looks up six required views and hands them, with the
 * ConstraintLayout root, to the private constructor. The fields expose a HeadView, a RecyclerView,
 * a top View, two BLTextViews and a TextView. A missing view makes bind throw NullPointerException
 * naming its id, so built instances hold no nulls.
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
import com.prinoren.app.customView.HeadView;

public final class ActivityContractIntervalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final View top;

  @NonNull
  public final BLTextView tvReset;

  @NonNull
  public final BLTextView tvSave;

  @NonNull
  public final TextView tvSelect;

  /**
   * Only bind calls this, after null-checking each view. tvReset and tvSave share a type, so
   * swapping them in the call would still compile.
   */
  private ActivityContractIntervalBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeadView headView, @NonNull RecyclerView rvTab, @NonNull View top,
      @NonNull BLTextView tvReset, @NonNull BLTextView tvSave, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.headView = headView;
    this.rvTab = rvTab;
    this.top = top;
    this.tvReset = tvReset;
    this.tvSave = tvSave;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractIntervalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to addView below so the returned
    // view is the layout's root, not parent.
    View root = inflater.inflate(R.layout.activity_contract_interval, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractIntervalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup, so a null result can break out with id naming that
      // exact view; later lookups are skipped.
      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.rv_tab;
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      BLTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_save;
      BLTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // Runs only when all six views were found; the cast needs a ConstraintLayout at the layout's
      // root.
      return new ActivityContractIntervalBinding((ConstraintLayout) rootView, headView, rvTab, top,
          tvReset, tvSave, tvSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
