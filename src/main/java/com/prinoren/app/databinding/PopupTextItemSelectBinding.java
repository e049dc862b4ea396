/*
 * Binds the popup_text_item_select layout, a BLLinearLayout root with a RecyclerView and a cancel
 * TextView, to typed fields. A caller inflates through inflate, which ends in bind, or calls bind
 * on an existing root. Both children are required, and an instance exists only when both are
 * found.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.prinoren.app.R;

public final class PopupTextItemSelectBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final RecyclerView rvText;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private constructor fed only by bind, after both lookups succeeded.
   */
  private PopupTextItemSelectBinding(@NonNull BLLinearLayout rootView, @NonNull RecyclerView rvText,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.rvText = rvText;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTextItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTextItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root itself; attaching, if asked, is explicit below.
    View root = inflater.inflate(R.layout.popup_text_item_select, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTextItemSelectBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id set to the id that was not found.
    int id;
    // Trace: if rv_text is missing, id stays R.id.rv_text and tv_cancel is never looked up. If
    // only tv_cancel is missing, the error names tv_cancel.
    missingId: {
      id = R.id.rv_text;
      RecyclerView rvText = ViewBindings.findChildViewById(rootView, id);
      if (rvText == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a BLLinearLayout.
      return new PopupTextItemSelectBinding((BLLinearLayout) rootView, rvText, tvCancel);
    }
    // The message gives the missing id's full resource name, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
