/*
 * Binds the popup_margin_type layout: a BLLinearLayout root and six text views, two of them
 * BLTextView (tvConfirm and tvIsolated) and four plain TextView. Inflation goes through the two
 * inflate overloads into bind, which finds the ids in declaration order and throws on the first
 * one that is absent. Only a fully resolved tree reaches the private constructor. The fields are
 * final, so a binding stays tied to the one view tree it was built from.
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

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class PopupMarginTypeBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvCross;

  @NonNull
  public final BLTextView tvIsolated;

  @NonNull
  public final TextView tvMarginType;

  @NonNull
  public final TextView tvQuestion;

  private PopupMarginTypeBinding(@NonNull BLLinearLayout rootView, @NonNull TextView tvClose,
      @NonNull BLTextView tvConfirm, @NonNull TextView tvCross, @NonNull BLTextView tvIsolated,
      @NonNull TextView tvMarginType, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvConfirm = tvConfirm;
    this.tvCross = tvCross;
    this.tvIsolated = tvIsolated;
    this.tvMarginType = tvMarginType;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMarginTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent leaves the root without parent-derived layout params, and false is
    // required here because there is nothing to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMarginTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_margin_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMarginTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, with its id still in 'id'.
    int id;
    missingId: {
      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      // findChildViewById returns a generic type, so assigning it to BLTextView checks the class
      // here. A view of another type under tv_confirm throws ClassCastException rather than
      // breaking to the missing-id error.
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_cross;
      TextView tvCross = ViewBindings.findChildViewById(rootView, id);
      if (tvCross == null) {
        break missingId;
      }

      id = R.id.tv_isolated;
      // The same class check applies to tv_isolated, so the layout must declare a BLTextView or a
      // subclass under that id.
      BLTextView tvIsolated = ViewBindings.findChildViewById(rootView, id);
      if (tvIsolated == null) {
        break missingId;
      }

      id = R.id.tv_margin_type;
      TextView tvMarginType = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginType == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // All six children are non-null at this point, and the root cast is the last check that can
      // fail.
      return new PopupMarginTypeBinding((BLLinearLayout) rootView, tvClose, tvConfirm, tvCross,
          tvIsolated, tvMarginType, tvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
