/*
 * Binds popup_image_long_click, a ConstraintLayout root holding four BLTextView entries: cancel,
 * code, forward and save. inflate creates the views and delegates to bind. bind resolves the four
 * ids in a fixed order and either builds the binding or throws an exception naming the first id it
 * could not find. The binding keeps no state beyond these final references.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class PopupImageLongClickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All four fields are typed BLTextView. The generic lookup in bind therefore casts to that type,
   * and a plain TextView under the same id would fail with ClassCastException at the assignment.
   */
  @NonNull
  public final BLTextView tvCancel;

  @NonNull
  public final BLTextView tvCode;

  @NonNull
  public final BLTextView tvForward;

  @NonNull
  public final BLTextView tvSave;

  private PopupImageLongClickBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView tvCancel, @NonNull BLTextView tvCode, @NonNull BLTextView tvForward,
      @NonNull BLTextView tvSave) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvCode = tvCode;
    this.tvForward = tvForward;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupImageLongClickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupImageLongClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies LayoutParams at this step. Attaching happens on the next
    // line, and only if asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.popup_image_long_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupImageLongClickBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order: cancel, code, forward, save. A break skips the return and falls
    // to the throw, with id still holding the id that was not found.
    missingId: {
      id = R.id.tv_cancel;
      BLTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_code;
      BLTextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_forward;
      BLTextView tvForward = ViewBindings.findChildViewById(rootView, id);
      if (tvForward == null) {
        break missingId;
      }

      id = R.id.tv_save;
      BLTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only after all four views are found; the cast requires the layout root to be a
      // ConstraintLayout.
      return new PopupImageLongClickBinding((ConstraintLayout) rootView, tvCancel, tvCode,
          tvForward, tvSave);
    }
    // Example: if tv_code is missing, the break happens before tv_forward and tv_save are looked
    // up, and this message names tv_code only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
