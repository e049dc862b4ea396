/*
 * Binds the item_fund_coin layout, a ConstraintLayout root with fourteen required children, to
 * typed fields: one plain View, two ImageViews and eleven TextViews. The inflate overloads build
 * the tree and pass it to bind. bind looks up all fourteen ids in a fixed order and either returns
 * a complete binding or throws NullPointerException naming the first id that is absent. No field
 * of a returned binding is null, so callers can use them without checks.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prinoren.app.R;

public final class ItemFundCoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as View rather than a subclass, so bind accepts any view class under R.id.duration,
   * and callers reach only View methods without a cast.
   */
  @NonNull
  public final View duration;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBill;

  @NonNull
  public final TextView tvConvert;

  @NonNull
  public final TextView tvConvertText;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvIncomeText;

  @NonNull
  public final TextView tvShortName;

  @NonNull
  public final TextView tvSpot;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * Parameter order must match the call at the end of bind; since most arguments are TextViews,
   * swapping two would still compile and point the fields at the wrong views.
   */
  private ItemFundCoinBinding(@NonNull ConstraintLayout rootView, @NonNull View duration,
      @NonNull ImageView ivLogo, @NonNull ImageView ivNext, @NonNull TextView tvBalance,
      @NonNull TextView tvBill, @NonNull TextView tvConvert, @NonNull TextView tvConvertText,
      @NonNull TextView tvDeposit, @NonNull TextView tvFullName, @NonNull TextView tvIncome,
      @NonNull TextView tvIncomeText, @NonNull TextView tvShortName, @NonNull TextView tvSpot,
      @NonNull TextView tvWithdraw) {
    this.rootView = rootView;
    this.duration = duration;
    this.ivLogo = ivLogo;
    this.ivNext = ivNext;
    this.tvBalance = tvBalance;
    this.tvBill = tvBill;
    this.tvConvert = tvConvert;
    this.tvConvertText = tvConvertText;
    this.tvDeposit = tvDeposit;
    this.tvFullName = tvFullName;
    this.tvIncome = tvIncome;
    this.tvIncomeText = tvIncomeText;
    this.tvShortName = tvShortName;
    this.tvSpot = tvSpot;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFundCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with a null parent, the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFundCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater derive layout params from it;
    // the add happens separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fund_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFundCoinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Fourteen lookups follow, each setting id first; the first null breaks out of the block
      // with id naming that view, and the views after it are not searched.
      id = R.id.duration;
      View duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_bill;
      TextView tvBill = ViewBindings.findChildViewById(rootView, id);
      if (tvBill == null) {
        break missingId;
      }

      id = R.id.tv_convert;
      TextView tvConvert = ViewBindings.findChildViewById(rootView, id);
      if (tvConvert == null) {
        break missingId;
      }

      id = R.id.tv_convert_text;
      TextView tvConvertText = ViewBindings.findChildViewById(rootView, id);
      if (tvConvertText == null) {
        break missingId;
      }

      id = R.id.tv_deposit;
      TextView tvDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tv_full_name;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_income_text;
      TextView tvIncomeText = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeText == null) {
        break missingId;
      }

      id = R.id.tv_short_name;
      TextView tvShortName = ViewBindings.findChildViewById(rootView, id);
      if (tvShortName == null) {
        break missingId;
      }

      id = R.id.tv_spot;
      TextView tvSpot = ViewBindings.findChildViewById(rootView, id);
      if (tvSpot == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast requires the root passed to
      // bind to be a ConstraintLayout.
      return new ItemFundCoinBinding((ConstraintLayout) rootView, duration, ivLogo, ivNext,
          tvBalance, tvBill, tvConvert, tvConvertText, tvDeposit, tvFullName, tvIncome, tvIncomeText,
          tvShortName, tvSpot, tvWithdraw);
    }
    // Example: a layout lacking both tv_spot and tv_withdraw breaks at the thirteenth lookup, so
    // the message reports only tv_spot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
