/*
 * Wraps the item_index_market layout, exposing its LinearLayout root and seven children as typed
 * final fields. Either inflate overload creates the view tree and then calls bind, which resolves
 * every child by ID in a fixed order, casts the root and passes all of them to the private
 * constructor. The binding keeps only these references, so it stays tied to the one tree it was
 * built from.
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

public final class ItemIndexMarketBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvQuote;

  @NonNull
  public final TextView tvShortName;

  @NonNull
  public final TextView tvTransfer;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUsd;

  private ItemIndexMarketBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvFullName, @NonNull TextView tvQuote, @NonNull TextView tvShortName,
      @NonNull TextView tvTransfer, @NonNull TextView tvUnit, @NonNull TextView tvUsd) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvFullName = tvFullName;
    this.tvQuote = tvQuote;
    this.tvShortName = tvShortName;
    this.tvTransfer = tvTransfer;
    this.tvUnit = tvUnit;
    this.tvUsd = tvUsd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own XML layout params are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the call returns the inflated root instead of the parent; the
    // parent, when given, only shapes the layout params. Attaching afterwards with addView
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_index_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexMarketBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its ID.
    int id;
    // Each failed lookup breaks out with id still set to the view just searched for, so only the
    // first missing child is reported. If tv_quote were absent, iv_icon and tv_full_name would
    // resolve and the exception would name tv_quote.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_full_name;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tv_quote;
      TextView tvQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvQuote == null) {
        break missingId;
      }

      id = R.id.tv_short_name;
      TextView tvShortName = ViewBindings.findChildViewById(rootView, id);
      if (tvShortName == null) {
        break missingId;
      }

      id = R.id.tv_transfer;
      TextView tvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTransfer == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_usd;
      TextView tvUsd = ViewBindings.findChildViewById(rootView, id);
      if (tvUsd == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new ItemIndexMarketBinding((LinearLayout) rootView, ivIcon, tvFullName, tvQuote,
          tvShortName, tvTransfer, tvUnit, tvUsd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
