/*
 * Holds typed references to the views of the activity_withdraw layout, so callers reach each view
 * through a field instead of an id lookup. An instance comes from one of the inflate overloads,
 * which inflate the layout and hand its root to bind, or from calling bind directly on a hierarchy
 * inflated elsewhere. bind looks up all eighteen child views in a fixed order and throws on the
 * first one that is absent. As a result, every public field of a returned binding is non-null and
 * stays fixed for the life of the binding, and getRoot gives back the ConstraintLayout that holds
 * them.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityWithdrawBinding implements ViewBinding {
  /**
   * The inflated root itself. It is kept private and exposed only through getRoot, while the child
   * views below are public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout amountLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final BLConstraintLayout coinLayout;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvAmountText;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvReceiveAmount;

  @NonNull
  public final BLTextView tvTip;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvWeb;

  @NonNull
  public final BLTextView tvWithdraw;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor only stores them.
   */
  private ActivityWithdrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLConstraintLayout amountLayout, @NonNull ConstraintLayout bottomLayout,
      @NonNull BLConstraintLayout coinLayout, @NonNull EditText etAmount,
      @NonNull HeadView headView, @NonNull ImageView ivCoin, @NonNull DslTabLayout tabLayout,
      @NonNull View top, @NonNull TextView tvAmountText, @NonNull TextView tvBalance,
      @NonNull TextView tvCoin, @NonNull TextView tvFee, @NonNull TextView tvReceiveAmount,
      @NonNull BLTextView tvTip, @NonNull TextView tvTotal, @NonNull TextView tvWeb,
      @NonNull BLTextView tvWithdraw, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.amountLayout = amountLayout;
    this.bottomLayout = bottomLayout;
    this.coinLayout = coinLayout;
    this.etAmount = etAmount;
    this.headView = headView;
    this.ivCoin = ivCoin;
    this.tabLayout = tabLayout;
    this.top = top;
    this.tvAmountText = tvAmountText;
    this.tvBalance = tvBalance;
    this.tvCoin = tvCoin;
    this.tvFee = tvFee;
    this.tvReceiveAmount = tvReceiveAmount;
    this.tvTip = tvTip;
    this.tvTotal = tvTotal;
    this.tvWeb = tvWeb;
    this.tvWithdraw = tvWithdraw;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_* attributes get no LayoutParams from a container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attachToRoot false, so the inflater can build LayoutParams that match the
    // parent's type while the view stays detached. Attaching, when asked for, happens just below.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before searching, so after a break id still names the view that was not
    // found. For example, if amount_layout through tv_coin resolve but tv_fee does not, id holds
    // R.id.tv_fee.
    missingId: {
      id = R.id.amount_layout;
      // findChildViewById searches the views below rootView, so rootView itself is never matched;
      // a null means the layout has no view with this id.
      BLConstraintLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.coin_layout;
      BLConstraintLayout coinLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinLayout == null) {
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

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_amount_text;
      TextView tvAmountText = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountText == null) {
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

      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_receive_amount;
      TextView tvReceiveAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveAmount == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      BLTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_web;
      TextView tvWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvWeb == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      BLTextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The cast assumes the layout's root element
      // is a ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityWithdrawBinding((ConstraintLayout) rootView, amountLayout, bottomLayout,
          coinLayout, etAmount, headView, ivCoin, tabLayout, top, tvAmountText, tvBalance, tvCoin,
          tvFee, tvReceiveAmount, tvTip, tvTotal, tvWeb, tvWithdraw, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which view is absent, for example one ending in id/tv_fee.
    String missingId = rootView.getResources().getResourceName(id);
    // The bind fails here at once, so a layout lacking a required view never yields a binding with
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
