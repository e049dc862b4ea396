/*
 * Binds the item_financial_assets_type layout, a LinearLayout root holding a BLView dot, a coin
 * logo, and type and rate labels. inflate creates the tree and passes it to bind. bind finds the
 * four children by id in order and returns a binding, or throws an error naming the first id it
 * could not find.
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

import com.noober.background.view.BLView;
import com.prinoren.app.R;

public final class ItemFinancialAssetsTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as BLView, so the child under id dot must be of that class for the lookup result to be
   * assigned without ClassCastException.
   */
  @NonNull
  public final BLView dot;

  @NonNull
  public final ImageView ivCoinLogo;

  @NonNull
  public final TextView tvAssetsType;

  @NonNull
  public final TextView tvRate;

  private ItemFinancialAssetsTypeBinding(@NonNull LinearLayout rootView, @NonNull BLView dot,
      @NonNull ImageView ivCoinLogo, @NonNull TextView tvAssetsType, @NonNull TextView tvRate) {
    this.rootView = rootView;
    this.dot = dot;
    this.ivCoinLogo = ivCoinLogo;
    this.tvAssetsType = tvAssetsType;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinancialAssetsTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinancialAssetsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the inflated root suitable layout params without attaching it; addView below
    // attaches it and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_financial_assets_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinancialAssetsTypeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, reporting its id.
    int id;
    // The camel-case ids (ivCoinLogo, tvAssetsType, tvRate) are looked up exactly as named; if
    // tvRate is absent, the three earlier lookups succeed and the error reports tvRate.
    missingId: {
      id = R.id.dot;
      BLView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.ivCoinLogo;
      ImageView ivCoinLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinLogo == null) {
        break missingId;
      }

      id = R.id.tvAssetsType;
      TextView tvAssetsType = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetsType == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      return new ItemFinancialAssetsTypeBinding((LinearLayout) rootView, dot, ivCoinLogo,
          tvAssetsType, tvRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
