/*
 * Wraps the activity_gift_validate layout: a LinearLayout root with an EditText, a HeadView, a
 * plain View, two TextViews and a BLTextView reachable as typed final fields. inflate creates the
 * views and delegates to bind, so both entry points share the same checks. bind searches for the
 * six ids in a fixed order and either returns a complete object or throws, naming the first id it
 * could not find. Nothing is cached, so each call to bind performs fresh lookups and returns a new
 * holder.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.prinoren.app.R;
import com.prinoren.app.customView.HeadView;

public final class ActivityGiftValidateBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot. The LinearLayout type comes from the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final View top;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvOther;

  /**
   * Parameters arrive already non-null from bind. The constructor only assigns them.
   */
  private ActivityGiftValidateBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPassword, @NonNull HeadView headView, @NonNull View top,
      @NonNull TextView tvCode, @NonNull BLTextView tvConfirm, @NonNull TextView tvOther) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.headView = headView;
    this.top = top;
    this.tvCode = tvCode;
    this.tvConfirm = tvConfirm;
    this.tvOther = tvOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, giving a free-standing tree.
   */
  @NonNull
  public static ActivityGiftValidateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftValidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the layout's own root. The optional
    // addView afterwards attaches that root to parent.
    View root = inflater.inflate(R.layout.activity_gift_validate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftValidateBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; its id is reported below.
    int id;
    // et_password is checked first, then head_view, top, tv_code, tv_confirm and tv_other. Since
    // id is updated before each search, a missing tv_code leaves id at R.id.tv_code when the block
    // is left, and the three later ids are skipped.
    missingId: {
      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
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

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      // findChildViewById is generic, so the returned view is cast to BLTextView at this
      // assignment. A view with this id of another class throws ClassCastException here rather
      // than returning null.
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout, or ClassCastException is thrown.
      return new ActivityGiftValidateBinding((LinearLayout) rootView, etPassword, headView, top,
          tvCode, tvConfirm, tvOther);
    }
    // Converts the remembered id to a readable resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
