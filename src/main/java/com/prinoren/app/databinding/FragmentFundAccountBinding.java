/*
 * Binds fragment_fund_account, whose root is a BLConstraintLayout, to a search EditText and a
 * BLLinearLayout, two ImageViews, a RecyclerView, three BLTextViews and eight TextViews. inflate
 * produces the root, and bind resolves sixteen child ids in alphabetical order, stopping at the
 * first absent one and throwing with its resource name. When all sixteen exist, the private
 * constructor stores them in public final fields that callers read directly for as long as the
 * binding lives.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class FragmentFundAccountBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivAnalyse;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final RecyclerView rvCoin;

  /**
   * search is a BLLinearLayout with the id search, separate from etSearch. The same id name is
   * also used in the friend binding, but each lookup only searches under its own root.
   */
  @NonNull
  public final BLLinearLayout search;

  @NonNull
  public final TextView tvConvert;

  @NonNull
  public final TextView tvConvertText;

  /**
   * tvDeposit, tvTransfer and tvWithdraw are BLTextView rather than plain TextView. A plain
   * TextView declared under one of these ids would fail the cast in bind with ClassCastException,
   * not with the missing-view error.
   */
  @NonNull
  public final BLTextView tvDeposit;

  /**
   * bind sets no text or visibility on any view, so tvEmpty and rvCoin start in whatever state the
   * layout declares, and any switching between them is left to the code that uses the binding.
   */
  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvFrozen;

  @NonNull
  public final TextView tvHide;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final BLTextView tvTransfer;

  @NonNull
  public final BLTextView tvWithdraw;

  @NonNull
  public final TextView tvYesterdayIncome;

  /**
   * Parameter order mirrors the call in bind. Several neighbouring parameters share a type
   * (TextView, BLTextView), so reordering them would compile but connect the wrong view to a
   * field.
   */
  private FragmentFundAccountBinding(@NonNull BLConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivAnalyse, @NonNull ImageView ivRecord,
      @NonNull RecyclerView rvCoin, @NonNull BLLinearLayout search, @NonNull TextView tvConvert,
      @NonNull TextView tvConvertText, @NonNull BLTextView tvDeposit, @NonNull TextView tvEmpty,
      @NonNull TextView tvFrozen, @NonNull TextView tvHide, @NonNull TextView tvIncome,
      @NonNull TextView tvRate, @NonNull BLTextView tvTransfer, @NonNull BLTextView tvWithdraw,
      @NonNull TextView tvYesterdayIncome) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivAnalyse = ivAnalyse;
    this.ivRecord = ivRecord;
    this.rvCoin = rvCoin;
    this.search = search;
    this.tvConvert = tvConvert;
    this.tvConvertText = tvConvertText;
    this.tvDeposit = tvDeposit;
    this.tvEmpty = tvEmpty;
    this.tvFrozen = tvFrozen;
    this.tvHide = tvHide;
    this.tvIncome = tvIncome;
    this.tvRate = tvRate;
    this.tvTransfer = tvTransfer;
    this.tvWithdraw = tvWithdraw;
    this.tvYesterdayIncome = tvYesterdayIncome;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFundAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFundAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is attached below when requested, and that
    // branch needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fund_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFundAccountBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // id is set before the lookup so that a break leaves the failing id for getResourceName.
      // When all ids are present, control reaches the return and the code after the block is
      // skipped.
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_analyse;
      ImageView ivAnalyse = ViewBindings.findChildViewById(rootView, id);
      if (ivAnalyse == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.rv_coin;
      RecyclerView rvCoin = ViewBindings.findChildViewById(rootView, id);
      if (rvCoin == null) {
        break missingId;
      }

      id = R.id.search;
      BLLinearLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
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
      BLTextView tvDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_frozen;
      TextView tvFrozen = ViewBindings.findChildViewById(rootView, id);
      if (tvFrozen == null) {
        break missingId;
      }

      id = R.id.tv_hide;
      TextView tvHide = ViewBindings.findChildViewById(rootView, id);
      if (tvHide == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_transfer;
      BLTextView tvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTransfer == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      BLTextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_yesterday_income;
      TextView tvYesterdayIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterdayIncome == null) {
        break missingId;
      }

      // The root cast is unchecked, so a root that is not a BLConstraintLayout throws
      // ClassCastException even after all sixteen lookups have succeeded.
      return new FragmentFundAccountBinding((BLConstraintLayout) rootView, etSearch, ivAnalyse,
          ivRecord, rvCoin, search, tvConvert, tvConvertText, tvDeposit, tvEmpty, tvFrozen, tvHide,
          tvIncome, tvRate, tvTransfer, tvWithdraw, tvYesterdayIncome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name of the first missing id;
    // nothing is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
