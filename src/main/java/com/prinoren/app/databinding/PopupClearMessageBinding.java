/*
 * Binds the popup_clear_message layout, a BLLinearLayout root holding cancel and confirm
 * TextViews. The root is exposed twice, as the private root and as the public popup field. Both
 * inflate methods end in bind, which finds tv_cancel and then tv_confirm and throws with the first
 * missing view's resource name.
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
import com.prinoren.app.R;

public final class PopupClearMessageBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLLinearLayout popup;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private PopupClearMessageBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLLinearLayout popup, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.popup = popup;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupClearMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupClearMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it next when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_clear_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupClearMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // popup is taken from the root by a cast rather than an ID lookup, so it can never trigger
      // the missing-ID path; a root that is not a BLLinearLayout throws ClassCastException here.
      BLLinearLayout popup = (BLLinearLayout) rootView;

      // From here id tracks each lookup in order, so a failure reports tv_cancel or, if that was
      // found, tv_confirm.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // rootView and popup are passed as the same object, so getRoot and popup refer to one view.
      return new PopupClearMessageBinding((BLLinearLayout) rootView, popup, tvCancel, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
