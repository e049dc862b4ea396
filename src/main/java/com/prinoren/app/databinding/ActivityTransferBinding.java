/*
 * Wraps the view tree of the activity_transfer layout so callers reach its fourteen child views
 * through typed final fields instead of repeated lookups. Both inflate methods end in bind, and
 * callers with an already inflated root can call bind directly. bind looks up every child by id
 * and only then calls the private constructor, so an instance exists only when every field holds a
 * view.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityTransferBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts it to LinearLayout, so a layout with another root type fails
   * there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLConstraintLayout amount;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView ivExchange;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final BLTextView tvCoin;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvFromAccount;

  @NonNull
  public final TextView tvFrozen;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvToAccount;

  /**
   * Private, so bind, which has already found every view, is the only way to get an instance.
   */
  private ActivityTransferBinding(@NonNull LinearLayout rootView,
      @NonNull BLConstraintLayout amount, @NonNull EditText etAmount,
      @NonNull HeadView headView, @NonNull ImageView ivExchange, @NonNull View top,
      @NonNull TextView tvBalance, @NonNull BLTextView tvCoin, @NonNull BLTextView tvConfirm,
      @NonNull TextView tvFrom, @NonNull TextView tvFromAccount, @NonNull TextView tvFrozen,
      @NonNull TextView tvMax, @NonNull TextView tvTo, @NonNull TextView tvToAccount) {
    this.rootView = rootView;
    this.amount = amount;
    this.etAmount = etAmount;
    this.headView = headView;
    this.ivExchange = ivExchange;
    this.top = top;
    this.tvBalance = tvBalance;
    this.tvCoin = tvCoin;
    this.tvConfirm = tvConfirm;
    this.tvFrom = tvFrom;
    this.tvFromAccount = tvFromAccount;
    this.tvFrozen = tvFrozen;
    this.tvMax = tvMax;
    this.tvTo = tvTo;
    this.tvToAccount = tvToAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root is not attached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false in every case so the returned view is the layout's own
    // root, not parent; parent only supplies layout params. Passing attachToParent true with a
    // null parent throws at addView below.
    View root = inflater.inflate(R.layout.activity_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the add, so a missing child still throws even though the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTransferBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order; if several views are absent, only the first in this order is
    // reported.
    missingId: {
      id = R.id.amount;
      // The result type is inferred from the variable, so an id naming a view of another class
      // gives a ClassCastException here rather than null.
      BLConstraintLayout amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_exchange;
      ImageView ivExchange = ViewBindings.findChildViewById(rootView, id);
      if (ivExchange == null) {
        break missingId;
      }

      id = R.id.top;
      // Declared as plain View, so any view class with this id is accepted.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      BLTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_from_account;
      TextView tvFromAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvFromAccount == null) {
        break missingId;
      }

      id = R.id.tv_frozen;
      TextView tvFrozen = ViewBindings.findChildViewById(rootView, id);
      if (tvFrozen == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tv_to_account;
      TextView tvToAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvToAccount == null) {
        break missingId;
      }

      // The root cast runs only after all fourteen lookups succeed, so a wrong root type shows up
      // as ClassCastException rather than the missing-view error.
      return new ActivityTransferBinding((LinearLayout) rootView, amount, etAmount, headView,
          ivExchange, top, tvBalance, tvCoin, tvConfirm, tvFrom, tvFromAccount, tvFrozen, tvMax,
          tvTo, tvToAccount);
    }
    // Reached only through a break, with id holding the constant of the failed lookup;
    // getResourceName turns that int back into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the full resource name, such as "com.prinoren.app:id/tv_max".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
