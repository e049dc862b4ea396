/*
 * Wraps the popup_message layout, whose root is its only view, a BLTextView. bind does no id
 * lookup; it casts the given view and stores it twice, as the root and as tvMessage.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class PopupMessageBinding implements ViewBinding {
  @NonNull
  private final BLTextView rootView;

  @NonNull
  public final BLTextView tvMessage;

  private PopupMessageBinding(@NonNull BLTextView rootView, @NonNull BLTextView tvMessage) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public BLTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMessageBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts and yield a binding with null fields;
    // instead it throws NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvMessage and the root are the same object, so text set through either field shows in the
    // one view, and a root of another class throws ClassCastException.
    BLTextView tvMessage = (BLTextView) rootView;

    return new PopupMessageBinding((BLTextView) rootView, tvMessage);
  }
}
