/*
 * Exposes the eight child views of the activity_google_change layout, plus its ConstraintLayout
 * root, as final typed fields. Inflation goes through one three-argument inflate, which hands the
 * new tree to bind. bind resolves the ids one after another, starting with et_key and ending with
 * tv_tip, and builds the holder only after all eight are found. If any lookup fails, it throws a
 * NullPointerException whose message carries the resource name of that id. The binding holds only
 * references and performs no work after construction.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityGoogleChangeBinding implements ViewBinding {
  /**
   * Private root reference, exposed typed as ConstraintLayout through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The declared BLEditText type is what findChildViewById's generic result is cast to in bind.
   */
  @NonNull
  public final BLEditText etKey;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final ImageView ivGoogle;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvGoogleKey;

  @NonNull
  public final BLTextView tvOpen;

  @NonNull
  public final TextView tvTip;

  /**
   * Only bind calls this, after every one of the eight lookups has returned non-null.
   */
  private ActivityGoogleChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLEditText etKey, @NonNull HeadView headView, @NonNull ImageView ivGoogle,
      @NonNull View top, @NonNull TextView tvCopy, @NonNull TextView tvGoogleKey,
      @NonNull BLTextView tvOpen, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.etKey = etKey;
    this.headView = headView;
    this.ivGoogle = ivGoogle;
    this.top = top;
    this.tvCopy = tvCopy;
    this.tvGoogleKey = tvGoogleKey;
    this.tvOpen = tvOpen;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with parent null and attachToParent false.
   */
  @NonNull
  public static ActivityGoogleChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoogleChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so root is the layout's own top view and not parent. The addView
    // below does the attaching when it is asked for.
    View root = inflater.inflate(R.layout.activity_google_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoogleChangeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    // Each lookup overwrites id before searching. With five views present and tv_google_key
    // missing, control leaves the block while id is R.id.tv_google_key, so tv_open and tv_tip are
    // not looked up and that id alone is reported.
    missingId: {
      id = R.id.et_key;
      BLEditText etKey = ViewBindings.findChildViewById(rootView, id);
      if (etKey == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_google;
      // A view with this id that is not an ImageView makes this assignment throw
      // ClassCastException instead of breaking out.
      ImageView ivGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogle == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_google_key;
      TextView tvGoogleKey = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleKey == null) {
        break missingId;
      }

      id = R.id.tv_open;
      BLTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityGoogleChangeBinding((ConstraintLayout) rootView, etKey, headView, ivGoogle,
          top, tvCopy, tvGoogleKey, tvOpen, tvTip);
    }
    // getResourceName maps the failing id to its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
