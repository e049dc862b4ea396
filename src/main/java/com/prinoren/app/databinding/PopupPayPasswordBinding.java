/*
 * Binds popup_pay_password, which holds two PayPasswordView entry widgets, text views for the
 * close action and the old and new labels, and a confirm BLTextView. inflate builds the hierarchy
 * from the layout, and bind then looks up all six children. bind returns a holder only if every
 * lookup succeeds, and otherwise throws with the name of the first missing id. The two
 * PayPasswordView fields are separate widgets found under the distinct ids pay1 and pay2. Nothing
 * else is shared between them or between holders.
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
import com.prinoren.app.account.custom.PayPasswordView;

public final class PopupPayPasswordBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  /**
   * pay1 and pay2 have the same type, so only their ids (pay1 and pay2) tell them apart. Swapping
   * them in the layout would swap their roles without any error.
   */
  @NonNull
  public final PayPasswordView pay1;

  @NonNull
  public final PayPasswordView pay2;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvOld;

  private PopupPayPasswordBinding(@NonNull BLLinearLayout rootView, @NonNull PayPasswordView pay1,
      @NonNull PayPasswordView pay2, @NonNull TextView tvClose, @NonNull BLTextView tvConfirm,
      @NonNull TextView tvNew, @NonNull TextView tvOld) {
    this.rootView = rootView;
    this.pay1 = pay1;
    this.pay2 = pay2;
    this.tvClose = tvClose;
    this.tvConfirm = tvConfirm;
    this.tvNew = tvNew;
    this.tvOld = tvOld;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment. The result is a free-standing root with
    // default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the parent shape the layout params
    // without inserting the view yet. Insertion is left to the following check.
    View root = inflater.inflate(R.layout.popup_pay_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPayPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Six lookups run in field order: pay1, pay2, tv_close, tv_confirm, tv_new, tv_old. If pay2 is
    // missing, the block breaks at the second step. The message then names pay2, and tv_close
    // through tv_old are never searched.
    missingId: {
      id = R.id.pay1;
      PayPasswordView pay1 = ViewBindings.findChildViewById(rootView, id);
      if (pay1 == null) {
        break missingId;
      }

      id = R.id.pay2;
      PayPasswordView pay2 = ViewBindings.findChildViewById(rootView, id);
      if (pay2 == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_old;
      TextView tvOld = ViewBindings.findChildViewById(rootView, id);
      if (tvOld == null) {
        break missingId;
      }

      // All six references are non-null at this point. The cast assumes the root element of
      // popup_pay_password is a BLLinearLayout.
      return new PopupPayPasswordBinding((BLLinearLayout) rootView, pay1, pay2, tvClose, tvConfirm,
          tvNew, tvOld);
    }
    // getResourceName maps the id of the failed lookup to its resource name, which is appended to
    // the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
