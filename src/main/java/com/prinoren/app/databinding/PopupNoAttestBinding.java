/*
 * Binds the popup_no_attest layout: a ConstraintLayout root holding a BLLinearLayout under
 * content_layout, a BLTextView confirm control and a TextView for content. bind resolves the three
 * ids in that order and constructs the binding only when all exist; otherwise it throws
 * NullPointerException naming the first missing id. The inflate overloads differ only in whether a
 * parent supplies layout params and receives the root.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class PopupNoAttestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * tvConfirm and tvContent are looked up from the root, not from this layout, so they bind
   * wherever they sit under the root.
   */
  @NonNull
  public final BLLinearLayout contentLayout;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  private PopupNoAttestBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLLinearLayout contentLayout, @NonNull BLTextView tvConfirm,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupNoAttestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupNoAttestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_no_attest, parent, false);
    if (attachToParent) {
      // This runs after inflation with attach set to false, so the root is added exactly once, and
      // a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupNoAttestBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, with its id still in 'id'.
    int id;
    missingId: {
      id = R.id.content_layout;
      BLLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root class throws ClassCastException.
      return new PopupNoAttestBinding((ConstraintLayout) rootView, contentLayout, tvConfirm,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
