/*
 * Wraps the activity_community_transfer layout in an object holding a LinearLayout root and eight
 * required children. Both inflate overloads end in bind. bind looks up et_quantity, head_view,
 * top, tv_balance, tv_coin, tv_continue, tv_convert and tv_mark in that order, and calls the
 * private constructor only once all eight are found. Otherwise it throws with the name of the
 * first id it could not find.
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

import com.noober.background.view.BLTextView;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityCommunityTransferBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be a LinearLayout or a
   * subclass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etQuantity;

  /**
   * The view under head_view must be a HeadView; another class there throws ClassCastException in
   * bind rather than being reported as missing.
   */
  @NonNull
  public final HeadView headView;

  /**
   * Declared as plain View, so any view class with id top passes its lookup.
   */
  @NonNull
  public final View top;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCoin;

  /**
   * The view under tv_continue must be a BLTextView, not just any TextView, for the assignment in
   * bind to succeed.
   */
  @NonNull
  public final BLTextView tvContinue;

  @NonNull
  public final TextView tvConvert;

  @NonNull
  public final TextView tvMark;

  private ActivityCommunityTransferBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etQuantity, @NonNull HeadView headView, @NonNull View top,
      @NonNull TextView tvBalance, @NonNull TextView tvCoin, @NonNull BLTextView tvContinue,
      @NonNull TextView tvConvert, @NonNull TextView tvMark) {
    this.rootView = rootView;
    this.etQuantity = etQuantity;
    this.headView = headView;
    this.top = top;
    this.tvBalance = tvBalance;
    this.tvCoin = tvCoin;
    this.tvContinue = tvContinue;
    this.tvConvert = tvConvert;
    this.tvMark = tvMark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no container supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root; attaching,
    // when asked for, happens just below.
    View root = inflater.inflate(R.layout.activity_community_transfer, parent, false);
    // With attachToParent true, parent must not be null or this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityTransferBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_quantity;
      EditText etQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etQuantity == null) {
        break missingId;
      }

      // Example: if et_quantity is found but head_view is not, the break leaves id as
      // R.id.head_view, and tv_balance through tv_mark are never looked up.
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

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      BLTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_convert;
      TextView tvConvert = ViewBindings.findChildViewById(rootView, id);
      if (tvConvert == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      TextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      // The cast succeeds only when the root really is a LinearLayout; all eight lookups have
      // already passed by this point.
      return new ActivityCommunityTransferBinding((LinearLayout) rootView, etQuantity, headView,
          top, tvBalance, tvCoin, tvContinue, tvConvert, tvMark);
    }
    // id names the first failing lookup; getResourceName gives its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
