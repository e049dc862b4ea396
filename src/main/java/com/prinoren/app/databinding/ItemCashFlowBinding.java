/*
 * Holds the four text views of the item_cash_flow layout, a ConstraintLayout row. Both inflate
 * overloads lead to bind, which looks the views up in the order community type, quantity, symbol,
 * time. The first one missing stops the sequence, and its id names the view in the thrown
 * NullPointerException. On success the constructor stores the four references alongside the root
 * with no further checks.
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

public final class ItemCashFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCommunityType;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTime;

  private ItemCashFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCommunityType, @NonNull TextView tvQuantity, @NonNull TextView tvSymbol,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvCommunityType = tvCommunityType;
    this.tvQuantity = tvQuantity;
    this.tvSymbol = tvSymbol;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCashFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCashFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and only added to parent when asked, so the view passed to
    // bind is always the item's own root, never the parent.
    View root = inflater.inflate(R.layout.item_cash_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCashFlowBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported when several views are missing. With both
    // tv_quantity and tv_time absent, the block breaks at tv_quantity, and only that name appears
    // in the message.
    missingId: {
      id = R.id.tv_community_type;
      TextView tvCommunityType = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityType == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; it runs only after all four
      // children were found.
      return new ItemCashFlowBinding((ConstraintLayout) rootView, tvCommunityType, tvQuantity,
          tvSymbol, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
