/*
 * Binds the fifteen child views that the activity_flash_exchange layout must provide, among them
 * two EditText fields and seven plain TextView fields, so callers can use them as typed fields.
 * inflate builds the view tree from the layout and forwards its root to bind, which looks up every
 * id in a fixed order. A complete set yields a binding whose fields are all non-null. The first
 * absent id stops the lookups and is reported in a NullPointerException. The root must be a
 * LinearLayout, returned by getRoot.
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

import com.noober.background.view.BLTextView;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityFlashExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both EditText fields accept any EditText subclass found under their ids, since the lookup
   * result is only cast to EditText.
   */
  @NonNull
  public final EditText etFrom;

  @NonNull
  public final EditText etTo;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView ivConvert;

  @NonNull
  public final ImageView ivFrom;

  @NonNull
  public final ImageView ivTo;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvTo;

  /**
   * Parameters follow the lookup order in bind. Many share a type, such as tvFrom and tvTo, so
   * reordering them here without matching the call in bind would compile and mix up fields.
   */
  private ActivityFlashExchangeBinding(@NonNull LinearLayout rootView, @NonNull EditText etFrom,
      @NonNull EditText etTo, @NonNull HeadView headView, @NonNull ImageView ivConvert,
      @NonNull ImageView ivFrom, @NonNull ImageView ivTo, @NonNull View top,
      @NonNull TextView tvBalance, @NonNull BLTextView tvConfirm, @NonNull TextView tvCost,
      @NonNull TextView tvFrom, @NonNull TextView tvMax, @NonNull TextView tvReceive,
      @NonNull TextView tvRecharge, @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.etFrom = etFrom;
    this.etTo = etTo;
    this.headView = headView;
    this.ivConvert = ivConvert;
    this.ivFrom = ivFrom;
    this.ivTo = ivTo;
    this.top = top;
    this.tvBalance = tvBalance;
    this.tvConfirm = tvConfirm;
    this.tvCost = tvCost;
    this.tvFrom = tvFrom;
    this.tvMax = tvMax;
    this.tvReceive = tvReceive;
    this.tvRecharge = tvRecharge;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root gets no container layout
   * parameters.
   */
  @NonNull
  public static ActivityFlashExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the returned view is the layout root, not the parent; a
    // given parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_flash_exchange, parent, false);
    // Calling with attachToParent true and a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlashExchangeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    // Any break out of this block skips the return and goes straight to the throw, with id holding
    // the id that failed.
    missingId: {
      id = R.id.et_from;
      // Lookups run in this order, so with both et_from and et_to absent only et_from is reported.
      EditText etFrom = ViewBindings.findChildViewById(rootView, id);
      if (etFrom == null) {
        break missingId;
      }

      id = R.id.et_to;
      EditText etTo = ViewBindings.findChildViewById(rootView, id);
      if (etTo == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_convert;
      ImageView ivConvert = ViewBindings.findChildViewById(rootView, id);
      if (ivConvert == null) {
        break missingId;
      }

      id = R.id.iv_from;
      ImageView ivFrom = ViewBindings.findChildViewById(rootView, id);
      if (ivFrom == null) {
        break missingId;
      }

      id = R.id.iv_to;
      ImageView ivTo = ViewBindings.findChildViewById(rootView, id);
      if (ivTo == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // The unchecked cast fails with ClassCastException when the root is not a LinearLayout, even
      // after all fifteen lookups succeeded.
      return new ActivityFlashExchangeBinding((LinearLayout) rootView, etFrom, etTo, headView,
          ivConvert, ivFrom, ivTo, top, tvBalance, tvConfirm, tvCost, tvFrom, tvMax, tvReceive,
          tvRecharge, tvTo);
    }
    // Example: with every view present except tv_recharge, id ends as R.id.tv_recharge and the
    // message names that resource in package:type/entry form; the tv_to lookup after it never
    // runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
