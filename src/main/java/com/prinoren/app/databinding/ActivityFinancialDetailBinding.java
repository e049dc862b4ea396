/*
 * Ties the views of the financial detail layout to typed fields: twenty-six children under a
 * LinearLayout root. inflate builds the tree from the layout resource and forwards its root to
 * bind. bind checks each child in declaration order and either returns a fully populated instance
 * or throws naming the first id it could not find. The instance only holds references: it sets no
 * listeners and no view state, leaving that to its callers.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityFinancialDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLConstraintLayout clDescription;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView ivDescription;

  @NonNull
  public final View line;

  @NonNull
  public final BLLinearLayout llCountdown;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final BLTextView tvDetail;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final BLTextView tvIncome;

  @NonNull
  public final TextView tvInstruction;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvLock;

  @NonNull
  public final TextView tvLockText;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRateMode;

  @NonNull
  public final BLTextView tvReserve;

  @NonNull
  public final BLTextView tvSoldOut;

  /**
   * Typed as CheckBox, so callers get its checked state and listener methods, unlike the TextView
   * fields around it.
   */
  @NonNull
  public final CheckBox tvSpread;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnitText;

  /**
   * A plain View field: bind accepts any view class for this id.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private and assignment-only; bind is the one caller, and it has already ensured each argument
   * is non-null and of the declared class.
   */
  private ActivityFinancialDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BLConstraintLayout clDescription, @NonNull HeadView headView,
      @NonNull ImageView ivDescription, @NonNull View line, @NonNull BLLinearLayout llCountdown,
      @NonNull DslTabLayout tabLayout, @NonNull View top, @NonNull TextView tvCountdown,
      @NonNull TextView tvDescription, @NonNull BLTextView tvDetail, @NonNull TextView tvHistory,
      @NonNull BLTextView tvIncome, @NonNull TextView tvInstruction,
      @NonNull TextView tvIntroduction, @NonNull TextView tvLock, @NonNull TextView tvLockText,
      @NonNull TextView tvName, @NonNull TextView tvRate, @NonNull TextView tvRateMode,
      @NonNull BLTextView tvReserve, @NonNull BLTextView tvSoldOut, @NonNull CheckBox tvSpread,
      @NonNull TextView tvUnit, @NonNull TextView tvUnitText, @NonNull View view,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clDescription = clDescription;
    this.headView = headView;
    this.ivDescription = ivDescription;
    this.line = line;
    this.llCountdown = llCountdown;
    this.tabLayout = tabLayout;
    this.top = top;
    this.tvCountdown = tvCountdown;
    this.tvDescription = tvDescription;
    this.tvDetail = tvDetail;
    this.tvHistory = tvHistory;
    this.tvIncome = tvIncome;
    this.tvInstruction = tvInstruction;
    this.tvIntroduction = tvIntroduction;
    this.tvLock = tvLock;
    this.tvLockText = tvLockText;
    this.tvName = tvName;
    this.tvRate = tvRate;
    this.tvRateMode = tvRateMode;
    this.tvReserve = tvReserve;
    this.tvSoldOut = tvSoldOut;
    this.tvSpread = tvSpread;
    this.tvUnit = tvUnit;
    this.tvUnitText = tvUnitText;
    this.view = view;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinancialDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment; the caller then adds getRoot
    // to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinancialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. Adding to it happens
    // afterwards and only if attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_financial_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinancialDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run in field order and each sets id first, so on a break id holds the failing one.
    // For example, if tv_name were absent, every field from cl_description through tv_lock_text
    // would already have been found, and the message would name tv_name.
    missingId: {
      id = R.id.cl_description;
      // The assignment casts to the local's declared type, so a view carrying this id but not of
      // this class throws ClassCastException rather than counting as absent.
      BLConstraintLayout clDescription = ViewBindings.findChildViewById(rootView, id);
      if (clDescription == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_description;
      ImageView ivDescription = ViewBindings.findChildViewById(rootView, id);
      if (ivDescription == null) {
        break missingId;
      }

      id = R.id.line;
      // Checked as View, so only presence matters for this id, not its class; the same holds for
      // top and view below.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_countdown;
      BLLinearLayout llCountdown = ViewBindings.findChildViewById(rootView, id);
      if (llCountdown == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      BLTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_income;
      BLTextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_instruction;
      TextView tvInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_lock;
      TextView tvLock = ViewBindings.findChildViewById(rootView, id);
      if (tvLock == null) {
        break missingId;
      }

      id = R.id.tv_lock_text;
      TextView tvLockText = ViewBindings.findChildViewById(rootView, id);
      if (tvLockText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_rate_mode;
      TextView tvRateMode = ViewBindings.findChildViewById(rootView, id);
      if (tvRateMode == null) {
        break missingId;
      }

      id = R.id.tv_reserve;
      BLTextView tvReserve = ViewBindings.findChildViewById(rootView, id);
      if (tvReserve == null) {
        break missingId;
      }

      id = R.id.tv_soldOut;
      BLTextView tvSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldOut == null) {
        break missingId;
      }

      id = R.id.tv_spread;
      CheckBox tvSpread = ViewBindings.findChildViewById(rootView, id);
      if (tvSpread == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_unit_text;
      TextView tvUnitText = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitText == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All twenty-six lookups succeeded; casting the root to LinearLayout throws
      // ClassCastException if the layout's root is of another class.
      return new ActivityFinancialDetailBinding((LinearLayout) rootView, clDescription, headView,
          ivDescription, line, llCountdown, tabLayout, top, tvCountdown, tvDescription, tvDetail,
          tvHistory, tvIncome, tvInstruction, tvIntroduction, tvLock, tvLockText, tvName, tvRate,
          tvRateMode, tvReserve, tvSoldOut, tvSpread, tvUnit, tvUnitText, view, viewPager);
    }
    // getResourceName maps the stored id to its package:type/name string. The exception is a
    // NullPointerException, so callers that catch resource errors will not catch it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
