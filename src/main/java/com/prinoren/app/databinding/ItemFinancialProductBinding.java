/*
 * Holds typed references to the BLLinearLayout root and nine child views of the
 * item_financial_product layout, so callers can set text and images without repeated lookups. Both
 * inflate overloads build the view tree and then call bind, and bind can also wrap a tree that
 * already exists. bind searches for each child by id in a fixed order and throws
 * NullPointerException naming the first id it cannot find, so every field of a returned binding is
 * set.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class ItemFinancialProductBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final ImageView ivCoinLogo;

  @NonNull
  public final BLLinearLayout llCountdown;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRateMode;

  @NonNull
  public final BLTextView tvReserve;

  @NonNull
  public final BLTextView tvSoldOut;

  private ItemFinancialProductBinding(@NonNull BLLinearLayout rootView, @NonNull ImageView ivCoinLogo,
      @NonNull BLLinearLayout llCountdown, @NonNull TextView tvCountdown, @NonNull TextView tvDate,
      @NonNull TextView tvName, @NonNull TextView tvRate, @NonNull TextView tvRateMode,
      @NonNull BLTextView tvReserve, @NonNull BLTextView tvSoldOut) {
    this.rootView = rootView;
    this.ivCoinLogo = ivCoinLogo;
    this.llCountdown = llCountdown;
    this.tvCountdown = tvCountdown;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvRate = tvRate;
    this.tvRateMode = tvRateMode;
    this.tvReserve = tvReserve;
    this.tvSoldOut = tvSoldOut;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinancialProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinancialProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can derive layout params from
    // it, and the actual add is left to the check below; attachToParent true therefore needs a
    // non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_financial_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinancialProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every search, so a break leaves it holding the id just searched for;
    // the message then names the first missing view in this order, even when later ones are
    // missing too.
    missingId: {
      id = R.id.iv_coinLogo;
      ImageView ivCoinLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinLogo == null) {
        break missingId;
      }

      id = R.id.ll_countdown;
      BLLinearLayout llCountdown = ViewBindings.findChildViewById(rootView, id);
      if (llCountdown == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_rate_mode;
      TextView tvRateMode = ViewBindings.findChildViewById(rootView, id);
      if (tvRateMode == null) {
        break missingId;
      }

      id = R.id.tv_reserve;
      BLTextView tvReserve = ViewBindings.findChildViewById(rootView, id);
      if (tvReserve == null) {
        break missingId;
      }

      id = R.id.tv_soldOut;
      BLTextView tvSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldOut == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a BLLinearLayout, even
      // when every child was found.
      return new ItemFinancialProductBinding((BLLinearLayout) rootView, ivCoinLogo, llCountdown,
          tvCountdown, tvDate, tvName, tvRate, tvRateMode, tvReserve, tvSoldOut);
    }
    // Reached only through a break; the label and this local share the name missingId, which Java
    // allows because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
