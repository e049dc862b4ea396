/*
 * Binds the fragment_pay_record layout, a ConstraintLayout root holding a RecyclerView and a
 * TextView. Both inflate overloads end in bind, which can also be applied to an existing tree.
 * bind requires both children, so a returned binding always exposes both of them along with the
 * root.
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

public final class FragmentPayRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final TextView tvEmpty;

  private FragmentPayRecordBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentPayRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind casts and searches.
    View root = inflater.inflate(R.layout.fragment_pay_record, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and a null parent then fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayRecordBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break leaves the missing view's id here.
    int id;
    missingId: {
      id = R.id.rv_record;
      // Views are checked in field order, so the error reports the first missing view found.
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentPayRecordBinding((ConstraintLayout) rootView, rvRecord, tvEmpty);
    }
    // Reached only by a break from the lookups above. The resource name makes the exception
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
