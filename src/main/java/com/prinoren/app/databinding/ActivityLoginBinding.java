/*
 * Gives typed access to the views of the activity_login layout, including three EditText inputs.
 * inflate builds the tree from the layout resource and passes it to bind, and bind can also be
 * called directly on a tree inflated elsewhere. bind resolves all eighteen child ids in
 * alphabetical order of name and builds the holder only when every one is present. Otherwise it
 * throws, naming the first absent id.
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

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout codeLayout;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivFork;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ConstraintLayout passwordLayout;

  /**
   * Typed as plain View, so a caller needs a cast to use any subclass behaviour.
   */
  @NonNull
  public final View top;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvForgotGoogle;

  @NonNull
  public final TextView tvGetCode;

  /**
   * The only field typed as BLTextView. bind's assignment demands that class, so a plain TextView
   * under tv_login throws ClassCastException instead of being reported missing.
   */
  @NonNull
  public final BLTextView tvLogin;

  @NonNull
  public final TextView tvLoginType;

  @NonNull
  public final TextView tvLoginWay;

  @NonNull
  public final TextView tvRegistered;

  /**
   * Private and reached only from bind, so every argument has already passed a null check.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout codeLayout, @NonNull EditText etAccount, @NonNull EditText etCode,
      @NonNull EditText etPassword, @NonNull ImageView ivBack, @NonNull ImageView ivEye,
      @NonNull ImageView ivFork, @NonNull ImageView ivLogo,
      @NonNull ConstraintLayout passwordLayout, @NonNull View top, @NonNull TextView tvArea,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvForgotGoogle,
      @NonNull TextView tvGetCode, @NonNull BLTextView tvLogin, @NonNull TextView tvLoginType,
      @NonNull TextView tvLoginWay, @NonNull TextView tvRegistered) {
    this.rootView = rootView;
    this.codeLayout = codeLayout;
    this.etAccount = etAccount;
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.ivBack = ivBack;
    this.ivEye = ivEye;
    this.ivFork = ivFork;
    this.ivLogo = ivLogo;
    this.passwordLayout = passwordLayout;
    this.top = top;
    this.tvArea = tvArea;
    this.tvForgetPassword = tvForgetPassword;
    this.tvForgotGoogle = tvForgotGoogle;
    this.tvGetCode = tvGetCode;
    this.tvLogin = tvLogin;
    this.tvLoginType = tvLoginType;
    this.tvLoginWay = tvLoginWay;
    this.tvRegistered = tvRegistered;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to create layout params from, so the root's
    // layout attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here and honoured by hand, so bind always sees the
    // layout's own root rather than the parent. A true flag with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.code_layout;
      // findChildViewById is generic, so a view found under this id but of another class fails the
      // assignment with ClassCastException rather than taking the missing-view path.
      ConstraintLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeLayout == null) {
        break missingId;
      }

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

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.password_layout;
      ConstraintLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      // The one lookup with no narrowing, so any View subclass is accepted for top.
      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_forgot_google;
      TextView tvForgotGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotGoogle == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      BLTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_type;
      TextView tvLoginType = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginType == null) {
        break missingId;
      }

      id = R.id.tv_login_way;
      TextView tvLoginWay = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginWay == null) {
        break missingId;
      }

      id = R.id.tv_registered;
      TextView tvRegistered = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistered == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, codeLayout, etAccount, etCode,
          etPassword, ivBack, ivEye, ivFork, ivLogo, passwordLayout, top, tvArea,
          tvForgetPassword, tvForgotGoogle, tvGetCode, tvLogin, tvLoginType, tvLoginWay,
          tvRegistered);
    }
    // id holds whichever lookup failed first. With et_code and tv_area both absent, only et_code
    // is named, since the checks stop there. getResourceName throws Resources.NotFoundException if
    // the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
