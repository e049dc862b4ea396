/*
 * Holds the popup_market_warning_setting view tree: its BLConstraintLayout root, an ImageView
 * under iv_close and a SwitchButton under switch_button. bind resolves both ids in that order and
 * throws NullPointerException naming the first missing one. The inflate overloads only create the
 * tree and hand it to bind.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kyleduo.switchbutton.SwitchButton;
import com.noober.background.view.BLConstraintLayout;
import com.prinoren.app.R;

public final class PopupMarketWarningSettingBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SwitchButton switchButton;

  private PopupMarketWarningSettingBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull SwitchButton switchButton) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.switchButton = switchButton;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMarketWarningSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMarketWarningSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView, so the binding is built the same way whether or not the
    // root ends up in parent.
    View root = inflater.inflate(R.layout.popup_market_warning_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMarketWarningSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, with its id still in 'id'.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.switch_button;
      // A view under switch_button that is not a SwitchButton fails here with ClassCastException,
      // not with the missing-id error.
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      // Both children are non-null here, and the root cast is the only step left that can throw.
      return new PopupMarketWarningSettingBinding((BLConstraintLayout) rootView, ivClose,
          switchButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
