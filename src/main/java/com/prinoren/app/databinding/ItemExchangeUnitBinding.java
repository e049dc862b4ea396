/*
 * Binds the item_exchange_unit layout, exposing its logo image, its unit label and the root row.
 * The inflate overloads build the tree and defer to bind, which finds the two children by id and
 * returns a binding; the root itself also serves as the llItem field.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinoren.app.R;

public final class ItemExchangeUnitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUnitLogo;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvUnit;

  private ItemExchangeUnitBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUnitLogo,
      @NonNull LinearLayout llItem, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivUnitLogo = ivUnitLogo;
    this.llItem = llItem;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params during inflation; attaching is done by addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_exchange_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeUnitBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      id = R.id.ivUnitLogo;
      ImageView ivUnitLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivUnitLogo == null) {
        break missingId;
      }

      // llItem needs no lookup because it is the root view, so llItem and getRoot() refer to the
      // same LinearLayout object.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      return new ItemExchangeUnitBinding((LinearLayout) rootView, ivUnitLogo, llItem, tvUnit);
    }
    // Reached only after a break, with id holding the first id not found; for example, it is
    // R.id.tvUnit when the logo exists but the label does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
