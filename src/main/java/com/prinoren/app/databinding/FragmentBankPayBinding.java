/*
 * Binds the fragment_bank_pay layout: a LinearLayout root holding four BLEditText inputs and four
 * TextView tips. Inflating leads to bind, which searches the eight IDs in turn, edit texts first,
 * and constructs the binding only once all are found. The first absent ID ends the search with a
 * NullPointerException naming it. The fields are public and final, so callers read the inputs
 * straight from the binding.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLEditText;
import com.prinoren.app.R;

public final class FragmentBankPayBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout, so calls specific to that layout need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLEditText etBank;

  @NonNull
  public final BLEditText etCard;

  @NonNull
  public final BLEditText etConfirm;

  @NonNull
  public final BLEditText etName;

  @NonNull
  public final TextView tvBankTip;

  @NonNull
  public final TextView tvCardTip;

  @NonNull
  public final TextView tvConfirmTip;

  @NonNull
  public final TextView tvNameTip;

  /**
   * Called only from bind, after all eight views have been found.
   */
  private FragmentBankPayBinding(@NonNull LinearLayout rootView, @NonNull BLEditText etBank,
      @NonNull BLEditText etCard, @NonNull BLEditText etConfirm, @NonNull BLEditText etName,
      @NonNull TextView tvBankTip, @NonNull TextView tvCardTip, @NonNull TextView tvConfirmTip,
      @NonNull TextView tvNameTip) {
    this.rootView = rootView;
    this.etBank = etBank;
    this.etCard = etCard;
    this.etConfirm = etConfirm;
    this.etName = etName;
    this.tvBankTip = tvBankTip;
    this.tvCardTip = tvCardTip;
    this.tvConfirmTip = tvConfirmTip;
    this.tvNameTip = tvNameTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the root element are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bank_pay, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the shared error
    // path below, with id still holding the ID of the view that was not found.
    missingId: {
      id = R.id.et_bank;
      BLEditText etBank = ViewBindings.findChildViewById(rootView, id);
      if (etBank == null) {
        break missingId;
      }

      id = R.id.et_card;
      BLEditText etCard = ViewBindings.findChildViewById(rootView, id);
      if (etCard == null) {
        break missingId;
      }

      id = R.id.et_confirm;
      BLEditText etConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etConfirm == null) {
        break missingId;
      }

      id = R.id.et_name;
      BLEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tv_bank_tip;
      TextView tvBankTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBankTip == null) {
        break missingId;
      }

      id = R.id.tv_card_tip;
      TextView tvCardTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTip == null) {
        break missingId;
      }

      id = R.id.tv_confirm_tip;
      TextView tvConfirmTip = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmTip == null) {
        break missingId;
      }

      id = R.id.tv_name_tip;
      TextView tvNameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTip == null) {
        break missingId;
      }

      // The LinearLayout cast means bind must be given the root of this layout, not a view nested
      // inside it, since the lookups also search beneath the view passed in.
      return new FragmentBankPayBinding((LinearLayout) rootView, etBank, etCard, etConfirm, etName,
          tvBankTip, tvCardTip, tvConfirmTip, tvNameTip);
    }
    // A missing view is reported as a NullPointerException with the full name, such as
    // "com.prinoren.app:id/et_card".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
