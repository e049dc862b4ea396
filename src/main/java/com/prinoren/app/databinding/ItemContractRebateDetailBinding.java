/*
 * Binds the item_contract_rebate_detail layout, a ConstraintLayout root with three text views.
 * inflate creates the tree and passes it to bind, which looks up tv_id, tv_quantity and tv_time in
 * that order and wraps them with the root. If any is absent, bind throws a NullPointerException
 * whose message carries the resource name of the first absent id, and no binding is returned.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinoren.app.R;

public final class ItemContractRebateDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvTime;

  private ItemContractRebateDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvId,
      @NonNull TextView tvQuantity, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvId = tvId;
    this.tvQuantity = tvQuantity;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContractRebateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractRebateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without being attached, so it keeps layout params for
    // that container. When attachToParent is true it is added by hand, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_contract_rebate_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractRebateDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id left in place.
    int id;
    missingId: {
      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast here still throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemContractRebateDetailBinding((ConstraintLayout) rootView, tvId, tvQuantity,
          tvTime);
    }
    // getResourceName maps the id kept from the failed check to its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
