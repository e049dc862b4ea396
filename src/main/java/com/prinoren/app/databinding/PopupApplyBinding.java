/*
 * Binds the popup_apply layout, whose root is a BLLinearLayout holding a BLEditText, a BLTextView
 * and two TextViews. inflate creates the layout and passes its root to bind. bind fetches the four
 * views in order and returns a binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class PopupApplyBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLEditText etName;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvMortgage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind. tvMortgage and tvTitle are both TextView, and their
   * argument order at the call site must match these parameters.
   */
  private PopupApplyBinding(@NonNull BLLinearLayout rootView, @NonNull BLEditText etName,
      @NonNull BLTextView tvConfirm, @NonNull TextView tvMortgage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etName = etName;
    this.tvConfirm = tvConfirm;
    this.tvMortgage = tvMortgage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind casts. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.popup_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupApplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The id is set before each search so a break reports the view just looked for; views after it
    // are not searched.
    missingId: {
      id = R.id.et_name;
      BLEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_mortgage;
      TextView tvMortgage = ViewBindings.findChildViewById(rootView, id);
      if (tvMortgage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a BLLinearLayout, unlike the other popups here,
      // whose roots are BLConstraintLayout.
      return new PopupApplyBinding((BLLinearLayout) rootView, etName, tvConfirm, tvMortgage,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
