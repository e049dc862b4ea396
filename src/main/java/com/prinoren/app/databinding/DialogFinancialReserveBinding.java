/*
 * Gives typed access to the views of the dialog_financial_reserve layout, whose root is a
 * NestedScrollView. Both inflate overloads build the layout and hand its root to bind, and bind
 * can also wrap a hierarchy that already exists. bind looks up seventeen child views by id in a
 * fixed order and constructs the binding only when every one is found. The first missing view ends
 * the search with a NullPointerException naming it.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

/**
 * Only bind calls the private constructor, so every instance has passed all of bind's lookups.
 */
public final class DialogFinancialReserveBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Like every public field here, this is final and non-null once built, so callers can use it
   * without null checks.
   */
  @NonNull
  public final EditText etPart;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final BLLinearLayout llCountdown;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final BLTextView tvLeft;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvPlate;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final BLTextView tvReserve;

  @NonNull
  public final BLTextView tvRight;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvServing;

  @NonNull
  public final BLTextView tvSoldOut;

  private DialogFinancialReserveBinding(@NonNull NestedScrollView rootView, @NonNull EditText etPart,
      @NonNull ImageView ivCheck, @NonNull BLLinearLayout llCountdown, @NonNull TextView tvAmount,
      @NonNull TextView tvAvailable, @NonNull TextView tvBuy, @NonNull TextView tvCountdown,
      @NonNull TextView tvFee, @NonNull BLTextView tvLeft, @NonNull TextView tvMax,
      @NonNull TextView tvPlate, @NonNull TextView tvRate, @NonNull BLTextView tvReserve,
      @NonNull BLTextView tvRight, @NonNull TextView tvRule, @NonNull TextView tvServing,
      @NonNull BLTextView tvSoldOut) {
    this.rootView = rootView;
    this.etPart = etPart;
    this.ivCheck = ivCheck;
    this.llCountdown = llCountdown;
    this.tvAmount = tvAmount;
    this.tvAvailable = tvAvailable;
    this.tvBuy = tvBuy;
    this.tvCountdown = tvCountdown;
    this.tvFee = tvFee;
    this.tvLeft = tvLeft;
    this.tvMax = tvMax;
    this.tvPlate = tvPlate;
    this.tvRate = tvRate;
    this.tvReserve = tvReserve;
    this.tvRight = tvRight;
    this.tvRule = tvRule;
    this.tvServing = tvServing;
    this.tvSoldOut = tvSoldOut;
  }

  /**
   * Narrows the ViewBinding return type from View to NestedScrollView, so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the new root is not attached and gets no layout params from a
   * container; the layout_ attributes on its XML root are not applied.
   */
  @NonNull
  public static DialogFinancialReserveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFinancialReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout params, and attaching
    // is done separately below, so the call returns the new root rather than the parent, and that
    // root is what bind needs.
    View root = inflater.inflate(R.layout.dialog_financial_reserve, parent, false);
    // When attachToParent is true, parent must not be null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFinancialReserveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_part;
      // The lookup is generic, so a view that has this id but another class fails here with a
      // ClassCastException, not with the missing-view error.
      EditText etPart = ViewBindings.findChildViewById(rootView, id);
      if (etPart == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ll_countdown;
      BLLinearLayout llCountdown = ViewBindings.findChildViewById(rootView, id);
      if (llCountdown == null) {
        break missingId;
      }

      // Example: with et_part, iv_check and ll_countdown present but tv_amount absent, the block
      // breaks here with id equal to R.id.tv_amount, and the remaining thirteen views are never
      // looked up.
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_available;
      TextView tvAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_left;
      BLTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_plate;
      TextView tvPlate = ViewBindings.findChildViewById(rootView, id);
      if (tvPlate == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_reserve;
      BLTextView tvReserve = ViewBindings.findChildViewById(rootView, id);
      if (tvReserve == null) {
        break missingId;
      }

      id = R.id.tv_right;
      BLTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_serving;
      TextView tvServing = ViewBindings.findChildViewById(rootView, id);
      if (tvServing == null) {
        break missingId;
      }

      id = R.id.tv_soldOut;
      BLTextView tvSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldOut == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. rootView is cast last, so a root that is not a
      // NestedScrollView fails with a ClassCastException only after every child was found.
      return new DialogFinancialReserveBinding((NestedScrollView) rootView, etPart, ivCheck,
          llCountdown, tvAmount, tvAvailable, tvBuy, tvCountdown, tvFee, tvLeft, tvMax, tvPlate,
          tvRate, tvReserve, tvRight, tvRule, tvServing, tvSoldOut);
    }
    // Runs only after a break; getResourceName turns the int id into a name such as
    // package:id/tv_amount for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
