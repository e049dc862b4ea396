/*
 * Holds typed references to the eleven child views of activity_account_verify under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind. bind looks up every child
 * by id, throws on the first one missing, and otherwise passes all of them to the private
 * constructor in one call. Once built, the object only exposes the views it found; it does not
 * search the tree again.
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

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class ActivityAccountVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLLinearLayout codeLayout;

  @NonNull
  public final BLEditText etAccount;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final BLTextView tvSubmit;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvType;

  /**
   * This only stores what bind found. Five parameters are TextView, so their order must match the
   * call at the end of bind: a swap would compile but wire the wrong views.
   */
  private ActivityAccountVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLLinearLayout codeLayout, @NonNull BLEditText etAccount, @NonNull EditText etCode,
      @NonNull ImageView ivBack, @NonNull View top, @NonNull TextView tvAccount,
      @NonNull TextView tvArea, @NonNull TextView tvGetCode, @NonNull BLTextView tvSubmit,
      @NonNull TextView tvTip, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.codeLayout = codeLayout;
    this.etAccount = etAccount;
    this.etCode = etCode;
    this.ivBack = ivBack;
    this.top = top;
    this.tvAccount = tvAccount;
    this.tvArea = tvArea;
    this.tvGetCode = tvGetCode;
    this.tvSubmit = tvSubmit;
    this.tvTip = tvTip;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching happens separately through
    // addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_account_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountVerifyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id reported below.
    int id;
    // The first id in this sequence that is absent ends the search. For example, if code_layout is
    // found but et_account is not, id stays R.id.et_account and the views after it are not
    // searched.
    missingId: {
      id = R.id.code_layout;
      BLLinearLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.et_account;
      // The lookup's return type is inferred from the variable. If the layout declares a different
      // class for this id, the assignment throws ClassCastException rather than breaking out.
      BLEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_code;
      // etCode is a plain EditText while etAccount is a BLEditText. Each declared type must match
      // the class used in the layout.
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      BLTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with ClassCastException if the layout's root changes
      // type.
      return new ActivityAccountVerifyBinding((ConstraintLayout) rootView, codeLayout, etAccount,
          etCode, ivBack, top, tvAccount, tvArea, tvGetCode, tvSubmit, tvTip, tvType);
    }
    // Reached only through a break, so id always names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
