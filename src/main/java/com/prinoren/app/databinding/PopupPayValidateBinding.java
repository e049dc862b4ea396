/*
 * Exposes the views of popup_pay_validate through typed fields: an EditText for the code, a
 * continue BLTextView, and text views for getting a code, the other option, the quantity and the
 * type. Inflation goes through one of the inflate overloads, which hands the root to bind. bind
 * resolves the six children by id, in the same order as the fields. A holder exists only when all
 * six are present. Otherwise bind throws a NullPointerException carrying the resource name of the
 * first missing id. Fields are final and assigned once in the private constructor.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class PopupPayValidateBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final EditText etValidate;

  @NonNull
  public final BLTextView tvContinue;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvType;

  private PopupPayValidateBinding(@NonNull BLLinearLayout rootView, @NonNull EditText etValidate,
      @NonNull BLTextView tvContinue, @NonNull TextView tvGetCode, @NonNull TextView tvOther,
      @NonNull TextView tvQuantity, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.etValidate = etValidate;
    this.tvContinue = tvContinue;
    this.tvGetCode = tvGetCode;
    this.tvOther = tvOther;
    this.tvQuantity = tvQuantity;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPayValidateBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no container. Layout params on the XML root are not applied
    // until the caller attaches the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPayValidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is this layout's root. If attachToParent
    // is true, the next lines add the view to parent explicitly.
    View root = inflater.inflate(R.layout.popup_pay_validate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPayValidateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The order is et_validate, tv_continue, tv_get_code, tv_other, tv_quantity, tv_type. For
    // example, when tv_get_code and tv_type are both absent, the break at the third lookup reports
    // tv_get_code, and tv_type goes unreported.
    missingId: {
      id = R.id.et_validate;
      EditText etValidate = ViewBindings.findChildViewById(rootView, id);
      if (etValidate == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      BLTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Runs only after all six lookups returned non-null. A root of any type other than
      // BLLinearLayout throws ClassCastException here.
      return new PopupPayValidateBinding((BLLinearLayout) rootView, etValidate, tvContinue,
          tvGetCode, tvOther, tvQuantity, tvType);
    }
    // Builds the message from the full resource name of the id held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
