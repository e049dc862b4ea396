/*
 * Binds the popup_attest layout: a BLLinearLayout root with two BLTextView children, tv_attest and
 * tv_cancel. Inflating or binding an existing view both end in bind, which resolves each child by
 * ID, throws if either is absent and otherwise wraps the three views in one immutable object.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class PopupAttestBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLTextView tvAttest;

  @NonNull
  public final BLTextView tvCancel;

  private PopupAttestBinding(@NonNull BLLinearLayout rootView, @NonNull BLTextView tvAttest,
      @NonNull BLTextView tvCancel) {
    this.rootView = rootView;
    this.tvAttest = tvAttest;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAttestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAttestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; it is attached here only
    // when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.popup_attest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAttestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If tv_attest is absent the block is left at once and tv_cancel is never looked up, so the
    // error message always names the first missing view in this order.
    missingId: {
      id = R.id.tv_attest;
      BLTextView tvAttest = ViewBindings.findChildViewById(rootView, id);
      if (tvAttest == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      BLTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a BLLinearLayout; any other root type throws
      // ClassCastException.
      return new PopupAttestBinding((BLLinearLayout) rootView, tvAttest, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
