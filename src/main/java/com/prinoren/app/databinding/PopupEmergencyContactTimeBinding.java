/*
 * Binds the popup_emergency_contact_time layout: cancel and confirm BLTextViews and a WheelView,
 * under a BLConstraintLayout root. The inflate methods create the view tree and pass it to bind,
 * which looks up the three children and fails naming the first one it cannot find. A returned
 * binding therefore always holds all three views, fixed for its lifetime.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;
import com.zyyoona7.wheel.WheelView;

public final class PopupEmergencyContactTimeBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final BLTextView tvCancel;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final WheelView wheelView;

  private PopupEmergencyContactTimeBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLTextView tvCancel, @NonNull BLTextView tvConfirm, @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupEmergencyContactTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root; parent affects only its layout params, and attaching
   * happens below when requested.
   */
  @NonNull
  public static PopupEmergencyContactTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.popup_emergency_contact_time, parent, false);
    // Calls addView on parent directly, so attachToRoot true with a null parent throws
    // NullPointerException.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupEmergencyContactTimeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the break leaves it naming the view that failed; tv_cancel,
    // tv_confirm and wheel_view are checked in that order.
    missingId: {
      id = R.id.tv_cancel;
      BLTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.wheel_view;
      WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // The root is cast only after the children are found; a root of another type fails here with
      // ClassCastException.
      return new PopupEmergencyContactTimeBinding((BLConstraintLayout) rootView, tvCancel,
          tvConfirm, wheelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
