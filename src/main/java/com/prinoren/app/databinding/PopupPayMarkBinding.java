/*
 * Holds typed references to the views of popup_pay_mark: an EditText for the mark, a close
 * TextView, a confirm BLTextView and a count TextView. The inflate overloads create the view tree,
 * and bind checks that every one of the four ids is present below the root. Only then does bind
 * call the private constructor. A missing view ends binding with a NullPointerException rather
 * than a holder with null fields. The root here is a BLLinearLayout, and bind casts to that type.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class PopupPayMarkBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final EditText etMark;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvCount;

  private PopupPayMarkBinding(@NonNull BLLinearLayout rootView, @NonNull EditText etMark,
      @NonNull TextView tvClose, @NonNull BLTextView tvConfirm, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.etMark = etMark;
    this.tvClose = tvClose;
    this.tvConfirm = tvConfirm;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPayMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root's layout_ attributes are dropped, and the caller decides
    // where the view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPayMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is never attached during inflation. Attachment, if requested, happens on the next
    // lines, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.popup_pay_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPayMarkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Searches et_mark, tv_close, tv_confirm, tv_count in turn. For example, if only tv_count is
    // missing, three lookups succeed, the fourth returns null, and the thrown message names
    // tv_count.
    missingId: {
      id = R.id.et_mark;
      EditText etMark = ViewBindings.findChildViewById(rootView, id);
      if (etMark == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Constructor arguments follow the order of the fields. The cast fails with
      // ClassCastException if the layout's root is not a BLLinearLayout.
      return new PopupPayMarkBinding((BLLinearLayout) rootView, etMark, tvClose, tvConfirm,
          tvCount);
    }
    // Converts the int id left by the break into its resource name, so the error shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
