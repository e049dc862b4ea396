/*
 * Binds the small fragment_cash_pay layout, a LinearLayout root with one BLEditText and one
 * TextView; bind looks up et_name, then tv_name_tip, and throws a NullPointerException naming the
 * first one that is absent.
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

public final class FragmentCashPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLEditText etName;

  @NonNull
  public final TextView tvNameTip;

  private FragmentCashPayBinding(@NonNull LinearLayout rootView, @NonNull BLEditText etName,
      @NonNull TextView tvNameTip) {
    this.rootView = rootView;
    this.etName = etName;
    this.tvNameTip = tvNameTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached because inflating with attachToRoot true would return the parent instead
    // of the new root, and bind needs the new root.
    View root = inflater.inflate(R.layout.fragment_cash_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If et_name is missing, id is still R.id.et_name at the break, so the message names it and
    // tv_name_tip is never searched.
    missingId: {
      id = R.id.et_name;
      BLEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tv_name_tip;
      TextView tvNameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTip == null) {
        break missingId;
      }

      return new FragmentCashPayBinding((LinearLayout) rootView, etName, tvNameTip);
    }
    // getResourceName turns the int ID back into its package:type/entry form for the message, and
    // it throws instead if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
