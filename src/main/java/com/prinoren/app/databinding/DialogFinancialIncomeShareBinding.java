/*
 * Binds the dialog_financial_income_share layout: a LinearLayout root with four required
 * ImageViews and six required TextViews. inflate builds the view tree without attaching it, adds
 * it to the parent only on request, and calls bind, which looks up each child in field order. bind
 * either returns a binding whose fields are all non-null or throws naming the first view it could
 * not find, so no partially filled binding escapes.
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

public final class DialogFinancialIncomeShareBinding implements ViewBinding {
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
  public final TextView tvIncomeRate;

  @NonNull
  public final TextView tvIncomeText;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, so every argument has already been checked for null.
   */
  private DialogFinancialIncomeShareBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCode, @NonNull ImageView ivIcon, @NonNull ImageView ivLogo,
      @NonNull ImageView ivPicture, @NonNull TextView tvIncome, @NonNull TextView tvIncomeRate,
      @NonNull TextView tvIncomeText, @NonNull TextView tvName, @NonNull TextView tvTarget,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCode = ivCode;
    this.ivIcon = ivIcon;
    this.ivLogo = ivLogo;
    this.ivPicture = ivPicture;
    this.tvIncome = tvIncome;
    this.tvIncomeRate = tvIncomeRate;
    this.tvIncomeText = tvIncomeText;
    this.tvName = tvName;
    this.tvTarget = tvTarget;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFinancialIncomeShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFinancialIncomeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root while attach stays false, keeping the
    // returned view the root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_financial_income_share, parent, false);
    if (attachToParent) {
      // parent must be non-null here; with attachToParent true and no parent, addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFinancialIncomeShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ten lookups run in the order of the fields; a break leaves id at the failed one, so if
    // iv_code through tv_income resolve but tv_income_rate does not, the error names
    // tv_income_rate.
    missingId: {
      id = R.id.iv_code;
      // findChildViewById searches the root's descendants; a child with this ID but an
      // incompatible class fails the assignment with ClassCastException.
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

      id = R.id.tv_income_rate;
      TextView tvIncomeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeRate == null) {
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

      // The cast requires a LinearLayout root; any other root class throws ClassCastException.
      return new DialogFinancialIncomeShareBinding((LinearLayout) rootView, ivCode, ivIcon, ivLogo,
          ivPicture, tvIncome, tvIncomeRate, tvIncomeText, tvName, tvTarget, tvTitle);
    }
    // Converts the integer ID into its resource name so the thrown message identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
