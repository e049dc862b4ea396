/*
 * Binds the activity_attest layout: a LinearLayout root with seven required children, including a
 * ShadowLayout, a HeadView and two BLTextViews. Callers get a binding from an inflate overload or
 * from bind on an existing tree. bind looks each child up by ID in a fixed order and throws,
 * naming the first absent one, instead of returning a partial binding.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityAttestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a ShadowLayout or a subclass; another view type under this ID fails the cast in bind.
   */
  @NonNull
  public final ShadowLayout face;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final View top;

  @NonNull
  public final BLTextView tvFace;

  @NonNull
  public final TextView tvFaceTip;

  @NonNull
  public final BLTextView tvPhoto;

  @NonNull
  public final TextView tvTop;

  private ActivityAttestBinding(@NonNull LinearLayout rootView, @NonNull ShadowLayout face,
      @NonNull HeadView headView, @NonNull View top, @NonNull BLTextView tvFace,
      @NonNull TextView tvFaceTip, @NonNull BLTextView tvPhoto, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.face = face;
    this.headView = headView;
    this.top = top;
    this.tvFace = tvFace;
    this.tvFaceTip = tvFaceTip;
    this.tvPhoto = tvPhoto;
    this.tvTop = tvTop;
  }

  /**
   * Returns the same root stored at construction, typed as LinearLayout rather than View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is never the parent. The optional addView
    // below then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_attest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttestBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing breaks out
    // with its ID so it can be reported.
    int id;
    // Lookup order is face, head_view, top, tv_face, tv_face_tip, tv_photo, tv_top, and only the
    // first missing one is reported. For example, if tv_photo and tv_top are both absent, the
    // message names tv_photo.
    missingId: {
      id = R.id.face;
      ShadowLayout face = ViewBindings.findChildViewById(rootView, id);
      if (face == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_face;
      BLTextView tvFace = ViewBindings.findChildViewById(rootView, id);
      if (tvFace == null) {
        break missingId;
      }

      id = R.id.tv_face_tip;
      TextView tvFaceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceTip == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      BLTextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a LinearLayout.
      return new ActivityAttestBinding((LinearLayout) rootView, face, headView, top, tvFace,
          tvFaceTip, tvPhoto, tvTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked NullPointerException carrying the missing view's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
