/*
 * Wraps popup_prezzie_draw_member with typed fields for its eight required children. These are a
 * count container, a count EditText, a SwitchButton, close and confirm views, and text views for
 * count, count text and hint. inflate creates the hierarchy, and bind locates every child by id in
 * field order. bind returns a holder only if none is missing. Otherwise it throws naming the first
 * missing id. The holder stores references only, and the root and countLayout are distinct views
 * that happen to share the BLConstraintLayout type.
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

import com.kyleduo.switchbutton.SwitchButton;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class PopupPrezzieDrawMemberBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  /**
   * Has the same class as the root, but it is a separate child found by the id count_layout, not
   * the root view.
   */
  @NonNull
  public final BLConstraintLayout countLayout;

  @NonNull
  public final EditText etCount;

  /**
   * A SwitchButton widget from an external library, found under the id switch_button. The layout
   * must declare that class for the lookup to yield this type.
   */
  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountText;

  @NonNull
  public final TextView tvHint;

  private PopupPrezzieDrawMemberBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLConstraintLayout countLayout, @NonNull EditText etCount,
      @NonNull SwitchButton switchButton, @NonNull TextView tvClose, @NonNull BLTextView tvConfirm,
      @NonNull TextView tvCount, @NonNull TextView tvCountText, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.countLayout = countLayout;
    this.etCount = etCount;
    this.switchButton = switchButton;
    this.tvClose = tvClose;
    this.tvConfirm = tvConfirm;
    this.tvCount = tvCount;
    this.tvCountText = tvCountText;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPrezzieDrawMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attachment, so the view comes back detached with default layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPrezzieDrawMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so that the inflated root, not parent, is returned. When a parent
    // is supplied, it still determines the layout params.
    View root = inflater.inflate(R.layout.popup_prezzie_draw_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPrezzieDrawMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Eight lookups, from count_layout to tv_hint. For example, if et_count is missing, the break
    // happens at the second step. The message then names et_count, and switch_button onward are
    // not searched.
    missingId: {
      id = R.id.count_layout;
      BLConstraintLayout countLayout = ViewBindings.findChildViewById(rootView, id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.et_count;
      EditText etCount = ViewBindings.findChildViewById(rootView, id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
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

      id = R.id.tv_count_text;
      TextView tvCountText = ViewBindings.findChildViewById(rootView, id);
      if (tvCountText == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // Every argument is non-null here. The cast requires the layout root to be a
      // BLConstraintLayout, or a ClassCastException is thrown.
      return new PopupPrezzieDrawMemberBinding((BLConstraintLayout) rootView, countLayout, etCount,
          switchButton, tvClose, tvConfirm, tvCount, tvCountText, tvHint);
    }
    // Resolves the id captured at the break into its resource name and prefixes the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
