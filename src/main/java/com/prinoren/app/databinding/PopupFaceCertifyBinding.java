/*
 * Binds the popup_face_certify layout: a BLTextView close control and a message TextView inside a
 * BLLinearLayout root. inflate creates the tree and passes it to bind, which checks both children
 * before building the binding and otherwise throws a NullPointerException naming the missing id.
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

public final class PopupFaceCertifyBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLTextView tvClose;

  @NonNull
  public final TextView tvMessage;

  private PopupFaceCertifyBinding(@NonNull BLLinearLayout rootView, @NonNull BLTextView tvClose,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFaceCertifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent shapes only the root's layout params; when attachToRoot is true the root is added to it
   * afterwards, so parent must not be null then.
   */
  @NonNull
  public static PopupFaceCertifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    View root = inflater.inflate(R.layout.popup_face_certify, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFaceCertifyBinding bind(@NonNull View rootView) {
    int id;
    // tv_close is checked before tv_message, so if both are missing the message names tv_close; id
    // is kept current so that the failure path below can report it.
    missingId: {
      id = R.id.tv_close;
      BLTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root is cast only after both children are found; a root that is not a BLLinearLayout
      // throws ClassCastException here.
      return new PopupFaceCertifyBinding((BLLinearLayout) rootView, tvClose, tvMessage);
    }
    // Only reachable by break; the numeric id becomes its resource name in the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
