/*
 * Maps the activity_pay_quantity layout onto ten typed view fields, mixing plain EditText and
 * TextView with the BLEditText and BLTextView types. Either inflate overload produces a detached
 * root, attaches it only when asked, and passes it to bind. bind finds each id beneath the root in
 * a set order and constructs the binding only when none is missing. The first absent id ends the
 * walk, and its resource name goes into the thrown exception.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityPayQuantityBinding implements ViewBinding {
  /**
   * Set from bind's argument after a cast, so the layout's root element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as BLEditText while etQuantity is a plain EditText; code using either must go by these
   * declared types, and a view of an unrelated type under the same id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final BLEditText etMark;

  @NonNull
  public final EditText etQuantity;

  @NonNull
  public final HeadView headView;

  /**
   * Only the base View API is exposed here.
   */
  @NonNull
  public final View top;

  /**
   * Declared as BLTextView, unlike tvCoinName and tvConvert, which are plain TextView.
   */
  @NonNull
  public final BLTextView tvCoin;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvConvert;

  @NonNull
  public final BLTextView tvLink;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private; bind calls it only when all ten views were found.
   */
  private ActivityPayQuantityBinding(@NonNull LinearLayout rootView, @NonNull BLEditText etMark,
      @NonNull EditText etQuantity, @NonNull HeadView headView, @NonNull View top,
      @NonNull BLTextView tvCoin, @NonNull TextView tvCoinName, @NonNull BLTextView tvConfirm,
      @NonNull TextView tvConvert, @NonNull BLTextView tvLink, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.etMark = etMark;
    this.etQuantity = etQuantity;
    this.headView = headView;
    this.top = top;
    this.tvCoin = tvCoin;
    this.tvCoinName = tvCoinName;
    this.tvConfirm = tvConfirm;
    this.tvConvert = tvConvert;
    this.tvLink = tvLink;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root's layout params unresolved until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached and any attaching is done by addView, so bind always gets the
    // inflated root. attachToParent true needs a non-null parent, since the call is made on it
    // directly.
    View root = inflater.inflate(R.layout.activity_pay_quantity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayQuantityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it for the error below.
    int id;
    missingId: {
      id = R.id.et_mark;
      // et_mark comes first in the walk, so if et_mark and tv_unit are both absent, et_mark is the
      // id reported.
      BLEditText etMark = ViewBindings.findChildViewById(rootView, id);
      if (etMark == null) {
        break missingId;
      }

      id = R.id.et_quantity;
      EditText etQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etQuantity == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      BLTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_coin_name;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_convert;
      TextView tvConvert = ViewBindings.findChildViewById(rootView, id);
      if (tvConvert == null) {
        break missingId;
      }

      id = R.id.tv_link;
      BLTextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only when every lookup found its view.
      return new ActivityPayQuantityBinding((LinearLayout) rootView, etMark, etQuantity, headView,
          top, tvCoin, tvCoinName, tvConfirm, tvConvert, tvLink, tvUnit);
    }
    // id is left at the lookup that broke out; getResourceName gives its package:id/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
