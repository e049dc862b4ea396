/*
 * Binds the popup_call_kit layout: a BLLinearLayout root with a cancel TextView and two
 * DrawableTextView children for video and voice. Inflating and binding an existing view both end
 * in bind, which finds the three children in a fixed order and creates the binding only if all
 * exist.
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
import com.prinoren.app.customView.DrawableTextView;

public final class PopupCallKitBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final DrawableTextView tvVideo;

  @NonNull
  public final DrawableTextView tvVoice;

  private PopupCallKitBinding(@NonNull BLLinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull DrawableTextView tvVideo, @NonNull DrawableTextView tvVoice) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvVideo = tvVideo;
    this.tvVoice = tvVoice;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCallKitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCallKitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only sets the layout params used for the root; it is attached to the
    // root next when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_call_kit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCallKitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The search order is tv_cancel, tv_video, tv_voice; id holds the ID of the view being
    // searched, so the thrown message names the first one missing.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_video;
      // The result is typed as DrawableTextView, so the layout's tv_video must be that custom
      // class, as tv_voice must be below.
      DrawableTextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      DrawableTextView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a BLLinearLayout.
      return new PopupCallKitBinding((BLLinearLayout) rootView, tvCancel, tvVideo, tvVoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
