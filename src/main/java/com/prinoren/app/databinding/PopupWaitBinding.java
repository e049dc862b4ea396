/*
 * Binds the wait popup layout's root, a BLLinearLayout, to typed references for its close text
 * view and its tv_fork text view. Callers either inflate the layout through one of the inflate
 * overloads, which finish by calling bind, or call bind on an already inflated view. Either way,
 * bind looks up each child by ID and throws if any one is absent.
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

public final class PopupWaitBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLTextView tvClose;

  @NonNull
  public final TextView tvFork;

  private PopupWaitBinding(@NonNull BLLinearLayout rootView, @NonNull BLTextView tvClose,
      @NonNull TextView tvFork) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvFork = tvFork;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned root is the inflated layout
    // itself rather than the parent. Attaching is done by hand below, and a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.popup_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWaitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_close;
      BLTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_fork;
      TextView tvFork = ViewBindings.findChildViewById(rootView, id);
      if (tvFork == null) {
        break missingId;
      }

      return new PopupWaitBinding((BLLinearLayout) rootView, tvClose, tvFork);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
