/*
 * Binds the withdraw fee popup layout, rooted in a BLConstraintLayout, to its close image, method
 * list, method text and tip text. The inflate overloads load the layout and delegate to bind. bind
 * finds each child by ID in declaration order and either returns a complete binding or throws
 * naming the first absent ID. rvMethod is handed back without any adapter or layout manager being
 * set, so configuring it is left to the caller.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class PopupWithdrawFeeBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvMethod;

  @NonNull
  public final TextView tvMethod;

  @NonNull
  public final BLTextView tvTip;

  private PopupWithdrawFeeBinding(@NonNull BLConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvMethod, @NonNull TextView tvMethod, @NonNull BLTextView tvTip) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvMethod = rvMethod;
    this.tvMethod = tvMethod;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWithdrawFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWithdrawFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled separately after inflation, so the root returned here is always the
    // inflated layout, not the parent.
    View root = inflater.inflate(R.layout.popup_withdraw_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWithdrawFeeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_method;
      RecyclerView rvMethod = ViewBindings.findChildViewById(rootView, id);
      if (rvMethod == null) {
        break missingId;
      }

      id = R.id.tv_method;
      TextView tvMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvMethod == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      BLTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new PopupWithdrawFeeBinding((BLConstraintLayout) rootView, ivClose, rvMethod, tvMethod,
          tvTip);
    }
    // This is reached only by a break, and the resource name of the failing ID goes into a
    // NullPointerException. A layout missing tv_tip, for instance, reports that name after the
    // first three lookups have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
