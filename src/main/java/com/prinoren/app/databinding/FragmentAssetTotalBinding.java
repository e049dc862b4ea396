/*
 * Gives typed, non-null references to the ten named views of the fragment_asset_total layout and
 * to its BLConstraintLayout root. Both inflate overloads end in bind, which looks up each view ID
 * in a fixed order and either builds the binding or throws on the first ID it cannot find. Callers
 * read the public final fields directly, and nothing reassigns them after construction, so a
 * binding stays tied to the one view tree it was built from.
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

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class FragmentAssetTotalBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose return type is narrowed from View to
   * BLConstraintLayout so callers need no cast.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout payLayout;

  @NonNull
  public final RecyclerView rvAccount;

  @NonNull
  public final BLTextView tvDepositCoin;

  @NonNull
  public final BLTextView tvDepositFund;

  @NonNull
  public final TextView tvHide;

  @NonNull
  public final BLTextView tvPay;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final BLTextView tvWithdrawCoin;

  @NonNull
  public final BLTextView tvWithdrawFund;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentAssetTotalBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ConstraintLayout payLayout, @NonNull RecyclerView rvAccount,
      @NonNull BLTextView tvDepositCoin, @NonNull BLTextView tvDepositFund, @NonNull TextView tvHide,
      @NonNull BLTextView tvPay, @NonNull TextView tvTotal, @NonNull TextView tvTotalCount,
      @NonNull BLTextView tvWithdrawCoin, @NonNull BLTextView tvWithdrawFund) {
    this.rootView = rootView;
    this.payLayout = payLayout;
    this.rvAccount = rvAccount;
    this.tvDepositCoin = tvDepositCoin;
    this.tvDepositFund = tvDepositFund;
    this.tvHide = tvHide;
    this.tvPay = tvPay;
    this.tvTotal = tvTotal;
    this.tvTotalCount = tvTotalCount;
    this.tvWithdrawCoin = tvWithdrawCoin;
    this.tvWithdrawFund = tvWithdrawFund;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssetTotalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the layout attributes on the root element into
    // layout params; use the three-argument form when a container is at hand.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssetTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit that
    // parent, while the adding is left to the next step.
    View root = inflater.inflate(R.layout.fragment_asset_total, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssetTotalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id before searching, so when a search returns null and breaks
    // out, id still names the missing view. For example, if tv_hide is absent, the four views
    // before it have been found and the five after it are never searched.
    missingId: {
      id = R.id.pay_layout;
      ConstraintLayout payLayout = ViewBindings.findChildViewById(rootView, id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.rv_account;
      RecyclerView rvAccount = ViewBindings.findChildViewById(rootView, id);
      if (rvAccount == null) {
        break missingId;
      }

      id = R.id.tv_deposit_coin;
      BLTextView tvDepositCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositCoin == null) {
        break missingId;
      }

      id = R.id.tv_deposit_fund;
      BLTextView tvDepositFund = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositFund == null) {
        break missingId;
      }

      id = R.id.tv_hide;
      TextView tvHide = ViewBindings.findChildViewById(rootView, id);
      if (tvHide == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      BLTextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_coin;
      BLTextView tvWithdrawCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawCoin == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_fund;
      BLTextView tvWithdrawFund = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawFund == null) {
        break missingId;
      }

      // The cast assumes bind was given the layout's own root; a root of any other type fails here
      // with a ClassCastException even though every child was found.
      return new FragmentAssetTotalBinding((BLConstraintLayout) rootView, payLayout, rvAccount,
          tvDepositCoin, tvDepositFund, tvHide, tvPay, tvTotal, tvTotalCount, tvWithdrawCoin,
          tvWithdrawFund);
    }
    // getResourceName gives the full name, for example "com.prinoren.app:id/tv_hide", for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
