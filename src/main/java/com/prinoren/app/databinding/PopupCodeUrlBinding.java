/*
 * Binds the popup_code_url layout, whose BLConstraintLayout root holds two BLTextViews and two
 * TextViews, to typed public fields. Inflate builds the tree and passes the root to bind, which
 * resolves the four children by id. A missing child stops bind with a NullPointerException that
 * names that id.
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

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class PopupCodeUrlBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final BLTextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final BLTextView tvCopy;

  @NonNull
  public final TextView tvTip;

  private PopupCodeUrlBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLTextView tvCancel, @NonNull TextView tvContent, @NonNull BLTextView tvCopy,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvCopy = tvCopy;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCodeUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCodeUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step so that the inflater returns the inflated root, not the
    // parent. A true attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.popup_code_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCodeUrlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks here with id still set to the missing view's id. The code after
    // the block turns that id into the error message.
    missingId: {
      id = R.id.tv_cancel;
      BLTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      // The target type matters: tv_copy must be a BLTextView, or the assignment throws
      // ClassCastException.
      BLTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Requires the layout root to be a BLConstraintLayout. Any other root type throws
      // ClassCastException even after all four children were found.
      return new PopupCodeUrlBinding((BLConstraintLayout) rootView, tvCancel, tvContent, tvCopy,
          tvTip);
    }
    // Only the first missing id in lookup order is reported. For example, if tv_content and tv_tip
    // are both absent, the message names tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
