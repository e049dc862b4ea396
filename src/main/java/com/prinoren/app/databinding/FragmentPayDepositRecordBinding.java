/*
 * Binds the fragment_pay_deposit_record layout, a ConstraintLayout root with a RecyclerView and a
 * TextView. inflate inflates the layout and passes the root to bind. bind resolves both children
 * by id and throws NullPointerException naming the first one missing, so every field of a returned
 * binding is set.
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

public final class FragmentPayDepositRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final TextView tvEmpty;

  private FragmentPayDepositRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvRecord, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.rvRecord = rvRecord;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayDepositRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, returning a detached root without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayDepositRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout root rather than the parent, and
    // attachment is left to the next step.
    View root = inflater.inflate(R.layout.fragment_pay_deposit_record, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayDepositRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rv_record is checked first, so if both views are missing the error names rv_record.
      id = R.id.rv_record;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      // The search covers only views under this root, so a tv_empty in another layout cannot be
      // picked up here.
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The unchecked cast fails with ClassCastException if the root is of another class.
      return new FragmentPayDepositRecordBinding((ConstraintLayout) rootView, rvRecord, tvEmpty);
    }
    // Converts the missing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
