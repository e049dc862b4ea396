/*
 * Gives typed access to the views of the dialog_login layout, rooted at a BLLinearLayout. inflate
 * builds the layout, adds it to a parent only when asked, and passes the new root to bind; bind
 * can also wrap a hierarchy that already exists. bind searches sixteen child ids in a fixed order
 * and builds the binding only when all are present. Otherwise it throws a NullPointerException
 * that names the first missing one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

/**
 * Instances come only from bind, because the constructor is private and both inflate overloads end
 * in bind.
 */
public final class DialogLoginBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final ConstraintLayout clEmail;

  @NonNull
  public final ConstraintLayout clGoogle;

  @NonNull
  public final ConstraintLayout clPhone;

  /**
   * The four EditText fields are the only editable views bound here, and the binding itself never
   * reads from them.
   */
  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etGoogle;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final BLTextView tvEmailCode;

  @NonNull
  public final TextView tvGoogle;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final BLTextView tvPaste;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final BLTextView tvPhoneCode;

  @NonNull
  public final BLTextView tvSubmit;

  /**
   * Sixteen views are passed positionally and several share a type, so the argument order in bind
   * must match this list exactly.
   */
  private DialogLoginBinding(@NonNull BLLinearLayout rootView,
      @NonNull ConstraintLayout clEmail, @NonNull ConstraintLayout clGoogle,
      @NonNull ConstraintLayout clPhone, @NonNull EditText etEmail, @NonNull EditText etGoogle,
      @NonNull EditText etPassword, @NonNull EditText etPhone, @NonNull LinearLayout llPassword,
      @NonNull TextView tvEmail, @NonNull BLTextView tvEmailCode, @NonNull TextView tvGoogle,
      @NonNull TextView tvPassword, @NonNull BLTextView tvPaste, @NonNull TextView tvPhone,
      @NonNull BLTextView tvPhoneCode, @NonNull BLTextView tvSubmit) {
    this.rootView = rootView;
    this.clEmail = clEmail;
    this.clGoogle = clGoogle;
    this.clPhone = clPhone;
    this.etEmail = etEmail;
    this.etGoogle = etGoogle;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.llPassword = llPassword;
    this.tvEmail = tvEmail;
    this.tvEmailCode = tvEmailCode;
    this.tvGoogle = tvGoogle;
    this.tvPassword = tvPassword;
    this.tvPaste = tvPaste;
    this.tvPhone = tvPhone;
    this.tvPhoneCode = tvPhoneCode;
    this.tvSubmit = tvSubmit;
  }

  /**
   * Returns the BLLinearLayout root rather than a plain View, so callers need no cast.
   */
  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent set the root's layout params, while
    // the call still returns the new root that bind needs.
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs rootView to contain all sixteen ids beneath it and to be a BLLinearLayout itself. The
   * children are checked first and the root type last, and it fails at the first unmet condition.
   */
  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_email;
      ConstraintLayout clEmail = ViewBindings.findChildViewById(rootView, id);
      if (clEmail == null) {
        break missingId;
      }

      id = R.id.cl_google;
      ConstraintLayout clGoogle = ViewBindings.findChildViewById(rootView, id);
      if (clGoogle == null) {
        break missingId;
      }

      id = R.id.cl_phone;
      ConstraintLayout clPhone = ViewBindings.findChildViewById(rootView, id);
      if (clPhone == null) {
        break missingId;
      }

      id = R.id.et_email;
      // A view with this id that is not an EditText causes a ClassCastException at this
      // assignment, because the generic lookup is cast to the declared type.
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_google;
      EditText etGoogle = ViewBindings.findChildViewById(rootView, id);
      if (etGoogle == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ll_password;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_email_code;
      BLTextView tvEmailCode = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailCode == null) {
        break missingId;
      }

      id = R.id.tv_google;
      TextView tvGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogle == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_paste;
      BLTextView tvPaste = ViewBindings.findChildViewById(rootView, id);
      if (tvPaste == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_code;
      BLTextView tvPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneCode == null) {
        break missingId;
      }

      // Last check. If only tv_submit is missing, all fifteen earlier lookups succeed, id is
      // R.id.tv_submit at the break, and the message names tv_submit.
      id = R.id.tv_submit;
      BLTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new DialogLoginBinding((BLLinearLayout) rootView, clEmail, clGoogle, clPhone, etEmail,
          etGoogle, etPassword, etPhone, llPassword, tvEmail, tvEmailCode, tvGoogle, tvPassword,
          tvPaste, tvPhone, tvPhoneCode, tvSubmit);
    }
    // getResourceName yields a name of the form package:id/tv_submit, so the message shows the
    // id's name rather than its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
