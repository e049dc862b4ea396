/*
 * Binds the fragment_foreign_moblie_pay layout, whose root is a LinearLayout, to two BLEditText
 * inputs and two TextViews. inflate creates the views and passes the root to bind, which looks up
 * et_name, et_number, tv_name_tip and tv_number_tip in that order. bind throws on the first id
 * that is missing; otherwise the private constructor stores the four views in final fields.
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

public final class FragmentForeignMobliePayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLEditText etName;

  @NonNull
  public final BLEditText etNumber;

  @NonNull
  public final TextView tvNameTip;

  @NonNull
  public final TextView tvNumberTip;

  /**
   * etName and etNumber share a type, as do tvNameTip and tvNumberTip, so swapping arguments here
   * or in bind would compile and quietly connect the wrong view.
   */
  private FragmentForeignMobliePayBinding(@NonNull LinearLayout rootView,
      @NonNull BLEditText etName, @NonNull BLEditText etNumber, @NonNull TextView tvNameTip,
      @NonNull TextView tvNumberTip) {
    this.rootView = rootView;
    this.etName = etName;
    this.etNumber = etNumber;
    this.tvNameTip = tvNameTip;
    this.tvNumberTip = tvNumberTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForeignMobliePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForeignMobliePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching happens on the next line, and
    // a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_foreign_moblie_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForeignMobliePayBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.et_name;
      BLEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_number;
      BLEditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.tv_name_tip;
      TextView tvNameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTip == null) {
        break missingId;
      }

      id = R.id.tv_number_tip;
      TextView tvNumberTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberTip == null) {
        break missingId;
      }

      // The root cast is unchecked, so a root that is not a LinearLayout throws ClassCastException
      // instead of the missing-view error.
      return new FragmentForeignMobliePayBinding((LinearLayout) rootView, etName, etNumber,
          tvNameTip, tvNumberTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
