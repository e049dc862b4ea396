/*
 * Gives typed access to the views of the dialog_list_income_share layout, rooted at a
 * LinearLayout. inflate creates the layout, adds it to a parent only when asked, and then calls
 * bind; bind can also be used on an existing hierarchy. bind checks eleven child ids in a fixed
 * order, and the first one missing stops it with a NullPointerException naming that id, so a
 * partly filled binding is never returned.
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

import com.prinoren.app.R;

/**
 * Holds references to views of the hierarchy and no other state; each field is assigned once, in
 * the constructor.
 */
public final class DialogListIncomeShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvIncomeText;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeekRate;

  @NonNull
  public final TextView tvYearRate;

  private DialogListIncomeShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCode,
      @NonNull ImageView ivIcon, @NonNull ImageView ivLogo, @NonNull ImageView ivPicture,
      @NonNull TextView tvIncome, @NonNull TextView tvIncomeText, @NonNull TextView tvName,
      @NonNull TextView tvTarget, @NonNull TextView tvTitle, @NonNull TextView tvWeekRate,
      @NonNull TextView tvYearRate) {
    // Several parameters share a type, so the argument order in bind must match this parameter
    // order; a swap between two of them would still compile.
    this.rootView = rootView;
    this.ivCode = ivCode;
    this.ivIcon = ivIcon;
    this.ivLogo = ivLogo;
    this.ivPicture = ivPicture;
    this.tvIncome = tvIncome;
    this.tvIncomeText = tvIncomeText;
    this.tvName = tvName;
    this.tvTarget = tvTarget;
    this.tvTitle = tvTitle;
    this.tvWeekRate = tvWeekRate;
    this.tvYearRate = tvYearRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListIncomeShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, so the root
    // comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListIncomeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_list_income_share, parent, false);
    // addView runs before bind, so if bind then throws, the new root is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when every required id resolves beneath rootView; otherwise it throws
   * and nothing is constructed.
   */
  @NonNull
  public static DialogListIncomeShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // Example: if iv_code, iv_icon and iv_logo resolve but iv_picture does not, id is
      // R.id.iv_picture at the break and the seven text views after it are not searched.
      id = R.id.iv_picture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_income_text;
      TextView tvIncomeText = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_week_rate;
      TextView tvWeekRate = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekRate == null) {
        break missingId;
      }

      id = R.id.tv_year_rate;
      TextView tvYearRate = ViewBindings.findChildViewById(rootView, id);
      if (tvYearRate == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; the cast is checked only here, after all eleven children
      // were found.
      return new DialogListIncomeShareBinding((LinearLayout) rootView, ivCode, ivIcon, ivLogo,
          ivPicture, tvIncome, tvIncomeText, tvName, tvTarget, tvTitle, tvWeekRate, tvYearRate);
    }
    // Converts the failing int id back into its resource name, so the exception text identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
