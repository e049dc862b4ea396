/*
 * Gives typed access to the views of the dialog_order layout, rooted at a LinearLayout. The
 * inflate overloads create the layout and pass the new root to bind, which can also wrap an
 * existing hierarchy. bind finds eleven child views by id in a fixed order and returns a binding
 * only if all of them exist; otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class DialogOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLTextView tvAppeal;

  @NonNull
  public final BLTextView tvBuy;

  @NonNull
  public final BLTextView tvCancel;

  /**
   * tvConfirm and tvReset are plain TextViews while the other nine bound views are BLTextViews,
   * and bind looks up each one with its own declared type.
   */
  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final BLTextView tvFinish;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final BLTextView tvSell;

  @NonNull
  public final BLTextView tvStatusTotal;

  @NonNull
  public final BLTextView tvTypeTotal;

  @NonNull
  public final BLTextView tvUncoin;

  @NonNull
  public final BLTextView tvUnpaid;

  /**
   * Nine parameters share the BLTextView type, so a swapped argument in bind would still compile;
   * the order there must match this list.
   */
  private DialogOrderBinding(@NonNull LinearLayout rootView, @NonNull BLTextView tvAppeal,
      @NonNull BLTextView tvBuy, @NonNull BLTextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull BLTextView tvFinish, @NonNull TextView tvReset, @NonNull BLTextView tvSell,
      @NonNull BLTextView tvStatusTotal, @NonNull BLTextView tvTypeTotal,
      @NonNull BLTextView tvUncoin, @NonNull BLTextView tvUnpaid) {
    this.rootView = rootView;
    this.tvAppeal = tvAppeal;
    this.tvBuy = tvBuy;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvFinish = tvFinish;
    this.tvReset = tvReset;
    this.tvSell = tvSell;
    this.tvStatusTotal = tvStatusTotal;
    this.tvTypeTotal = tvTypeTotal;
    this.tvUncoin = tvUncoin;
    this.tvUnpaid = tvUnpaid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned root is free-standing and carries no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the new root for bind; attaching, if asked for,
    // is done by addView below.
    View root = inflater.inflate(R.layout.dialog_order, parent, false);
    // A null parent with attachToParent true makes addView fail on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any view whose subtree holds these ids; the root itself must be a LinearLayout.
   */
  @NonNull
  public static DialogOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_appeal;
      BLTextView tvAppeal = ViewBindings.findChildViewById(rootView, id);
      if (tvAppeal == null) {
        break missingId;
      }

      // Example: with tv_appeal present and tv_buy missing, id becomes R.id.tv_buy here, the break
      // leaves it there, and the nine later views are never searched.
      id = R.id.tv_buy;
      BLTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      BLTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      BLTextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_sell;
      BLTextView tvSell = ViewBindings.findChildViewById(rootView, id);
      if (tvSell == null) {
        break missingId;
      }

      id = R.id.tv_status_total;
      BLTextView tvStatusTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTotal == null) {
        break missingId;
      }

      id = R.id.tv_type_total;
      BLTextView tvTypeTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTotal == null) {
        break missingId;
      }

      id = R.id.tv_uncoin;
      BLTextView tvUncoin = ViewBindings.findChildViewById(rootView, id);
      if (tvUncoin == null) {
        break missingId;
      }

      id = R.id.tv_unpaid;
      BLTextView tvUnpaid = ViewBindings.findChildViewById(rootView, id);
      if (tvUnpaid == null) {
        break missingId;
      }

      // The root cast comes after every child lookup, so a wrong root type surfaces only once all
      // children are found.
      return new DialogOrderBinding((LinearLayout) rootView, tvAppeal, tvBuy, tvCancel, tvConfirm,
          tvFinish, tvReset, tvSell, tvStatusTotal, tvTypeTotal, tvUncoin, tvUnpaid);
    }
    // Only the first missing id reaches the message, even if several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
