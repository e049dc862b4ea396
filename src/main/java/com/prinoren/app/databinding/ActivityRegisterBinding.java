/*
 * Gives typed access to the EditText, ImageView and TextView children of the activity_register
 * layout. Either inflate overload builds that layout's view tree and passes its root to bind. bind
 * resolves nineteen required children by id in a fixed order and constructs the binding only when
 * all are present; otherwise it throws, naming the first absent id. The root must be a
 * ConstraintLayout, and getRoot returns that same instance, so the root and every field come from
 * one object tied to one tree.
 */
package com.prinoren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.prinoren.app.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; it is both the search root for every lookup
   * and the value getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, set once by the constructor and guaranteed non-null, since
   * construction happens only after all nineteen lookups succeed.
   */
  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etInviteCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivAgreement;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivFork;

  @NonNull
  public final ImageView ivInvite;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPassword;

  /**
   * Declared as a plain View, so a view of any class carrying the id top satisfies this lookup.
   */
  @NonNull
  public final View top;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvGoLogin;

  /**
   * Typed as BLTextView, not TextView, so the view with id tv_next must be that class. Otherwise
   * the assignment from findChildViewById in bind fails with a ClassCastException instead of the
   * missing-view exception.
   */
  @NonNull
  public final BLTextView tvNext;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller, which keeps each field tied to a view that was actually
   * found under rootView.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etAccount,
      @NonNull EditText etCode, @NonNull EditText etInviteCode, @NonNull EditText etPassword,
      @NonNull ImageView ivAgreement, @NonNull ImageView ivBack, @NonNull ImageView ivEmail,
      @NonNull ImageView ivEye, @NonNull ImageView ivFork, @NonNull ImageView ivInvite,
      @NonNull ImageView ivLogo, @NonNull ImageView ivPassword, @NonNull View top,
      @NonNull TextView tvAgreement, @NonNull TextView tvCode, @NonNull TextView tvGetCode,
      @NonNull TextView tvGoLogin, @NonNull BLTextView tvNext, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etCode = etCode;
    this.etInviteCode = etInviteCode;
    this.etPassword = etPassword;
    this.ivAgreement = ivAgreement;
    this.ivBack = ivBack;
    this.ivEmail = ivEmail;
    this.ivEye = ivEye;
    this.ivFork = ivFork;
    this.ivInvite = ivInvite;
    this.ivLogo = ivLogo;
    this.ivPassword = ivPassword;
    this.top = top;
    this.tvAgreement = tvAgreement;
    this.tvCode = tvCode;
    this.tvGetCode = tvGetCode;
    this.tvGoLogin = tvGoLogin;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the returned root carries no
   * container layout parameters until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the explicit addView below handles it, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported below.
    int id;
    // Each failed lookup breaks out of this block with id set to the id it was looking for,
    // skipping the return. Only a lookup that finds every view reaches the constructor call.
    missingId: {
      // The order of these lookups decides which id is reported when several are absent. For
      // example, with both et_code and tv_title missing, the message names et_code.
      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_invite_code;
      EditText etInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (etInviteCode == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_agreement;
      ImageView ivAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreement == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_email;
      ImageView ivEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.iv_fork;
      ImageView ivFork = ViewBindings.findChildViewById(rootView, id);
      if (ivFork == null) {
        break missingId;
      }

      id = R.id.iv_invite;
      ImageView ivInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivInvite == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_password;
      ImageView ivPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivPassword == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_go_login;
      TextView tvGoLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvGoLogin == null) {
        break missingId;
      }

      // A view with this id that is present but not a BLTextView throws ClassCastException here,
      // not the missing-view NullPointerException below.
      id = R.id.tv_next;
      BLTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; a different root class
      // throws ClassCastException only at this point, after all child lookups have passed.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, etAccount, etCode,
          etInviteCode, etPassword, ivAgreement, ivBack, ivEmail, ivEye, ivFork, ivInvite, ivLogo,
          ivPassword, top, tvAgreement, tvCode, tvGetCode, tvGoLogin, tvNext, tvTitle);
    }
    // Converts the last attempted id into its resource name so the message identifies the absent
    // view, e.g. et_code in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
