/*
 * Binds popup_invite_code, whose root is itself a BLConstraintLayout holding an image, two
 * BLTextView items and two plain TextView items. inflate creates the hierarchy and calls bind,
 * which finds the five children by id. bind throws on the first one it cannot find; otherwise it
 * builds a binding whose fields are all non-null.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class PopupInviteCodeBinding implements ViewBinding {
  /**
   * Typed BLConstraintLayout, unlike the ConstraintLayout roots of the other popups. getRoot()
   * returns this type, so callers get the specific class without a cast.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final BLTextView tvCopy;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final BLTextView tvSave;

  @NonNull
  public final TextView tvTitle;

  private PopupInviteCodeBinding(@NonNull BLConstraintLayout rootView, @NonNull ImageView ivCode,
      @NonNull BLTextView tvCopy, @NonNull TextView tvInviteCode, @NonNull BLTextView tvSave,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCode = ivCode;
    this.tvCopy = tvCopy;
    this.tvInviteCode = tvInviteCode;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is not attached and gets no LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the layout root is returned. It is added to parent only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.popup_invite_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupInviteCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ids are tried in the order the fields are declared. A break jumps past the return to the
    // throw, with id left at the view that was not found.
    missingId: {
      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      BLTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_invite_code;
      TextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_save;
      BLTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast requires the inflated root to be a
      // BLConstraintLayout; a plain ConstraintLayout root would throw ClassCastException.
      return new PopupInviteCodeBinding((BLConstraintLayout) rootView, ivCode, tvCopy,
          tvInviteCode, tvSave, tvTitle);
    }
    // Example: without tv_invite_code, the block exits after iv_code and tv_copy are found, so the
    // message names tv_invite_code and tv_save and tv_title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
