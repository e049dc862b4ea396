/*
 * Binds the popup_safe_verify_bottom layout. inflate builds the view tree and passes it to bind.
 * bind looks up seventeen children in a fixed order: four containers, four EditTexts, eight
 * TextViews and one BLTextView. It then passes them, with the root cast to BLLinearLayout, to the
 * private constructor. Binding stops at the first missing ID with a NullPointerException naming
 * it. A returned binding therefore has every field set, and callers can use any field without a
 * null check.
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

public final class PopupSafeVerifyBottomBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  /**
   * One of four container views looked up by ID. Three are typed ConstraintLayout and
   * passwordLayout is a LinearLayout, so each ID must resolve to a view of its declared type.
   */
  @NonNull
  public final ConstraintLayout emailLayout;

  /**
   * Found by ID like every other field. The binding sets no text or listeners, so reading or
   * handling input is left to the code that uses it.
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
  public final ConstraintLayout googleLayout;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final ConstraintLayout phoneLayout;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailCode;

  @NonNull
  public final TextView tvGoogle;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPaste;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneCode;

  @NonNull
  public final TextView tvSafe;

  /**
   * Typed BLTextView, unlike the other text fields, so the view with ID tv_submit must be of that
   * type for bind to succeed.
   */
  @NonNull
  public final BLTextView tvSubmit;

  /**
   * Most parameters share the types TextView or EditText. The argument order in bind must match
   * this list exactly, because a swapped pair would compile and quietly store the wrong views.
   */
  private PopupSafeVerifyBottomBinding(@NonNull BLLinearLayout rootView,
      @NonNull ConstraintLayout emailLayout, @NonNull EditText etEmail, @NonNull EditText etGoogle,
      @NonNull EditText etPassword, @NonNull EditText etPhone,
      @NonNull ConstraintLayout googleLayout, @NonNull LinearLayout passwordLayout,
      @NonNull ConstraintLayout phoneLayout, @NonNull TextView tvEmail,
      @NonNull TextView tvEmailCode, @NonNull TextView tvGoogle, @NonNull TextView tvPassword,
      @NonNull TextView tvPaste, @NonNull TextView tvPhone, @NonNull TextView tvPhoneCode,
      @NonNull TextView tvSafe, @NonNull BLTextView tvSubmit) {
    this.rootView = rootView;
    this.emailLayout = emailLayout;
    this.etEmail = etEmail;
    this.etGoogle = etGoogle;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.googleLayout = googleLayout;
    this.passwordLayout = passwordLayout;
    this.phoneLayout = phoneLayout;
    this.tvEmail = tvEmail;
    this.tvEmailCode = tvEmailCode;
    this.tvGoogle = tvGoogle;
    this.tvPassword = tvPassword;
    this.tvPaste = tvPaste;
    this.tvPhone = tvPhone;
    this.tvPhoneCode = tvPhoneCode;
    this.tvSafe = tvSafe;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSafeVerifyBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSafeVerifyBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only lends layout params. Attaching is done by addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_safe_verify_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSafeVerifyBottomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    // Lookups run in the listed order. If email_layout through et_phone are found but
    // google_layout is missing, id is R.id.google_layout when the block is left, and none of the
    // remaining lookups run.
    missingId: {
      id = R.id.email_layout;
      ConstraintLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.et_email;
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

      id = R.id.google_layout;
      ConstraintLayout googleLayout = ViewBindings.findChildViewById(rootView, id);
      if (googleLayout == null) {
        break missingId;
      }

      id = R.id.password_layout;
      // The generic result is cast to LinearLayout on assignment. A password_layout of another
      // type, such as a ConstraintLayout, therefore throws ClassCastException rather than reaching
      // the null check.
      LinearLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      ConstraintLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_email_code;
      TextView tvEmailCode = ViewBindings.findChildViewById(rootView, id);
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
      TextView tvPaste = ViewBindings.findChildViewById(rootView, id);
      if (tvPaste == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_code;
      TextView tvPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneCode == null) {
        break missingId;
      }

      id = R.id.tv_safe;
      TextView tvSafe = ViewBindings.findChildViewById(rootView, id);
      if (tvSafe == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      BLTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The root cast throws ClassCastException
      // unless the inflated root is a BLLinearLayout.
      return new PopupSafeVerifyBottomBinding((BLLinearLayout) rootView, emailLayout, etEmail,
          etGoogle, etPassword, etPhone, googleLayout, passwordLayout, phoneLayout, tvEmail,
          tvEmailCode, tvGoogle, tvPassword, tvPaste, tvPhone, tvPhoneCode, tvSafe, tvSubmit);
    }
    // id is whichever ID failed last, and getResourceName gives its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
