/*
 * Binds fragment_cn_mobile_pay: a LinearLayout root with two BLEditText fields, an ImageView,
 * three TextView tips and a DrawableTextView. Both inflate overloads create the root unattached
 * and pass it to bind, which searches the seven IDs in field order and builds the binding only
 * when all are present. The first absent ID stops the search and is reported by its full resource
 * name in a NullPointerException.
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

import com.noober.background.view.BLEditText;
import com.prinoren.app.R;
import com.prinoren.app.customView.DrawableTextView;

public final class FragmentCnMobilePayBinding implements ViewBinding {
  /**
   * getRoot returns this same LinearLayout for the whole life of the binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLEditText etAccount;

  @NonNull
  public final BLEditText etName;

  /**
   * The ImageView found under iv_code; like the other fields, it is set once at construction and
   * is never null.
   */
  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final TextView tvAccountTip;

  @NonNull
  public final TextView tvCodeTip;

  @NonNull
  public final TextView tvNameTip;

  @NonNull
  public final DrawableTextView tvUpload;

  /**
   * Private, and its argument order must match the call in bind: several parameters share a type,
   * so swapping two would still compile but bind the wrong views.
   */
  private FragmentCnMobilePayBinding(@NonNull LinearLayout rootView,
      @NonNull BLEditText etAccount, @NonNull BLEditText etName, @NonNull ImageView ivCode,
      @NonNull TextView tvAccountTip, @NonNull TextView tvCodeTip, @NonNull TextView tvNameTip,
      @NonNull DrawableTextView tvUpload) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etName = etName;
    this.ivCode = ivCode;
    this.tvAccountTip = tvAccountTip;
    this.tvCodeTip = tvCodeTip;
    this.tvNameTip = tvNameTip;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCnMobilePayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the root element are not applied until some
    // container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCnMobilePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cn_mobile_pay, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCnMobilePayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For instance, if iv_code is missing, et_account and et_name have been found, id is
    // R.id.iv_code at the break, and the four later IDs are never searched.
    missingId: {
      id = R.id.et_account;
      BLEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_name;
      BLEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.tv_account_tip;
      TextView tvAccountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTip == null) {
        break missingId;
      }

      id = R.id.tv_code_tip;
      TextView tvCodeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeTip == null) {
        break missingId;
      }

      id = R.id.tv_name_tip;
      TextView tvNameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTip == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      DrawableTextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is this layout's LinearLayout root.
      return new FragmentCnMobilePayBinding((LinearLayout) rootView, etAccount, etName, ivCode,
          tvAccountTip, tvCodeTip, tvNameTip, tvUpload);
    }
    // For example, a missing tv_upload is reported as "Missing required view with ID:
    // com.prinoren.app:id/tv_upload".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
