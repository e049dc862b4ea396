/*
 * Wraps the deposit screen layout, a LinearLayout root holding thirteen required child views, in
 * an object whose public final fields give typed access to each one. Both inflate overloads end in
 * bind, which looks each child up by id in a fixed order and builds the object only when every
 * lookup succeeds. A missing child ends in a NullPointerException naming the first absent id, so a
 * returned binding never holds a null field. The root and all fields are set once in the private
 * constructor and are never reassigned.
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

import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityDepositBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reachable only through getRoot; bind casts it to
   * LinearLayout, so a layout whose root is some other type fails with ClassCastException after
   * all child lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final BLImageView ivCode;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final BLLinearLayout llCoin;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final BLTextView tvCopyAddress;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final BLTextView tvMainNet;

  @NonNull
  public final BLTextView tvNetTip;

  @NonNull
  public final BLTextView tvSave;

  @NonNull
  public final TextView tvTip;

  private ActivityDepositBinding(@NonNull LinearLayout rootView, @NonNull HeadView headView,
      @NonNull BLImageView ivCode, @NonNull ImageView ivCoin, @NonNull BLLinearLayout llCoin,
      @NonNull View top, @NonNull TextView tvAddress, @NonNull TextView tvCoin,
      @NonNull BLTextView tvCopyAddress, @NonNull TextView tvLimit, @NonNull BLTextView tvMainNet,
      @NonNull BLTextView tvNetTip, @NonNull BLTextView tvSave, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.headView = headView;
    this.ivCode = ivCode;
    this.ivCoin = ivCoin;
    this.llCoin = llCoin;
    this.top = top;
    this.tvAddress = tvAddress;
    this.tvCoin = tvCoin;
    this.tvCopyAddress = tvCopyAddress;
    this.tvLimit = tvLimit;
    this.tvMainNet = tvMainNet;
    this.tvNetTip = tvNetTip;
    this.tvSave = tvSave;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params here and the add happens in the next step; a true attachToParent with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDepositBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.head_view;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none has this id; the result is assigned to the declared type unchecked, so a view of
      // an unrelated class with this id throws ClassCastException here rather than the
      // missing-view error.
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_code;
      BLImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ll_coin;
      BLLinearLayout llCoin = ViewBindings.findChildViewById(rootView, id);
      if (llCoin == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_copy_address;
      BLTextView tvCopyAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyAddress == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_main_net;
      BLTextView tvMainNet = ViewBindings.findChildViewById(rootView, id);
      if (tvMainNet == null) {
        break missingId;
      }

      id = R.id.tv_net_tip;
      BLTextView tvNetTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNetTip == null) {
        break missingId;
      }

      id = R.id.tv_save;
      BLTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views; the argument order must match the
      // constructor, since several neighbours share a type and a swap would still compile.
      return new ActivityDepositBinding((LinearLayout) rootView, headView, ivCode, ivCoin, llCoin,
          top, tvAddress, tvCoin, tvCopyAddress, tvLimit, tvMainNet, tvNetTip, tvSave, tvTip);
    }
    // Example: if tv_tip alone is absent, id still holds R.id.tv_tip here and the message ends
    // with a name of the form package:id/tv_tip, as getResourceName returns package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
