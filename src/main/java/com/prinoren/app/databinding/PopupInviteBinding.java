/*
 * Binds popup_invite, whose root is a LinearLayout holding a BLImageView, a BLTextView and four
 * plain TextView items. inflate builds the views and bind finds the six children by id. bind
 * either hands them to the private constructor or throws, naming the first id it could not find.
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

import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class PopupInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed BLImageView. popup_invite_code has an iv_code as well, but its binding types it as a
   * plain ImageView; each binding fixes the type for its own layout only.
   */
  @NonNull
  public final BLImageView ivCode;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvFork;

  @NonNull
  public final TextView tvOne;

  /**
   * tv_save is a BLTextView in this layout, while tv_code and the others are plain TextView, so
   * the two kinds cannot be swapped in the XML without also changing these fields.
   */
  @NonNull
  public final BLTextView tvSave;

  @NonNull
  public final TextView tvTwo;

  private PopupInviteBinding(@NonNull LinearLayout rootView, @NonNull BLImageView ivCode,
      @NonNull TextView tvCode, @NonNull TextView tvFork, @NonNull TextView tvOne,
      @NonNull BLTextView tvSave, @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.ivCode = ivCode;
    this.tvCode = tvCode;
    this.tvFork = tvFork;
    this.tvOne = tvOne;
    this.tvSave = tvSave;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's LayoutParams are left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that the layout root is returned. Adding to parent happens only on
    // request and fails if parent is null.
    View root = inflater.inflate(R.layout.popup_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupInviteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any lookup breaks here to the throw, with id naming that view; later views are
    // not examined.
    missingId: {
      id = R.id.iv_code;
      BLImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_fork;
      TextView tvFork = ViewBindings.findChildViewById(rootView, id);
      if (tvFork == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_save;
      BLTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, matching the type getRoot()
      // declares.
      return new PopupInviteBinding((LinearLayout) rootView, ivCode, tvCode, tvFork, tvOne, tvSave,
          tvTwo);
    }
    // Example: a layout lacking tv_one fails after iv_code, tv_code and tv_fork are found, and the
    // message names tv_one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
