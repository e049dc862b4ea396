/*
 * Binds the fragment_contract_account layout, a ConstraintLayout root with fifteen required
 * children: seven TextViews, two BLTextViews, two ImageViews, a LinearLayout, a nested
 * ConstraintLayout, a DslTabLayout and a ViewPager2. inflate builds the tree and hands its root to
 * bind. bind looks up each child in a fixed order and calls the private constructor only when all
 * are present. Otherwise bind throws with the first missing ID, so every public field of an
 * existing instance is non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class FragmentContractAccountBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contractAccount;

  @NonNull
  public final ImageView ivAnalyse;

  @NonNull
  public final ImageView ivPicture;

  /**
   * A ConstraintLayout nested inside the root and distinct from rootView even though both share
   * the type; bind finds it by open_contract rather than using the root.
   */
  @NonNull
  public final ConstraintLayout openContract;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final TextView tvMarginBalance;

  @NonNull
  public final TextView tvMarginText;

  @NonNull
  public final BLTextView tvOpen;

  @NonNull
  public final TextView tvPnl;

  @NonNull
  public final TextView tvPnlText;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final BLTextView tvTransfer;

  @NonNull
  public final TextView tvValuation;

  @NonNull
  public final TextView tvValuationText;

  @NonNull
  public final ViewPager2 vpData;

  /**
   * Only bind calls this, after all fifteen lookups have returned non-null views, so no argument
   * checks are made here.
   */
  private FragmentContractAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contractAccount, @NonNull ImageView ivAnalyse,
      @NonNull ImageView ivPicture, @NonNull ConstraintLayout openContract,
      @NonNull DslTabLayout tabLayout, @NonNull TextView tvMarginBalance,
      @NonNull TextView tvMarginText, @NonNull BLTextView tvOpen, @NonNull TextView tvPnl,
      @NonNull TextView tvPnlText, @NonNull TextView tvTip, @NonNull BLTextView tvTransfer,
      @NonNull TextView tvValuation, @NonNull TextView tvValuationText,
      @NonNull ViewPager2 vpData) {
    this.rootView = rootView;
    this.contractAccount = contractAccount;
    this.ivAnalyse = ivAnalyse;
    this.ivPicture = ivPicture;
    this.openContract = openContract;
    this.tabLayout = tabLayout;
    this.tvMarginBalance = tvMarginBalance;
    this.tvMarginText = tvMarginText;
    this.tvOpen = tvOpen;
    this.tvPnl = tvPnl;
    this.tvPnlText = tvPnlText;
    this.tvTip = tvTip;
    this.tvTransfer = tvTransfer;
    this.tvValuation = tvValuation;
    this.tvValuationText = tvValuationText;
    this.vpData = vpData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContractAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view returned is always the inflated layout root, whether or not it gets attached; with
   * attachToParent true and a null parent, addView throws.
   */
  @NonNull
  public static FragmentContractAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contract_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContractAccountBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup leaves this labeled block by break with id unchanged. For example, if the
    // layout had no tv_tip, the first ten lookups succeed and control jumps out with id equal to
    // R.id.tv_tip. The message then names tv_tip even if views later in the order are also
    // missing.
    missingId: {
      id = R.id.contract_account;
      LinearLayout contractAccount = ViewBindings.findChildViewById(rootView, id);
      if (contractAccount == null) {
        break missingId;
      }

      id = R.id.iv_analyse;
      ImageView ivAnalyse = ViewBindings.findChildViewById(rootView, id);
      if (ivAnalyse == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.open_contract;
      ConstraintLayout openContract = ViewBindings.findChildViewById(rootView, id);
      if (openContract == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_margin_balance;
      TextView tvMarginBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginBalance == null) {
        break missingId;
      }

      id = R.id.tv_margin_text;
      TextView tvMarginText = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginText == null) {
        break missingId;
      }

      id = R.id.tv_open;
      // Typed BLTextView, so a plain TextView with tv_open in the layout would throw a
      // ClassCastException here rather than returning null.
      BLTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_pnl;
      TextView tvPnl = ViewBindings.findChildViewById(rootView, id);
      if (tvPnl == null) {
        break missingId;
      }

      id = R.id.tv_pnl_text;
      TextView tvPnlText = ViewBindings.findChildViewById(rootView, id);
      if (tvPnlText == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_transfer;
      BLTextView tvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTransfer == null) {
        break missingId;
      }

      id = R.id.tv_valuation;
      TextView tvValuation = ViewBindings.findChildViewById(rootView, id);
      if (tvValuation == null) {
        break missingId;
      }

      id = R.id.tv_valuation_text;
      TextView tvValuationText = ViewBindings.findChildViewById(rootView, id);
      if (tvValuationText == null) {
        break missingId;
      }

      id = R.id.vp_data;
      ViewPager2 vpData = ViewBindings.findChildViewById(rootView, id);
      if (vpData == null) {
        break missingId;
      }

      // Reached only when all fifteen views exist; the cast on rootView still requires the root
      // element itself to be a ConstraintLayout.
      return new FragmentContractAccountBinding((ConstraintLayout) rootView, contractAccount,
          ivAnalyse, ivPicture, openContract, tabLayout, tvMarginBalance, tvMarginText, tvOpen,
          tvPnl, tvPnlText, tvTip, tvTransfer, tvValuation, tvValuationText, vpData);
    }
    // getResourceName expands the integer id into its full resource name, so the exception message
    // identifies the missing view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
