/*
 * Holds the eight child views of the activity_forget_deal_password layout as non-null typed
 * fields, among them three edit fields and a BLTextView. inflate builds the layout and hands its
 * root to bind. bind checks every id in a fixed order and stops at the first missing one to report
 * it. Otherwise it creates the binding through the private constructor.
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

public final class ActivityForgetDealPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * etFirst and etSecond share the BLEditText type, so only the order of arguments in bind keeps
   * each bound to its own id.
   */
  @NonNull
  public final BLEditText etFirst;

  @NonNull
  public final BLEditText etSecond;

  @NonNull
  public final EditText etVerify;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final BLTextView tvSubmit;

  /**
   * Private, so every instance comes from bind with all eight views found.
   */
  private ActivityForgetDealPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull BLEditText etFirst, @NonNull BLEditText etSecond, @NonNull EditText etVerify,
      @NonNull HeadView headView, @NonNull View top, @NonNull TextView tvAccount,
      @NonNull TextView tvGetCode, @NonNull BLTextView tvSubmit) {
    this.rootView = rootView;
    this.etFirst = etFirst;
    this.etSecond = etSecond;
    this.etVerify = etVerify;
    this.headView = headView;
    this.top = top;
    this.tvAccount = tvAccount;
    this.tvGetCode = tvGetCode;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent: no container layout parameters and nothing attached.
   */
  @NonNull
  public static ActivityForgetDealPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetDealPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value for bind; a given parent still
    // provides layout parameters.
    View root = inflater.inflate(R.layout.activity_forget_deal_password, parent, false);
    // attachToParent true with a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetDealPasswordBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported by name.
    int id;
    // Leaving this block through break skips the return and reaches the throw, with id naming the
    // failed lookup.
    missingId: {
      id = R.id.et_first;
      BLEditText etFirst = ViewBindings.findChildViewById(rootView, id);
      if (etFirst == null) {
        break missingId;
      }

      id = R.id.et_second;
      BLEditText etSecond = ViewBindings.findChildViewById(rootView, id);
      if (etSecond == null) {
        break missingId;
      }

      id = R.id.et_verify;
      EditText etVerify = ViewBindings.findChildViewById(rootView, id);
      if (etVerify == null) {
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

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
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

      // The argument order matches the constructor's; a root that is not a LinearLayout fails this
      // cast.
      return new ActivityForgetDealPasswordBinding((LinearLayout) rootView, etFirst, etSecond,
          etVerify, headView, top, tvAccount, tvGetCode, tvSubmit);
    }
    // For example, if et_verify is missing, et_first and et_second were found, id is
    // R.id.et_verify, and the five later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
