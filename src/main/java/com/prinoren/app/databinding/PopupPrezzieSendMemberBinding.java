/*
 * Binds the popup_prezzie_send_member layout to typed view references. Either inflate overload
 * builds the view tree and passes it to bind. bind finds switch_button, tv_close and tv_hint below
 * the root and gives them, with the root cast to BLLinearLayout, to the private constructor. Any
 * missing child makes bind throw, so a returned binding never holds a null view.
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

import com.kyleduo.switchbutton.SwitchButton;
import com.noober.background.view.BLLinearLayout;
import com.prinoren.app.R;

public final class PopupPrezzieSendMemberBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvHint;

  private PopupPrezzieSendMemberBinding(@NonNull BLLinearLayout rootView,
      @NonNull SwitchButton switchButton, @NonNull TextView tvClose, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.switchButton = switchButton;
    this.tvClose = tvClose;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPrezzieSendMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPrezzieSendMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params while attachment
    // happens only through the explicit addView below. attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.popup_prezzie_send_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPrezzieSendMemberBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    missingId: {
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

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a BLLinearLayout.
      return new PopupPrezzieSendMemberBinding((BLLinearLayout) rootView, switchButton, tvClose,
          tvHint);
    }
    // id still holds the ID whose lookup returned null. If only tv_hint is absent, the first two
    // lookups pass, id is R.id.tv_hint, and getResourceName gives that entry's package:type/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
