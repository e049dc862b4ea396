/*
 * Binds the popup_join_group_reason layout to three typed fields and a BLLinearLayout root.
 * inflate builds the layout and hands it to bind, which looks up et_reason, tv_close and
 * tv_confirm in that order. bind throws on the first one missing, so an instance always has all
 * three.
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

@SuppressWarnings("all")
public final class PopupJoinGroupReasonBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLEditText etReason;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final BLTextView tvConfirm;

  private PopupJoinGroupReasonBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLEditText etReason, @NonNull TextView tvClose, @NonNull BLTextView tvConfirm) {
    this.rootView = rootView;
    this.etReason = etReason;
    this.tvClose = tvClose;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupJoinGroupReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupJoinGroupReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is deferred so that inflate returns the
    // layout root, not the parent.
    View root = inflater.inflate(R.layout.popup_join_group_reason, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupJoinGroupReasonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_reason;
      BLEditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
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

      // The root itself must be a BLLinearLayout, or the cast throws ClassCastException before any
      // instance exists.
      return new PopupJoinGroupReasonBinding((BLLinearLayout) rootView, etReason, tvClose,
          tvConfirm);
    }
    // id holds the lookup that failed, e.g. R.id.tv_close when et_reason was found but tv_close
    // was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
